/*
 * Shows one tab's paged list of follow-up orders, filtered by an order status and an optional
 * patient id, with each row's action buttons shown according to that order's state. The arguments
 * from newInstance are read in initArguments. Each time the fragment becomes visible they are
 * handed to the presenter before requestData, so the presenter can filter the list. Row buttons
 * either call presenter operations or open chat, prescription and chat-record screens. The
 * fragment listens on the RxBus and reloads when an end_follow_up event arrives.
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
import com.ellafen.demo.App;
import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqId2;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.base.BaseLCEFragment;
import com.ellafen.demo.bean.InquiryOrderEntity;
import com.ellafen.demo.bean.PrescribeSignEntity;
import com.ellafen.demo.bean.RxEntity;
import com.ellafen.demo.im.chat.ChatActivity;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.ui.patient.PrescriptionDetailActivity;
import com.ellafen.demo.ui.prescription.PrescribeActivity;
import com.ellafen.demo.ui.prescription.PrescribeDetailActivity;
import com.ellafen.demo.ui.prescription.PrescribeResultActivity;
import com.ellafen.demo.utils.UIUtils;
import com.ellafen.demo.utils.UserUtils;
import com.ellafen.demo.utils.ViewHelper;
import com.ellafen.demo.widget.InputDialog;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * The type parameters make each list row an InquiryOrderEntity, with its data loaded by
 * FollowUpOrderPresenter.
 */
public class FollowUpOrderFragment extends BaseLCEFragment<InquiryOrderEntity, FollowUpOrderPresenter> {

    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;
    /**
     * This status is sent to the server as the list filter. A value of "wait" also controls the
     * first-info button in every row.
     */
    private String orderStatus;
    /**
     * This may be null when no patient id was passed. It is forwarded unchanged as the patient
     * filter of the list request.
     */
    private String sickId;

