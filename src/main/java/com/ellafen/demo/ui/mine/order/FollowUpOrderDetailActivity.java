/*
 * Shows one follow-up order, loaded by the id from the launch intent, and offers the actions its
 * status allows. requestData fetches the detail, and renderOrderDetail stores it in
 * orderDetailEntity, fills the views and calls showCountdownTime. That method starts a
 * KvOrderCountdownTimer, whose callbacks onRefreshTime and endRefreshData relabel the time rows
 * and reload once the count ends. Button clicks either fetch more data and open a dialog or
 * screen, or change the order on the server and reload. A bus event from "end_follow_up" also
 * reloads, and onDestroy stops any running timer.
 */
package com.ellafen.demo.ui.mine.order;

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
import com.ellafen.demo.api.request.ReqId;
import com.ellafen.demo.api.request.ReqId2;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.base.BaseAct;
import com.ellafen.demo.bean.ArchivesEntity;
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
import com.ellafen.demo.widget.KeyValueView;
import com.ellafen.demo.widget.ninephoto.BGASortableNinePhotoLayout;
import com.ellafen.demo.widget.ninephoto.SimpleBGADelegate;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;

public class FollowUpOrderDetailActivity extends BaseAct implements KvOrderCountdownTimer.NewOrderTimer {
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
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_state_time)
    TextView tvStateTime;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.tv_first_info)
    TextView tvFirstInfo;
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

    /**
     * Set once in initEvent; every request and every screen launched from here uses it.
     */
    private String orderId;
    /**
     * Null until the first load succeeds, then replaced on each reload. The click handler and the
     * timer callbacks read it.
     */
    private InquiryOrderDetailEntity orderDetailEntity;

    /**
     * Kept so the previous timer can be stopped before a new one starts, and again on destroy.
     */
    private KvOrderCountdownTimer countdownTimer;

    private boolean isCanReceive = false;

    /**
     * Runs on the main thread per its annotation. Events from any other source are ignored; a
     * match reloads, so the status and buttons reflect the ended follow-up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStatusChange(RxEntity event) {
        if ("end_follow_up".equals(event.from)) {
            requestData();
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        orderId = getIntent().getStringExtra("order_id");
        // Tapping a photo opens a preview of every image in the grid, starting at the tapped
        // position.
        bgaPhoto.setDelegate(new SimpleBGADelegate() {
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, LocalMedia model, List<LocalMedia> models) {
                DialogManager.startPreviewDialog(position, bgaPhoto.getImageData());
            }
        });
    }

    @Override
    public void requestData() {
        // Only onSuccess changes the screen, so a failed request leaves the views as they were.
        Api.getInstanceService().getFollowUpOrderDetail(ReqId.create(orderId))
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<InquiryOrderDetailEntity>() {
                    @Override
                    public void onSuccess(InquiryOrderDetailEntity results) {
                        renderOrderDetail(results);
                    }
                });
    }

    private void renderOrderDetail(InquiryOrderDetailEntity results) {
        // Stored before anything else, so the timer callbacks started next and any later clicks
        // read this detail.
        orderDetailEntity = results;
        showCountdownTime(results);
        // For a finished order that has a rating, the time row is reused to show the patient's
        // rating instead of a countdown.
        if (results.isFinish() && !TextUtils.isEmpty(results.fiveStar)) {
            kvTime.setKeyText("患者评价  ");
            kvTime.setValueText(results.fiveStar);
        }
        // Each action button is shown only when its own status check is true, and several can be
        // visible at once.
        UIUtils.setBtnVisible(tvFirstInfo, results.isFirstInfo());
        UIUtils.setBtnVisible(tvReceive, results.isWaitReceive());
        UIUtils.setBtnVisible(tvLookPrescription, results.isLookPrescription());
        UIUtils.setBtnVisible(tvInto, results.isProcessing());
        UIUtils.setBtnVisible(tvLookRecord, results.isFinish());
        UIUtils.setBtnVisible(tvResubmitPrescription, results.isResubmitPrescription());
        // The bottom bar hides only when none of the six buttons is shown, so this list must
        // repeat the six checks above.
        llBottom.setVisibility((results.isFirstInfo()
                || results.isWaitReceive()
                || results.isLookPrescription()
                || results.isProcessing()
                || results.isFinish()
                || results.isResubmitPrescription()) ? View.VISIBLE : View.GONE);
        // The enter button is shown while processing, but its background signals whether chat is
        // allowed; the click is also guarded by isCanChat.
        tvInto.setBackgroundResource(results.isCanChat()
                ? R.drawable.shape_primary_solid : R.drawable.shape_revisit_receive);
        tvAppointTime.setText(results.revisitTimeStr);
        tvState.setText(results.statusName);
        tvName.setText(results.name);
        // The age is appended as plain text, e.g. 35 becomes "35岁".
        tvAge.setText(results.age + "岁");
        tvSex.setText(results.getSex());
        kvCreateTime.setValueText(results.createTime);
        // The completion row hides when endTime is null or empty, but its value is still set
        // below.
        kvCompleteTime.setVisibility(TextUtils.isEmpty(results.endTime) ? View.GONE : View.VISIBLE);
        kvCompleteTime.setValueText(results.endTime);
        kvPayTime.setValueText(results.payTime);
        tvDesc.setText(results.content);
        kvOrderNum.setValueText(results.orderNum);
        // With an empty image list the grid is left untouched.
        if (!DataUtils.isEmpty(results.imgList)) {
            bgaPhoto.setData(results.getMediaData());
        }
        tvDisease.setText(results.diseaseName);

        // The advice text and its title row appear together, and only when advice is non-empty;
        // the certificate pair below follows the same rule.
        tvDoctorAdvice.setVisibility(TextUtils.isEmpty(results.doctorAdvice) ? View.GONE : View.VISIBLE);
        flDoctorAdviceTitle.setVisibility(TextUtils.isEmpty(results.doctorAdvice) ? View.GONE : View.VISIBLE);
        tvDoctorAdvice.setText(results.doctorAdvice);

        tvFirstResult.setVisibility(TextUtils.isEmpty(results.medicalCertificate) ? View.GONE : View.VISIBLE);
        flFirstResultTitle.setVisibility(TextUtils.isEmpty(results.medicalCertificate) ? View.GONE : View.VISIBLE);
        tvFirstResult.setText(results.medicalCertificate);
    }

    /**
     * Stops the running timer, then starts one when countDown is a positive number. A zero or
     * negative value starts nothing. An empty value hides both time rows once a timer has run.
     */
    private void showCountdownTime(InquiryOrderDetailEntity results) {
        // Stopping first keeps two timers from driving kvTime when the detail reloads.
        if (countdownTimer != null) {
            countdownTimer.stopCountdownTimer();
        }
        if (!TextUtils.isEmpty(results.countDown)) {
            // parseInt throws on text that is not a whole number, e.g. "1.5", so countDown must
            // hold an integer. "90" starts a timer; "0" or "-5" starts none.
            int time = Integer.parseInt(results.countDown);
            if (time > 0) {
                countdownTimer = new KvOrderCountdownTimer(time, kvTime);
                // Registers this activity for the onRefreshTime and endRefreshData callbacks.
                countdownTimer.setCountdownTimer(this);
            }
        } else {
            // Both rows hide only if a timer was created on an earlier load. On a first load with
            // no countdown they keep their layout visibility.
            if (countdownTimer != null) {
                kvTime.setVisibility(View.GONE);
                tvStateTime.setVisibility(View.GONE);
            }
        }
    }


    /**
     * One handler serves all six action buttons and dispatches on the view id.
     */
    @OnClick({R.id.tv_first_info, R.id.tv_receive, R.id.tv_look_prescription, R.id.tv_resubmit_prescription, R.id.tv_into, R.id.tv_look_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_first_info:
                // Loads the patient archive for this order and shows it in a dialog; the screen
                // itself does not change.
                Api.getInstanceService().getArchivesInfo(ReqId.create(orderId))
                        .compose(RxUtils.applySchedulers(this))
                        .subscribe(new ResponseBoxSubscriber<ArchivesEntity>() {
                            @Override
                            public void onSuccess(ArchivesEntity results) {
                                DialogManager.startArchivesDialog(results);
                            }
                        });
                break;
            case R.id.tv_receive:
                // Accepts the order on the server, then reloads so the status, buttons and
                // countdown match the new state.
                Api.getInstanceService().receiveFollowUpOrder(ReqId.create(orderId))
                        .compose(RxUtils.applySchedulers(this))
                        .subscribe(new ResponseBoxSubscriber<Object>() {
                            @Override
                            public void onSuccess(Object results) {
                                requestData();
                            }
                        });
                break;
            case R.id.tv_look_prescription:
                Intent lookIntent = new Intent(App.getAppContext(), PrescriptionDetailActivity.class);
                // An empty id plus the order id and type "REVISIT" identifies the prescription by
                // order; resubmitPrescribe sends the same triple.
                lookIntent.putExtra("id", "").putExtra("order_id", orderId).putExtra("type", "REVISIT");
                AppManager.get().startActivity(lookIntent);
                break;
            case R.id.tv_resubmit_prescription:
                resubmitPrescribe();
                break;
            case R.id.tv_into:
                // When isCanChat is false the tap does nothing.
                if (orderDetailEntity.isCanChat()) {
                    ChatInfo chatInfo = ChatInfo.create(orderDetailEntity.getImId(), orderDetailEntity.name);
                    chatInfo.setServiceType(orderDetailEntity.type);
                    chatInfo.setPatientId(orderDetailEntity.patientId);
                    chatInfo.setOrderId(orderId);
                    ChatActivity.startChatActivity(chatInfo);
                }
                break;
            case R.id.tv_look_record:
                // Opens the chat history in a web screen. The query carries the patient id, the
                // current doctor's user id, and the order's create and end times.
                UIUtils.startWebActivity(getResources().getString(R.string.chat_record_title),
                        "https://manage.hospital.example/txIM/index.html?type=2&patientUserId=" + orderDetailEntity.patientId
                                + "&doctorUserId=" + UserUtils.getInstance().getUserId() + "&startTime="
                                + orderDetailEntity.createTime + "&endTime=" + orderDetailEntity.endTime);
                break;
        }
    }

    /**
     * Fetches the prescription sign state for this order and picks a screen. No record opens a new
     * prescription form. A record that is neither passed, waiting nor rejected opens its detail.
     * Any of those three states opens the result page.
     */
    private void resubmitPrescribe() {
        Api.getInstanceService().getPrescribe(ReqId2.create("", orderId, "REVISIT"))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseBoxSubscriber<PrescribeSignEntity>() {
                    @Override
                    public void onSuccess(PrescribeSignEntity results) {
                        if (results == null) {
                            Intent intent = new Intent(App.getAppContext(), PrescribeActivity.class)
                                    .putExtra("id", "").putExtra("entity", orderId).putExtra("type", "REVISIT");
                            AppManager.get().startActivity(intent);
                        } else {
                            if (!results.isPass() && !results.isWait() && !results.isReject()) {
                                PrescribeDetailActivity.start("", orderId, "REVISIT");
                            } else {
                                PrescribeResultActivity.start("", orderId, "REVISIT");
                            }
                        }
                    }
                });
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
                // The key is cleared, so the row shows only the time value ahead of the state
                // text.
                kvTime.setKeyText("");
                tvStateTime.setText("后可进入诊室");
            }
        } else if (orderDetailEntity.isStartStatus()) {
            kvTime.setKeyText("剩余");
            tvStateTime.setText("自动结束复诊");
            tvStateTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Stopped before destruction so the timer no longer calls back into this screen.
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
