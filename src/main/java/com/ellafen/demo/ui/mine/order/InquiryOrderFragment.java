/*
 * Shows a paged list of inquiry orders and lets the doctor act on each row. Arguments set by
 * newInstance are read back in initArguments, pushed into the presenter each time the fragment
 * becomes visible and followed by a request. The list therefore reloads on every return to the
 * screen, and also when an RxBus event reports an ended inquiry. convert fills each row and
 * attaches its action buttons: accept, reject and cancel go to the presenter, while chat,
 * prescription and record actions go to static helpers on InquiryOrderDetailActivity.
 */
package com.ellafen.demo.ui.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellafen.common.itemDecoration.linear.EndOffsetItemDecoration;
import com.ellafen.common.utils.DeviceUtils;
import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseLCEFragment;
import com.ellafen.demo.bean.InquiryOrderEntity;
import com.ellafen.demo.bean.RxEntity;
import com.ellafen.demo.utils.ViewHelper;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

/**
 * Paged list of inquiry (hosVisit) orders for one status, optionally narrowed to one patient: the
 * counterpart of FollowUpOrderFragment, with its actions going through InquiryOrderPresenter.
 */
public class InquiryOrderFragment extends BaseLCEFragment<InquiryOrderEntity, InquiryOrderPresenter> {

    /**
     * The list view from the shared common-recycler layout, handed to the base class through
     * createRecycler.
     */
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    /**
     * Status filter sent to the presenter; it is "success" when the arguments hold no "entity".
     */
    private String orderStatus;
    /**
     * Patient to narrow the list to; stays null when no "patient_id" was passed.
     */
    private String sickId;

    /**
     * The status goes under "entity" and the patient id under "patient_id", as initArguments reads
     * them.
     */
    public static InquiryOrderFragment newInstance(String orderStatus, String sickId) {
        Bundle args = new Bundle();
        args.putString("entity", orderStatus);
        args.putString("patient_id", sickId);
        InquiryOrderFragment fragment = new InquiryOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An inquiry ended in the chat reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStatusChange(RxEntity entity) {
        if ("end_inquiry".equals(entity.from)) {
            requestData();
        }
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        sickId = getArguments().getString("patient_id", null);
        orderStatus = getArguments().getString("entity", "success");
    }

    @Override
    protected RecyclerView createRecycler() {
        rcvCommon.addItemDecoration(new EndOffsetItemDecoration(DeviceUtils.dipToPX(20)));
        return rcvCommon;
    }

    @Override
    protected boolean useRxBus() {
        return true;
    }

    @Override
    protected void initEmpty(TextView emptyView) {
        emptyView.setCompoundDrawablesWithIntrinsicBounds(null
                , ContextCompat.getDrawable(_mActivity, R.mipmap.icon_order_empty), null, null);
        emptyView.setText(R.string.order_empty);
    }

    @Override
    protected void convert(ViewHelper helper, InquiryOrderEntity item) {
        // Visibility of each action follows the item's state. Receive and refuse both depend on
        // isWaitReceive, so they always appear or vanish together, while cancel depends on
        // statusCode being exactly "HAVE".
        helper.setGone(R.id.tv_receive, item.isWaitReceive())
                .setGone(R.id.tv_refuse, item.isWaitReceive())
                .setGone(R.id.tv_cancel_order, "HAVE".equals(item.statusCode))
                .setGone(R.id.tv_into, item.isProcessing())
                .setGone(R.id.tv_look_prescription, item.isLookPrescription())
                .setGone(R.id.tv_look_record, item.isFinish())
                .setGone(R.id.tv_resubmit_prescription, item.isResubmitPrescription());
        // The chat button can stay visible while chat is not allowed. Its background then switches
        // to the other drawable, and its click below does nothing.
        helper.setBackgroundRes(R.id.tv_into,
                item.isCanChat() ? R.drawable.shape_primary_solid
                        : R.drawable.shape_revisit_receive);
        helper.setKeyValue(R.id.kv_patient_status, item.name, item.getStatusDisplay());
        // Value text is grey for finished orders and orange for all others.
        helper.setValueTextColor(R.id.kv_patient_status, item.isFinish() ? 0xFF999999 : 0xFFFF8F1F);
        helper.setValueText(R.id.kv_appoint_time, item.date);
        // The price gets a yen sign in front, so a totalPrice of 50 shows as ¥50.
        helper.setText(R.id.tv_amount, "¥" + item.totalPrice);
        helper.setValueText(R.id.kv_inquiry_disease, item.content);
        // Listeners are set on every bind and replace those of whichever item the recycled row
        // showed before, so each lambda acts on the item now in the row.
        helper.getView(R.id.tv_receive).setOnClickListener(v -> getPresenter().receiveInquiryOrder(item.orderId));
        // Refuse and cancel first ask for a reason in a dialog; the presenter is called from the
        // dialog's callback, with the typed text as s.
        helper.getView(R.id.tv_refuse).setOnClickListener(v -> InquiryOrderDetailActivity.showReasonDialog(_mActivity,
                "拒绝接诊", "请输入拒绝原因", s -> getPresenter().rejectInquiryOrder(item.orderId, s)));
        helper.getView(R.id.tv_cancel_order).setOnClickListener(v -> InquiryOrderDetailActivity.showReasonDialog(_mActivity,
                "取消订单", "请输入取消原因", s -> getPresenter().cancelInquiryOrder(item.orderId, s)));
        helper.getView(R.id.tv_into).setOnClickListener(v -> {
            if (item.isCanChat()) {
                InquiryOrderDetailActivity.startChat(item.getImId(), item.name, item.type, item.orderId, item.patientId);
            }
        });
        helper.getView(R.id.tv_look_prescription).setOnClickListener(v ->
                InquiryOrderDetailActivity.lookPrescription(item.orderId));
        helper.getView(R.id.tv_resubmit_prescription).setOnClickListener(v ->
                InquiryOrderDetailActivity.resubmitPrescribe(item.orderId));
        helper.getView(R.id.tv_look_record).setOnClickListener(v ->
                InquiryOrderDetailActivity.lookRecord(item.patientId, item.createTime, item.endTime));
    }

    @Override
    protected void onItemClick(View view, InquiryOrderEntity item) {
        // The detail screen takes the order id as "entity", like ServiceReminderActivity passes it.
        Intent intent = new Intent(_mActivity, InquiryOrderDetailActivity.class);
        intent.putExtra("entity", item.orderId);
        _mActivity.startActivity(intent);
    }

    @Override
    public InquiryOrderPresenter createPresenter() {
        return new InquiryOrderPresenter();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The filter goes to the presenter before requestData, so the reload uses this fragment's
        // status and patient.
        getPresenter().setOrderStatus(orderStatus, sickId);
        getPresenter().setInit(isInit);
        requestData();
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_common_recycle;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_follow_up_order;
    }
}
