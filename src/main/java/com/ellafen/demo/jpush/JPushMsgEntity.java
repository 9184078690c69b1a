package com.ellafen.demo.jpush;

import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.ui.frmlist.ServiceReminderActivity;
import com.ellafen.demo.ui.frmlist.SystemNotificationActivity;
import com.ellafen.demo.utils.SPUtils;

/**
 * The extras of a push notification. noticeType is SYSTEM (announcement) or SERVICE (order
 * reminder), as in the message tab's two lists.
 */
public class JPushMsgEntity {

    public String noticeType;

    /**
     * Opens the list the tapped notification belongs to and clears its dot, as the message tab does.
     */
    public void jumpDetail() {
        if ("SYSTEM".equals(noticeType)) {
            SPUtils.putBoolean("system_circle", false);
            AppManager.get().startActivity(SystemNotificationActivity.class);
        } else if ("SERVICE".equals(noticeType)) {
            SPUtils.putBoolean("order_circle", false);
            AppManager.get().startActivity(ServiceReminderActivity.class);
        }
    }
}
