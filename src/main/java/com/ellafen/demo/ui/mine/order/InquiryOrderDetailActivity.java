package com.ellafen.demo.ui.mine.order;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.demo.App;
import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqCancelOrder;
import com.ellafen.demo.api.request.ReqId;
import com.ellafen.demo.api.request.ReqId2;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.base.BaseAct;
import com.ellafen.demo.base.BaseResponse;
import com.ellafen.demo.bean.InquiryOrderDetailEntity;
import com.ellafen.demo.bean.PrescribeSignEntity;
import com.ellafen.demo.bean.RxEntity;
import com.ellafen.demo.im.chat.ChatActivity;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.manager.DialogManager;
import com.ellafen.demo.ui.patient.PrescriptionDetailActivity;
import com.ellafen.demo.ui.prescription.PrescribeActivity;
import com.ellafen.demo.ui.prescription.PrescribeDetailActivity;
import com.ellafen.demo.ui.prescription.PrescribeResultActivity;
import com.ellafen.demo.utils.DataUtils;
import com.ellafen.demo.utils.KvOrderCountdownTimer;
import com.ellafen.demo.utils.UIUtils;
import com.ellafen.demo.utils.UserUtils;
import com.ellafen.demo.widget.InputDialog;
import com.ellafen.demo.widget.KeyValueView;
import com.ellafen.demo.widget.ninephoto.BGASortableNinePhotoLayout;
import com.ellafen.demo.widget.ninephoto.SimpleBGADelegate;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

import io.reactivex.Observable;

/**
 * Shows one inquiry (hosVisit) order, loaded by the "entity" extra: the counterpart of
 * FollowUpOrderDetailActivity, with accept, refuse and cancel. Its static helpers serve
 * InquiryOrderFragment's rows too.
 */
