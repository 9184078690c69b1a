/*
 * Message tab that shows red-dot markers for system notices and service reminders from two stored
 * boolean flags, and embeds the inquiry conversation list. Each time the fragment becomes visible
 * it rereads both flags, so a flag cleared by a tap shows up once the user returns from the opened
 * screen.
 */
package com.ellafen.demo.ui.frmlist;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.demo.R;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.base.BaseFragment;
import com.ellafen.demo.utils.SPUtils;

public class MessageFrm extends BaseFragment {


    public static final int FIRST = 1;
    public static final int SECOND = 2;
    @BindView(R.id.tv_system_notification)
    TextView tvSystemNotification;
    @BindView(R.id.tv_service_reminder)
    TextView tvServiceReminder;
    @BindView(R.id.view_sys_circle)
    View viewSysCircle;
    @BindView(R.id.view_order_circle)
    View viewOrderCircle;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Both flags default to false, so a missing key hides its dot.
        boolean sysCircle = SPUtils.getBoolean("system_circle", false);
        boolean orderCircle = SPUtils.getBoolean("order_circle", false);
        viewSysCircle.setVisibility(sysCircle ? View.VISIBLE : View.GONE);
        viewOrderCircle.setVisibility(orderCircle ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initEvent() {
        loadRootFragment(R.id.vp_tab_msg, InquiryMsgFragment.newInstance());
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.frm_message;
    }

    @OnClick({R.id.tv_service_reminder, R.id.tv_system_notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_service_reminder://订单提醒
                // The flag is cleared before the screen opens; the dot itself only disappears on
                // the next onSupportVisible.
                SPUtils.putBoolean("order_circle", false);
                AppManager.get().startActivity(ServiceReminderActivity.class);
                break;
            case R.id.tv_system_notification://系统通知
                SPUtils.putBoolean("system_circle", false);
                AppManager.get().startActivity(SystemNotificationActivity.class);
                break;
        }
    }
}
