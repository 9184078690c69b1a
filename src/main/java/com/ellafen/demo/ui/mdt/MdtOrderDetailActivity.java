/*
 * Shows one multidisciplinary consultation (MDT) order and lets the doctor act on it. The order id
 * from the launching intent goes to the presenter, which hands back the order through
 * setDetailData. That stores it in the shared entity field and shows or hides each action button
 * from the order's state. Click handlers and async callbacks all read that same entity: to accept
 * the order, confirm the time, review data, write or upload a report, prescribe, chat with the
 * admin, or join the video meeting. An RxBus event named refresh_mdt_data reloads the order.
 */
package com.ellafen.demo.ui.mdt;

import android.Manifest;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.common.utils.DeviceUtils;
import com.ellafen.common.widget.RxToast;
import com.ellafen.demo.App;
import com.ellafen.demo.R;
import com.ellafen.demo.annotation.Permission;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqMdtOrderDetail;
import com.ellafen.demo.api.request.ReqWriteReport;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.base.BaseDialog;
import com.ellafen.demo.base.BaseMvpAct;
import com.ellafen.demo.bean.MdtOrderDetailBean;
import com.ellafen.demo.bean.MdtPrescribeStatusEntity;
import com.ellafen.demo.bean.RxEntity;
import com.ellafen.demo.bean.UploadImgEntity;
import com.ellafen.demo.im.chat.ChatActivity;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.ui.prescription.PrescribeActivity;
import com.ellafen.demo.ui.prescription.PrescribeDetailActivity;
import com.ellafen.demo.ui.prescription.PrescribeResultActivity;
import com.ellafen.demo.utils.DataUtils;
import com.ellafen.demo.utils.UserUtils;
import com.ellafen.demo.widget.KeyValueView;
import com.ellafen.demo.widget.TipsDialog;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.meeting.model.TRTCMeeting;
import com.tencent.liteav.meeting.model.TRTCMeetingCallback;
import com.tencent.liteav.meeting.ui.MeetingRoomActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.tic.core.TICManager;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Besides the presenter calls, the activity makes some network calls itself (prescription status,
 * image upload, report submit) through Api with RxUtils.applySchedulers(this).
 */