    /**
     * The keys "entity" and "patient_id" must match the ones read back in initArguments.
     */
    public static FollowUpOrderFragment newInstance(String orderStatus, String sickId) {
        Bundle args = new Bundle();
        args.putString("entity", orderStatus);
        args.putString("patient_id", sickId);
        FollowUpOrderFragment fragment = new FollowUpOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This is delivered only because useRxBus returns true. It runs on the main thread because
     * requestData updates the list view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStatusChange(RxEntity entity) {
        if ("end_follow_up".equals(entity.from)) {
            requestData();
        }
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        // A missing argument gives no patient filter and the "success" status.
        sickId = getArguments().getString("patient_id", null);
        orderStatus = getArguments().getString("entity", "success");
    }

    @Override
    protected RecyclerView createRecycler() {
        // Adds a 20dp offset, converted to pixels for the device density, after the list items.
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
        // Each action button is toggled by one state flag of the item, so a row offers only the
        // actions its state allows. The first-info button is the exception: it follows the tab's
        // status, not the item.
        helper.setGone(R.id.tv_first_info, "wait".equals(orderStatus))
                .setGone(R.id.tv_look_prescription, item.isLookPrescription())
                .setGone(R.id.tv_receive, item.isWaitReceive())
                .setGone(R.id.tv_into, item.isProcessing())
                .setGone(R.id.tv_look_record, item.isFinish())
        .setGone(R.id.tv_resubmit_prescription, item.isResubmitPrescription());
        // The chat button looks active only when chatting is allowed. Its click handler checks the
        // same flag, so an inactive button does nothing.
        helper.setBackgroundRes(R.id.tv_into,
                item.isCanChat() ? R.drawable.shape_primary_solid
                        : R.drawable.shape_revisit_receive);
        helper.setKeyValue(R.id.kv_patient_status, item.name, item.getStatusDisplay());
        // Finished orders show their status in grey (0xFF999999); every other state shows it in
        // orange (0xFFFF8F1F).
        helper.setValueTextColor(R.id.kv_patient_status, item.isFinish() ? 0xFF999999 : 0xFFFF8F1F);
        helper.setValueText(R.id.kv_appoint_time, item.date);
        helper.setText(R.id.tv_amount, "¥" + item.totalPrice);
        helper.setValueText(R.id.kv_inquiry_disease, item.content);
        // The selected state comes from the item's isClickReceive flag, which survives rebinding
        // of recycled rows.
        helper.getView(R.id.tv_receive).setSelected(item.isClickReceive);
        helper.getView(R.id.tv_first_info).setOnClickListener(v -> getPresenter().getArchivesInfo(item.orderId));
        // Opens the prescription detail screen for this order with type REVISIT.
        helper.getView(R.id.tv_look_prescription)
                .setOnClickListener(v -> {
                    Intent intent = new Intent(App.getAppContext(), PrescriptionDetailActivity.class);
                    intent.putExtra("id", "")
                            .putExtra("order_id", item.orderId)
                            .putExtra("type", "REVISIT");
                    AppManager.get().startActivity(intent);
                });
        helper.getView(R.id.tv_resubmit_prescription)
                .setOnClickListener(v -> {
                    resubmitPrescribe(item);
                });
        // ChatInfo carries the service type, order id and patient id along with the IM id, so the
        // chat screen is tied to this order.
        helper.getView(R.id.tv_into).setOnClickListener(v -> {
            if (item.isCanChat()) {
                ChatInfo chatInfo = ChatInfo.create(item.getImId(), item.name);
                chatInfo.setServiceType(item.type);
                chatInfo.setOrderId(item.orderId);
                chatInfo.setPatientId(item.patientId);
                ChatActivity.startChatActivity(chatInfo);
            }
        });
        // Opens the chat-record web page. It passes the patient id, the logged-in doctor's id and
        // the order's createTime and endTime as query parameters, which bound the history shown.
        helper.getView(R.id.tv_look_record).setOnClickListener(v -> {
            UIUtils.startWebActivity(getResources().getString(R.string.chat_record_title),
                    "https://manage.hospital.example/txIM/index.html?type=2&patientUserId=" + item.patientId
                            + "&doctorUserId=" + UserUtils.getInstance().getUserId() + "&startTime=" + item.createTime
                            + "&endTime=" + item.endTime);
        });
        // Receiving is done on the server; on success the presenter reloads the whole list, which
        // refreshes the buttons.
        helper.getView(R.id.tv_receive).setOnClickListener(v -> getPresenter().receiveFollowUpOrder(item.orderId));
    }

    /**
     * Asks the server for the order's prescription before choosing a screen. A null result opens a
     * new prescription. A pass, wait or reject state opens the result screen. Any other state
     * opens the editable detail screen.
     */
    private void resubmitPrescribe(InquiryOrderEntity item) {
        Api.getInstanceService().getPrescribe(ReqId2.create("", item.orderId,
                "REVISIT"))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseBoxSubscriber<PrescribeSignEntity>() {
                    @Override
                    public void onSuccess(PrescribeSignEntity results) {
                        // A null result means the order has no prescription yet, so
                        // PrescribeActivity starts with the order id and the order's own type.
                        if (results == null) {
                            Intent intent = new Intent(App.getAppContext(), PrescribeActivity.class);
                            intent.putExtra("id", "")
                                    .putExtra("entity", item.orderId)
                                    .putExtra("type", item.type);
                            AppManager.get().startActivity(intent);
                        } else {
                            if (results.isPass() || results.isWait() || results.isReject()) {
                                PrescribeResultActivity.start("", item.orderId,
                                        "REVISIT");
                            } else {
                                PrescribeDetailActivity.start("", item.orderId,
                                        "REVISIT");
                            }
                        }
                    }
                });
    }

    private void showFirstInfo(ViewHelper helper, InquiryOrderEntity item) {
        helper.getView(R.id.tv_receive).setBackgroundResource(R.drawable.shape_primary_solid);
        item.isClickReceive = true;
        getPresenter().getArchivesInfo(item.orderId);
        getAdapter().notifyDataSetChanged();
    }

    private void showTransferDialog(InquiryOrderEntity item) {
        InputDialog dialog = new InputDialog.Builder(_mActivity)
                .setTitle("转  单")
                .setHint("请输入转单原因")
                .setConfirmBtn("确 认", s -> getPresenter().transferOrder(item.orderId, s))
                .setCancelBtn("取 消")
                .create();
        dialog.show();
    }

    /**
     * Tapping a row outside its buttons opens the order detail, keyed only by order_id.
     */
    @Override
    protected void onItemClick(View view, InquiryOrderEntity item) {
        Intent intent = new Intent(_mActivity, FollowUpOrderDetailActivity.class);
        intent.putExtra("order_id", item.orderId);
        _mActivity.startActivity(intent);
    }

    @Override
    public FollowUpOrderPresenter createPresenter() {
        return new FollowUpOrderPresenter();
    }

    /**
     * The list is reloaded every time the fragment becomes visible, so switching tabs always shows
     * fresh data.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // This must come before requestData, because the presenter's loadData reads the status,
        // patient and init flag at request time.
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
