package com.ellafen.demo.jpush;

import android.content.Intent;

import com.ellafen.demo.App;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.bean.SystemNotiBean;
import com.ellafen.demo.ui.frmlist.ServiceReminderActivity;
import com.ellafen.demo.ui.frmlist.SystemNotificationActivity;
import com.ellafen.demo.utils.SPUtils;

/**
 * The extras of a push notification: the notice it announces. noticeType is SYSTEM (announcement)
 * or SERVICE (order reminder), as in the message tab's two lists; otherType and otherId name the
 * order or prescription a SERVICE notice is about.
 */
public class JPushMsgEntity extends SystemNotiBean {

    public String noticeType;

    /**
     * Opens what the tapped notification points at, as a tap in the reminder list does, else the
     * list it belongs to; its dot is cleared, as the message tab does.
     */
    public void jumpDetail() {
        if ("SYSTEM".equals(noticeType)) {
            SPUtils.putBoolean("system_circle", false);
            AppManager.get().startActivity(SystemNotificationActivity.class);
        } else if ("SERVICE".equals(noticeType)) {
            SPUtils.putBoolean("order_circle", false);
            Intent intent = ServiceReminderActivity.detailIntent(App.getAppContext(), this);
            AppManager.get().startActivity(intent != null ? intent
                    : new Intent(App.getAppContext(), ServiceReminderActivity.class));
        }
    }
}
