/*
 * Handles JPush callbacks for this app. A notification that carries extras is parsed as JSON into
 * a JPushMsgEntity. On arrival, the entity sets red-dot flags in SPUtils and an RxBus "jpush"
 * event tells listeners to refresh. On opening, the entity decides where to navigate.
 * Notifications without extras get the SDK's default handling when opened. Custom messages are
 * only logged.
 */
package com.ellafen.demo.jpush;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.ellafen.common.log.CDLog;
import com.ellafen.demo.bean.RxEntity;
import com.ellafen.demo.utils.JSONUtils;
import com.ellafen.demo.utils.SPUtils;
import com.luck.picture.lib.rxbus2.RxBus;

public class JPushReceiver extends JPushMessageReceiver {

    private static final String TAG = "JPushReceiver";

    /**
     * 推送通知,SDK会自动将消息展示到通知栏
     *
     * @param context             上下文
     * @param notificationMessage 通知
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        if (!TextUtils.isEmpty(notificationMessage.notificationExtras)) {
//自定义处理逻辑
            JPushMsgEntity msgEntity = JSONUtils.fromJson(notificationMessage.notificationExtras, JPushMsgEntity.class);
            // The tab flag is set for every notification that has extras, whatever its noticeType;
            // the system or order flag below is set only for the matching type.
            SPUtils.putBoolean("tab_circle", true);
            if ("SYSTEM".equals(msgEntity.noticeType)) {
                SPUtils.putBoolean("system_circle", true);
            } else if ("SERVICE".equals(msgEntity.noticeType)) {
                SPUtils.putBoolean("order_circle", true);
            }
            // Posted after the flags are written, so a subscriber that reads SPUtils on this event
            // sees the new values.
            RxBus.getDefault().post(RxEntity.create("jpush"));
        }
        CDLog.d("JPush", notificationMessage.toString());

    }

    /**
     * 推送通知，用户点击通知栏后
     *
     * @param context             上下文
     * @param notificationMessage 通知
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // With extras, super is not called, so the SDK's default open action is skipped and
        // jumpDetail alone decides the navigation.
        if (!TextUtils.isEmpty(notificationMessage.notificationExtras)) {
//自定义处理逻辑
            JPushMsgEntity msgEntity = JSONUtils.fromJson(notificationMessage.notificationExtras, JPushMsgEntity.class);
            msgEntity.jumpDetail();
        } else {
//执行jpush默认处理事件
            super.onNotifyMessageOpened(context, notificationMessage);
        }
    }

    /**
     * 推送自定义消息,SDK不会自动将消息展示到通知栏
     *
     * @param context       上下文
     * @param customMessage 消息
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Custom messages never reach the notification bar and nothing else reacts to them; they
        // are only logged.
        super.onMessage(context, customMessage);
        CDLog.d("JPush", customMessage.toString());

    }

}
