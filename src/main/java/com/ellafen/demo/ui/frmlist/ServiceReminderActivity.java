/*
 * Lists service reminders (SERVICE notices) page by page and, for a tapped item, opens the related
 * order or prescription screen. The shared SystemNotificationPresenter is given the notice type in
 * initEvent before the base setup runs, and the rows it loads are bound in convert. detailIntent
 * picks the destination from the item's type checks and gives null when there is nowhere to go, in
 * which case a tap does nothing.
 */
package com.ellafen.demo.ui.frmlist;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellafen.common.itemDecoration.linear.EndOffsetItemDecoration;
import com.ellafen.common.utils.DeviceUtils;
import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseLCEAct;
import com.ellafen.demo.bean.SystemNotiBean;
import com.ellafen.demo.ui.mdt.MdtOrderDetailActivity;
import com.ellafen.demo.ui.mine.order.FollowUpOrderDetailActivity;
import com.ellafen.demo.ui.mine.order.InquiryOrderDetailActivity;
import com.ellafen.demo.ui.prescription.PrescribeResultActivity;
import com.ellafen.demo.utils.ViewHelper;

public class ServiceReminderActivity extends BaseLCEAct<SystemNotiBean, SystemNotificationPresenter> {


    @BindView(R.id.rcv_sys_noti)
    RecyclerView rcvSysNoti;

    @Override
    protected RecyclerView createRecycler() {
        // Adds a 20 dp end offset, converted to pixels, before the recycler is handed to the base
        // class.
        rcvSysNoti.addItemDecoration(new EndOffsetItemDecoration(DeviceUtils.dipToPX(20)) );
        return rcvSysNoti;
    }

    @Override
    protected void initEmpty(TextView empty) {

    }

    @Override
    protected void convert(ViewHelper helper, SystemNotiBean item) {
        helper.setText(R.id.tv_time, item.setTime);
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_content, item.intro);
    }

    @Override
    protected void onItemClick(View view, SystemNotiBean item) {
        Intent intent = detailIntent(this, item);
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * The screen of what the notice points at; null when it points at nothing. A tapped push
     * notification opens the same.
     */
    public static Intent detailIntent(Context context, SystemNotiBean item) {
        // Without an otherId there is nothing to link to, so the method falls through to null. The
        // type checks run in order and the first true one wins; e.g. otherId "42" with isReVisit()
        // true gives FollowUpOrderDetailActivity with order_id "42".
        if (!TextUtils.isEmpty(item.otherId)) {
            if (item.isVisit()) {
                // Each destination reads the id under its own extra key: entity here and for MDT,
                // order_id for follow-ups, id for prescriptions.
                return new Intent(context, InquiryOrderDetailActivity.class)
                        .putExtra("entity", item.otherId);
            } else if (item.isReVisit()) {
                return new Intent(context, FollowUpOrderDetailActivity.class)
                        .putExtra("order_id", item.otherId);
            } else if (item.isPrescription()) {
                //PRESCRIPTION
                return new Intent(context, PrescribeResultActivity.class)
                        .putExtra("id", item.otherId)
                        .putExtra("entity", "")
                        .putExtra("type", "");
            } else if (item.isMDT()) {
                return new Intent(context, MdtOrderDetailActivity.class)
                        .putExtra("entity", item.otherId);
            }
        }
        return null;
    }

    @Override
    protected void initEvent() {
        // Set before super.initEvent() so noticeType is already in place for any page request;
        // loadData sends it with each one.
        getPresenter().setNoticeType("SERVICE");
        super.initEvent();
    }

    @Override
    public SystemNotificationPresenter createPresenter() {
        return new SystemNotificationPresenter();
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_service_reminder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_reminder;
    }
}