public class MdtOrderDetailActivity extends BaseMvpAct<MdtOrderDetailView, MdtOrderDetailPresenter>
        implements MdtOrderDetailView {

    // Tencent Cloud SDKAppID
    private static final int TRTC_SDK_APP_ID = 0;

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_state_time)
    TextView tvStateTime;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.kv_username)
    KeyValueView kvUsername;
    @BindView(R.id.kv_sex)
    KeyValueView kvSex;
    @BindView(R.id.kv_age)
    KeyValueView kvAge;
    @BindView(R.id.kv_phone)
    KeyValueView kvPhone;
    @BindView(R.id.kv_card_num)
    KeyValueView kvCardNum;
    @BindView(R.id.tv_patient_info)
    TextView tvPatientInfo;
    @BindView(R.id.kv_time)
    KeyValueView kvTime;
    @BindView(R.id.kv_doctor_name)
    KeyValueView kvDoctorName;
    @BindView(R.id.kv_doctor_assistant)
    KeyValueView kvDoctorAssistant;
    @BindView(R.id.kv_doctor_manage)
    KeyValueView kvDoctorManage;
    @BindView(R.id.kv_order_num)
    KeyValueView kvOrderNum;
    @BindView(R.id.kv_create_time)
    KeyValueView kvCreateTime;
    @BindView(R.id.kv_pay_time)
    KeyValueView kvPayTime;
    @BindView(R.id.kv_money)
    KeyValueView kvMoney;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.tv_confirm_time)
    TextView tvConfirmTime;
    @BindView(R.id.tv_data_review)
    TextView tvDataReview;
    @BindView(R.id.tv_write_report)
    TextView tvWriteReport;
    @BindView(R.id.tv_exam_report)
    TextView tvExamReport;
    @BindView(R.id.tv_report_state)
    TextView tvReportState;
    @BindView(R.id.tv_into)
    TextView tvInto;
    @BindView(R.id.tv_look_report)
    TextView tvLookReport;
    @BindView(R.id.tv_mdt_prescribe)
    TextView tvMdtPrescribe;
    @BindView(R.id.tv_connect_manage)
    TextView tvConnectManage;
    /**
     * Read from the "entity" intent extra, then sent as the key of every detail request. Callers
     * put the order id, not a bean, under that key.
     */
    private String orderId;
    /**
     * Null until the first setDetailData call, then replaced on each reload. Every click handler
     * and callback below reads ids, times and roles from it.
     */
    MdtOrderDetailBean entity;

    /**
     * Reused for every image-report upload. upLoadImg sets its orderId, isImage and imgPath fields
     * each time before sending it.
     */
    private ReqWriteReport reqWriteReport = new ReqWriteReport();

    /**
     * Runs on the main thread because requestData ends up updating views. Calling equals on the
     * literal means a null from value just skips the reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStatusChange(RxEntity rxEntity) {
        if ("refresh_mdt_data".equals(rxEntity.from))
            requestData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mdt_order_detail;
    }

    @Override
    protected void initEvent() {
        // requestData sends this value to the presenter, so it has to be set before any request.
        orderId = getIntent().getStringExtra("entity");
    }

    @Override
    public void requestData() {
        // Runs the base class's request step before asking the presenter for this order's details.
        super.requestData();
        getPresenter().getMdtOrderDetail(orderId);
    }

    @Override
    public MdtOrderDetailPresenter createPresenter() {
        return new MdtOrderDetailPresenter();
    }

    @Override
    public boolean isUseRxBus() {
        // Returning true lets the base class wire this activity to the bus so onOrderStatusChange
        // gets events.
        return true;
    }

    @OnClick({R.id.tv_receive, R.id.tv_confirm_time, R.id.tv_data_review, R.id.tv_write_report,
            R.id.tv_exam_report, R.id.tv_report_state, R.id.tv_into, R.id.tv_look_report, R.id.tv_mdt_prescribe,
            R.id.tv_patient_info})
    public void onViewClicked(View view) {
        Intent intent;
        // Data review and patient info open the same history screen and differ only in the
        // is_mdt_review flag. Report state and look report both open LookMdtReportActivity.
        switch (view.getId()) {
            case R.id.tv_receive:
                getPresenter().receiveMdtOrder(entity);
                break;
            case R.id.tv_confirm_time:
                showConfirmTimeDialog();
                break;
            case R.id.tv_data_review:
                intent = new Intent(this, MdtMedicalHistoryActivity.class);
                intent.putExtra("is_mdt_review", true);
                intent.putExtra("entity", entity.id);
                AppManager.get().startActivity(intent);
                break;
            case R.id.tv_write_report:
                showWriteReportDialog();
                break;
            case R.id.tv_exam_report:
                intent = new Intent(this, ConsultationReportActivity.class);
                intent.putExtra("entity", entity.id);
                AppManager.get().startActivity(intent);
                break;
            case R.id.tv_report_state:
            case R.id.tv_look_report:
                intent = new Intent(this, LookMdtReportActivity.class);
                intent.putExtra("entity", entity.id);
                AppManager.get().startActivity(intent);
                break;
            case R.id.tv_into:
                joinMeetingRoom(entity.mdtRoomId);
                break;
            case R.id.tv_patient_info:
                intent = new Intent(this, MdtMedicalHistoryActivity.class);
                intent.putExtra("is_mdt_review", false);
                intent.putExtra("entity", entity.id);
                AppManager.get().startActivity(intent);
                break;
            case R.id.tv_mdt_prescribe:
                // The target screen depends on the prescription state, so it is fetched from the
                // server first.
                getPrescribeStatus(entity.id);
                break;
            default:
        }
    }

    private void getPrescribeStatus(String id) {
        Api.getInstanceService().getMdtPrescribeStatus(ReqMdtOrderDetail.create(id))
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<MdtPrescribeStatusEntity>() {
                    @Override
                    public void onSuccess(MdtPrescribeStatusEntity results) {
                        // A null checkStatus means no prescription exists yet, so this opens a
                        // blank PrescribeActivity in MDT mode.
                        if(results.checkStatus==null){
                            Intent intent = new Intent(App.getAppContext(), PrescribeActivity.class)
                                    .putExtra("type", "MDT")
                                    .putExtra("entity", id);
                            AppManager.get().startActivity(intent);
                        }else if (results.isPass()||results.isWait()||results.isReject()){
                            PrescribeResultActivity.start("",id,"MDT");
                        }else PrescribeDetailActivity.start("", id, "MDT");
                    }
                });
    }

    TICManager ticManager;

    /**
     * The annotation lists camera and microphone, which the meeting needs for video and audio.
     */
    @Permission({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    private void joinMeetingRoom(String mdtRoomId) {
        ticManager = TICManager.getInstance();
        // The shared TICManager is set up before the chained logins below. The meeting login comes
        // first, and the TIC login starts only inside its callback.
        TICManager.getInstance().init(App.getAppContext(), TRTC_SDK_APP_ID);
        TRTCMeeting.sharedInstance(App.getAppContext()).login(TRTC_SDK_APP_ID, UserUtils.getInstance().getImId(),
                UserUtils.getInstance().getIMSign(), new TRTCMeetingCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        // Only code 0 moves on to the TIC login. Any other result code ends the
                        // flow here.
                        if (code == 0) {
                            final String userId = ProfileManager.getInstance().getUserModel().userId;
                            final String headImg = UserUtils.getInstance().getUserInfo().headImg;
                            final String name = UserUtils.getInstance().getUserInfo().name;
                            // The room id is stored as a string, but the meeting room takes an
                            // int. Integer.parseInt throws NumberFormatException unless mdtRoomId
                            // is a plain decimal int.
                            final int roomId = Integer.parseInt(mdtRoomId);
                            final String sigId = UserUtils.getInstance().getIMSign();
                            ticManager.login(userId, UserUtils.getInstance().getIMSign()
                                    , new TICManager.TICCallback() {
                                        @Override
                                        public void onSuccess(Object data) {
                                            // Enters the room only after both logins succeed. The
                                            // order's admin id is passed first, along with the
                                            // parsed room id, this user's id, name and avatar, and
                                            // the fast video quality setting.
                                            MeetingRoomActivity.enterRoom(App.getAppContext(),
                                                    entity.getAdminId(), roomId,
                                                    userId, name, headImg, true,
                                                    true, 1, MeetingRoomActivity.VIDEO_QUALITY_FAST);
                                        }

                                        @Override
                                        public void onError(String module, int errCode, String errMsg) {
                                            RxToast.showToast("登录失败, err:" + errCode + "  msg: " + errMsg + "  USERID:" + userId + "  sigId:" + sigId);
                                        }
                                    });
                        }
                    }
                });
    }

    private void showWriteReportDialog() {
        // A bottom sheet with two paths: fill in a report form, or upload a photo of a report.
        BaseDialog dialog = new BaseDialog.Builder(this)
                .setContentRes(R.layout.dialog_write_report)
                .setAnimationGravity(Gravity.BOTTOM)//底部弹出动画
                .setGravity(Gravity.BOTTOM)
                .setInnerMargin(DeviceUtils.dipToPX(5), 0, DeviceUtils.dipToPX(5), DeviceUtils.dipToPX(5))
                .create();
        dialog.getView(R.id.iv_close).setOnClickListener(view -> dialog.dismiss());
        dialog.getView(R.id.tv_write_report).setOnClickListener(view -> {
            Intent intent = new Intent(this, WriteReportActivity.class);
            // Passes the whole order bean, not just its id, with is_mdt_detail set so
            // WriteReportActivity knows it was opened from this screen.
            intent.putExtra("entity", entity);
            intent.putExtra("is_mdt_detail", true);
            AppManager.get().startActivity(intent);
            dialog.dismiss();
        });
        dialog.getView(R.id.tv_upload_report).setOnClickListener(view -> {
            // Opens the gallery picker. The chosen file comes back through onImageChooseResult.
            showImageWithGallery();
            dialog.dismiss();
        });
        dialog.show();
    }

    private void showConfirmTimeDialog() {
        // With no appointment time there is nothing to confirm, so no dialog is shown.
        if (DataUtils.isEmpty(entity.mdtAppointmentTime)) return;
        new TipsDialog.Builder(this)
                .setTitle(R.string.mdt_confirm_time_tip)
                .setContent("会诊时间：" + entity.mdtAppointmentTime)
                .setConfirmBtn(R.string.mdt_agree, v -> getPresenter().confirmMdtTime(entity, "1"))
                .setCancelBtn(R.string.mdt_not_agree, v -> getPresenter().confirmMdtTime(entity, "2"))
                .create().show();
    }

    @Override
    public void setDetailData(MdtOrderDetailBean entity) {
        // Stored first because setState and all later handlers read this field, not the method
        // parameter.
        this.entity = entity;
        tvState.setText(entity.statusName);
        kvUsername.setValueText(entity.patientName);
        kvSex.setValueText(entity.patientSex);
        kvAge.setValueText(entity.patientAge);
        kvTime.setValueText(entity.mdtAppointmentTime);
        kvDoctorName.setValueText(entity.consultantDoctors);
        kvDoctorAssistant.setValueText(entity.assistantDoctors);
        kvDoctorManage.setValueText(entity.adminName);
        kvOrderNum.setValueText(entity.orderNum);
        kvCreateTime.setValueText(entity.createTime);
        kvPayTime.setValueText(entity.payTime);
        kvMoney.setValueText(entity.price);

        setState();
    }

    private void setState() {
        // Each action button is shown only when its matching check on the order passes. Otherwise
        // it is GONE and frees its space, so one order can show several buttons or none.
        tvReceive.setVisibility(entity.isHave() ? View.VISIBLE : View.GONE);
        tvConfirmTime.setVisibility(entity.isAgree() ? View.VISIBLE : View.GONE);
        tvDataReview.setVisibility(entity.isDataReview() ? View.VISIBLE : View.GONE);
        tvWriteReport.setVisibility(entity.isWriteReport() ? View.VISIBLE : View.GONE);
        tvExamReport.setVisibility(entity.isExamReport() ? View.VISIBLE : View.GONE);
        tvReportState.setVisibility(entity.isAssistantReportState() ? View.VISIBLE : View.GONE);
        tvInto.setVisibility(entity.isInto() ? View.VISIBLE : View.GONE);
        tvLookReport.setVisibility(entity.isLookReport() ? View.VISIBLE : View.GONE);
        tvMdtPrescribe.setVisibility(entity.isWritePrescribe() ?View.VISIBLE : View.GONE);
    }

    @Override
    protected void onImageChooseResult(String path) {
        super.onImageChooseResult(path);
        File file = new File(path);
        // Sends the chosen file as one multipart part named "file". The server's reply gives its
        // stored path as src.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        Api.getInstanceService().uploadimg(part)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<UploadImgEntity>() {
                    @Override
                    public void onSuccess(UploadImgEntity results) {
                        // Skips the report submit if the view is gone by the time the upload
                        // returns.
                        if (getMvpView() != null)
                            upLoadImg(results.src);
                    }
                });
    }

    private void upLoadImg(String src) {
        // Links the uploaded image to this order. isImage "1" marks the report as an image rather
        // than written text.
        reqWriteReport.orderId = entity.id;
        reqWriteReport.isImage = "1";
        reqWriteReport.imgPath = src;
        Api.getInstanceService().writeMdtOrderReport(reqWriteReport)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object results) {
                        RxToast.showToast("提交成功");
                        // Assistant doctors stop after the toast. Anyone else goes on to
                        // ConsultationReportActivity, the same screen the exam report button
                        // opens.
                        if (!entity.isAssistantDoctor())
                            skipToSignName();
                    }
                });
    }

    private void skipToSignName() {
        Intent intent = new Intent(this, ConsultationReportActivity.class);
        intent.putExtra("entity", entity.id);
        AppManager.get().startActivity(intent);
    }

    @OnClick(R.id.tv_connect_manage)
    public void onViewClicked() {
        // Opens a chat with the order's admin, using the admin id and name from the loaded order.
        // The service type tags the conversation as MDT.
        ChatInfo chatInfo = ChatInfo.create(entity.getAdminId(), entity.adminName);
        chatInfo.setServiceType("MDT");
        ChatActivity.startChatActivity(chatInfo);
    }
}
