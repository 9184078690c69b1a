/*
 * Lists system notices (SYSTEM type) page by page and opens SystemNoticeDetailActivity for a
 * tapped item. It shares SystemNotificationPresenter with ServiceReminderActivity and differs in
 * the type it sets, a row layout with an image, and tap handling: the whole bean is passed on
 * rather than an id, so the detail screen reads everything from it.
 */
package com.ellafen.demo.ui.frmlist;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellafen.common.itemDecoration.linear.EndOffsetItemDecoration;
import com.ellafen.common.utils.DeviceUtils;
import com.ellafen.demo.R;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.base.BaseLCEAct;
import com.ellafen.demo.bean.SystemNotiBean;
import com.ellafen.demo.utils.GlideUtils;
import com.ellafen.demo.utils.ViewHelper;

public class SystemNotificationActivity extends BaseLCEAct<SystemNotiBean, SystemNotificationPresenter> {


    @BindView(R.id.rcv_sys_noti)
    RecyclerView rcvSysNoti;

    @Override
    protected RecyclerView createRecycler() {
        rcvSysNoti.addItemDecoration(new EndOffsetItemDecoration(DeviceUtils.dipToPX(20)));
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
        // Image visibility follows item.isShowImg() through ViewHelper.setGone; the image load
        // below runs for every row either way.
        helper.setGone(R.id.iv_image, item.isShowImg());
        GlideUtils.setUpAHeadDefaultImage(helper.getView(R.id.iv_image), item.img);
    }

    @Override
    protected void onItemClick(View view, SystemNotiBean item) {
        // The bean travels as a Serializable extra under "entity", the key
        // SystemNoticeDetailActivity reads.
        Intent intent = new Intent(this, SystemNoticeDetailActivity.class)
                .putExtra("entity", item);
        AppManager.get().startActivity(intent);
    }

    @Override
    protected void initEvent() {
        // Set before super.initEvent() so noticeType is in place for the presenter's page
        // requests.
        getPresenter().setNoticeType("SYSTEM");
        super.initEvent();
    }

    @Override
    public SystemNotificationPresenter createPresenter() {
        return new SystemNotificationPresenter();
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_system_notification;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_nofitication;
    }
}