public class InquiryOrderDetailActivity extends BaseAct implements KvOrderCountdownTimer.NewOrderTimer {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.bga_photo)
    BGASortableNinePhotoLayout bgaPhoto;
    @BindView(R.id.kv_order_num)
    KeyValueView kvOrderNum;
    @BindView(R.id.kv_create_time)
    KeyValueView kvCreateTime;
    @BindView(R.id.kv_pay_time)
    KeyValueView kvPayTime;
    @BindView(R.id.kv_complete_time)
    KeyValueView kvCompleteTime;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_state_time)
    TextView tvStateTime;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.tv_look_prescription)
    TextView tvLookPrescription;
    @BindView(R.id.tv_resubmit_prescription)
    TextView tvResubmitPrescription;
    @BindView(R.id.tv_look_record)
    TextView tvLookRecord;
    @BindView(R.id.tv_into)
    TextView tvInto;
    @BindView(R.id.kv_time)
    KeyValueView kvTime;
    @BindView(R.id.fl_first_result_title)
    FrameLayout flFirstResultTitle;
    @BindView(R.id.tv_first_result)
    TextView tvFirstResult;
    @BindView(R.id.fl_doctor_advice_title)
    FrameLayout flDoctorAdviceTitle;
    @BindView(R.id.tv_doctor_advice)
    TextView tvDoctorAdvice;
    @BindView(R.id.tv_appoint_time)
    TextView tvAppointTime;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    private String orderId;
    private InquiryOrderDetailEntity orderDetailEntity;

    private KvOrderCountdownTimer countdownTimer;

    /**
     * An inquiry ended in the chat reloads the order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStatusChange(RxEntity event) {
        if ("end_inquiry".equals(event.from)) {
            requestData();
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        orderId = getIntent().getStringExtra("entity");
        bgaPhoto.setDelegate(new SimpleBGADelegate() {
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, LocalMedia model, List<LocalMedia> models) {
                DialogManager.startPreviewDialog(position, bgaPhoto.getImageData());
            }
        });
    }

    @Override
    public void requestData() {
        Api.getInstanceService().getInquiryOrderDetail(ReqId.create(orderId))
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<InquiryOrderDetailEntity>() {
                    @Override
                    public void onSuccess(InquiryOrderDetailEntity results) {
                        renderOrderDetail(results);
                    }
                });
    }

    private void renderOrderDetail(InquiryOrderDetailEntity results) {
        orderDetailEntity = results;
        showCountdownTime(results);
        if (results.isFinish() && !TextUtils.isEmpty(results.fiveStar)) {
            kvTime.setKeyText("患者评价  ");
            kvTime.setValueText(results.fiveStar);
        }
        UIUtils.setBtnVisible(tvReceive, results.isWaitReceive());
        UIUtils.setBtnVisible(tvRefuse, results.isWaitReceive());
        UIUtils.setBtnVisible(tvCancelOrder, results.isHaveStatus());
        UIUtils.setBtnVisible(tvLookPrescription, results.isLookPrescription());
        UIUtils.setBtnVisible(tvInto, results.isProcessing());
        UIUtils.setBtnVisible(tvLookRecord, results.isFinish());
        UIUtils.setBtnVisible(tvResubmitPrescription, results.isResubmitPrescription());
        // The refuse and cancel buttons only show with accept or enter, so these cover them.
        llBottom.setVisibility((results.isWaitReceive()
                || results.isLookPrescription()
                || results.isProcessing()
                || results.isFinish()
                || results.isResubmitPrescription()) ? View.VISIBLE : View.GONE);
        tvInto.setBackgroundResource(results.isCanChat()
                ? R.drawable.shape_primary_solid : R.drawable.shape_revisit_receive);
        tvAppointTime.setText(results.revisitTimeStr);
        tvState.setText(results.statusName);
        tvName.setText(results.name);
        tvAge.setText(results.age + "岁");
        tvSex.setText(results.getSex());
        kvCreateTime.setValueText(results.createTime);
        kvCompleteTime.setVisibility(TextUtils.isEmpty(results.endTime) ? View.GONE : View.VISIBLE);
        kvCompleteTime.setValueText(results.endTime);
        kvPayTime.setValueText(results.payTime);
        tvDesc.setText(results.content);
        kvOrderNum.setValueText(results.orderNum);
        if (!DataUtils.isEmpty(results.imgList)) {
            bgaPhoto.setData(results.getMediaData());
        }
        tvDisease.setText(results.diseaseName);

        tvDoctorAdvice.setVisibility(TextUtils.isEmpty(results.doctorAdvice) ? View.GONE : View.VISIBLE);
        flDoctorAdviceTitle.setVisibility(TextUtils.isEmpty(results.doctorAdvice) ? View.GONE : View.VISIBLE);
        tvDoctorAdvice.setText(results.doctorAdvice);

        tvFirstResult.setVisibility(TextUtils.isEmpty(results.medicalCertificate) ? View.GONE : View.VISIBLE);
        flFirstResultTitle.setVisibility(TextUtils.isEmpty(results.medicalCertificate) ? View.GONE : View.VISIBLE);
        tvFirstResult.setText(results.medicalCertificate);
    }

    /**
     * A positive countDown (seconds) starts a timer in place of the previous one; an empty one
     * stops it and hides both time rows.
     */
    private void showCountdownTime(InquiryOrderDetailEntity results) {
        if (countdownTimer != null) {
            countdownTimer.stopCountdownTimer();
        }
        if (!TextUtils.isEmpty(results.countDown)) {
            int time = Integer.parseInt(results.countDown);
            if (time > 0) {
                countdownTimer = new KvOrderCountdownTimer(time, kvTime);
                countdownTimer.setCountdownTimer(this);
            }
        } else if (countdownTimer != null) {
            kvTime.setVisibility(View.GONE);
            tvStateTime.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_receive, R.id.tv_refuse, R.id.tv_cancel_order, R.id.tv_look_prescription,
            R.id.tv_resubmit_prescription, R.id.tv_into, R.id.tv_look_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_receive:
                changeOrder(Api.getInstanceService().receiveInquiryOrder(ReqId.create(orderId)));
                break;
            case R.id.tv_refuse:
                showReasonDialog(this, "拒绝接诊", "请输入拒绝原因", s -> changeOrder(
                        Api.getInstanceService().rejectInquiryOrder(ReqCancelOrder.create(orderId, s))));
                break;
            case R.id.tv_cancel_order:
                showReasonDialog(this, "取消订单", "请输入取消原因", s -> changeOrder(
                        Api.getInstanceService().cancelInquiryOrder(ReqCancelOrder.create(orderId, s))));
                break;
            case R.id.tv_look_prescription:
                lookPrescription(orderId);
                break;
            case R.id.tv_resubmit_prescription:
                resubmitPrescribe(orderId);
                break;
            case R.id.tv_into:
                if (orderDetailEntity.isCanChat()) {
                    startChat(orderDetailEntity.getImId(), orderDetailEntity.name, orderDetailEntity.type,
                            orderId, orderDetailEntity.patientId);
                }
                break;
            case R.id.tv_look_record:
                lookRecord(orderDetailEntity.patientId, orderDetailEntity.createTime, orderDetailEntity.endTime);
                break;
        }
    }

    /**
     * Sends an accept, refuse or cancel and reloads the order when it succeeds.
     */
    private void changeOrder(Observable<BaseResponse<Object>> request) {
        request.compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object results) {
                        requestData();
                    }
                });
    }

    /**
     * Asks for the reason of a refusal or cancellation; an empty reason is not sent.
     */
    static void showReasonDialog(Activity activity, String title, String hint,
                                 InputDialog.OnInputConfirmClickListener listener) {
        new InputDialog.Builder(activity)
                .setTitle(title)
                .setHint(hint)
                .setConfirmBtn("确 认", listener)
                .setCancelBtn("取 消")
                .create()
                .show();
    }

    static void startChat(String imId, String name, String type, String orderId, String patientId) {
        ChatInfo chatInfo = ChatInfo.create(imId, name);
        chatInfo.setServiceType(type);
        chatInfo.setOrderId(orderId);
        chatInfo.setPatientId(patientId);
        ChatActivity.startChatActivity(chatInfo);
    }

    /**
     * The prescription is looked up by the order id and the type "VISIT".
     */
    static void lookPrescription(String orderId) {
        Intent intent = new Intent(App.getAppContext(), PrescriptionDetailActivity.class);
        intent.putExtra("id", "").putExtra("order_id", orderId).putExtra("type", "VISIT");
        AppManager.get().startActivity(intent);
    }

    /**
     * No prescription yet opens a new one; pass, wait and reject open the result screen; any other
     * state opens the signing screen.
     */
    static void resubmitPrescribe(String orderId) {
        Api.getInstanceService().getPrescribe(ReqId2.create("", orderId, "VISIT"))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseBoxSubscriber<PrescribeSignEntity>() {
                    @Override
                    public void onSuccess(PrescribeSignEntity results) {
                        if (results == null) {
                            Intent intent = new Intent(App.getAppContext(), PrescribeActivity.class)
                                    .putExtra("id", "").putExtra("entity", orderId).putExtra("type", "VISIT");
                            AppManager.get().startActivity(intent);
                        } else if (results.isPass() || results.isWait() || results.isReject()) {
                            PrescribeResultActivity.start("", orderId, "VISIT");
                        } else {
                            PrescribeDetailActivity.start("", orderId, "VISIT");
                        }
                    }
                });
    }

    /**
     * The chat record page of the patient and the signed-in doctor between the order's start and
     * end.
     */
    static void lookRecord(String patientId, String createTime, String endTime) {
        UIUtils.startWebActivity(App.getAppContext().getString(R.string.chat_record_title),
                "https://manage.hospital.example/txIM/index.html?type=2&patientUserId=" + patientId
                        + "&doctorUserId=" + UserUtils.getInstance().getUserId() + "&startTime="
                        + createTime + "&endTime=" + endTime);
    }

    @Override
    public void endRefreshData() {
        kvTime.setVisibility(View.GONE);
        tvStateTime.setVisibility(View.GONE);
        requestData();
    }

    @Override
    public void onRefreshTime() {
        if (orderDetailEntity.isWaitReceive()) {
            kvTime.setKeyText("剩余接诊时间");
            tvStateTime.setVisibility(View.GONE);
        } else if (orderDetailEntity.isHaveStatus()) {
            tvStateTime.setVisibility(View.VISIBLE);
            if (orderDetailEntity.isCanStart()) {
                kvTime.setKeyText("剩余");
                tvStateTime.setText("未进入诊室，系统自动取消订单");
            } else {
                kvTime.setKeyText("");
                tvStateTime.setText("后可进入诊室");
            }
        } else if (orderDetailEntity.isStartStatus()) {
            kvTime.setKeyText("剩余");
            tvStateTime.setText("自动结束问诊");
            tvStateTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        if (countdownTimer != null) {
            countdownTimer.stopCountdownTimer();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_order_detail;
    }

    @Override
    public boolean isUseRxBus() {
        return true;
    }
}
