/*
 * Lists MDT orders filtered by the status given to newInstance, and turns each row's action
 * buttons into presenter calls, API requests or other screens. onSupportVisible passes the status
 * and init flag to MdtOrderPresenter and reloads the list each time the page becomes visible. The
 * report-image flow runs in steps. The write-report dialog stores the chosen order in mdtOrderBean
 * and opens the gallery. The image path then comes back through the RxBus event. uploadSelectImg
 * sends the file, and upLoadImg submits the returned address as that order's report. Joining a
 * meeting logs in to TRTCMeeting first, and also to TIC until one TIC login in this fragment
 * succeeds.
 */
package com.ellafen.demo.ui.mdt;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellafen.common.itemDecoration.linear.EndOffsetItemDecoration;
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
import com.ellafen.demo.base.BaseLCEFragment;
import com.ellafen.demo.base.MdtOrderBean;
import com.ellafen.demo.bean.MdtOrderEntity;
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
import com.ellafen.demo.utils.ViewHelper;
import com.ellafen.demo.widget.TipsDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.meeting.model.TRTCMeeting;
import com.tencent.liteav.meeting.model.TRTCMeetingCallback;
import com.tencent.liteav.meeting.ui.MeetingRoomActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.tic.core.TICManager;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 会诊订单
 *
 */
public class MdtOrderFragment extends BaseLCEFragment<MdtOrderBean, MdtOrderPresenter> {

    // 腾讯云 SDKAppID
    private static final int SDK_APP_ID = 0;

    /**
     * Filled in by MdtOrderFragment_ViewBinding; createRecycler reads it, so binding must happen
     * before the base class asks for the list.
     */
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;

    private List<LocalMedia> select;
    /**
     * Reused for every image report; upLoadImg overwrites orderId, isImage and imgPath before each
     * submit.
     */
    private ReqWriteReport reqWriteReport = new ReqWriteReport();
    /**
     * Holds the row whose write-report button was tapped last. Both the upload-event check and
     * upLoadImg/skipToSignName read its id later, so a newer tap redirects any upload still to
     * come.
     */
    private MdtOrderEntity mdtOrderEntity = new MdtOrderEntity();
    private MdtOrderBean mdtOrderBean = new MdtOrderBean();
    /**
     * Read from the arguments in initArguments and handed to the presenter on every
     * onSupportVisible.
     */
    private String orderStatus;

    /**
     * The status is stored under the key "entity", which initArguments reads back, falling back to
     * "HAVE" when the key is absent.
     */
    public static MdtOrderFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString("entity", status);
        MdtOrderFragment fragment = new MdtOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This runs on the main thread. "refresh_mdt_data" reloads the list. "mdt_upload_report_img"
     * carries a local image path in rxType, and that image is uploaded as the report for the order
     * last chosen in the write-report dialog; every page gets the event, only the page where an
     * order was chosen takes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDataChange(RxEntity rxEntity) {
        if ("refresh_mdt_data".equals(rxEntity.from)) {
            requestData();
        } else if ("mdt_upload_report_img".equals(rxEntity.from) && mdtOrderBean.id != null) {
            uploadSelectImg(rxEntity.rxType);
        }
    }

    /**
     * Adds a 20dp end offset, converted to pixels, to the bound list and gives it to the base
     * class as its recycler.
     */
    @Override
    protected RecyclerView createRecycler() {
        //设置头尾距离
        rcvCommon.addItemDecoration(new EndOffsetItemDecoration(DeviceUtils.dipToPX(20)));
        return rcvCommon;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        orderStatus = getArguments().getString("entity", "HAVE");
    }

    @Override
    protected void initEmpty(TextView empty) {
        // Places the empty-order icon above the empty text, using the drawable's own size.
        empty.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(_mActivity, R.mipmap.icon_order_empty), null, null);
        empty.setText(R.string.order_empty);
    }

    @Override
    protected void convert(ViewHelper helper, MdtOrderBean item) {
        // Status name is shown as the value beside the patient name; price is prefixed with "¥" as
        // is, with no formatting.
        helper.setKeyValue(R.id.kv_patient_status, item.patientName, item.statusName);
        helper.setValueText(R.id.kv_mdt_time, item.mdtAppointmentTime);
        helper.setValueText(R.id.kv_mdt_doctors, item.doctors);
        helper.setText(R.id.tv_amount, "¥" + item.price);
        // Each action button's visibility follows its own flag on the bean, so the actions a row
        // offers come from the order's state, not from this fragment.
        helper.setGone(R.id.tv_receive, item.isHave());
        helper.setGone(R.id.tv_look_report, item.isLookReport());
        helper.setGone(R.id.tv_confirm_time, item.isAgree());
        helper.setGone(R.id.tv_data_review, item.isDataReview());
        helper.setGone(R.id.tv_write_report, item.isWriteReport());
        helper.setGone(R.id.tv_exam_report, item.isExamReport());
        helper.setGone(R.id.tv_into, item.isInto());
        helper.setGone(R.id.tv_mdt_prescribe, item.isWritePrescribe());

        // 接诊
        helper.getView(R.id.tv_receive).setOnClickListener(view -> {
            // Listeners are set again on every bind, so each lambda captures the item of the
            // current row, not a recycled one.
            getPresenter().receiveMdtOrder(item);
        });

        // 确认时间
        helper.getView(R.id.tv_confirm_time).setOnClickListener(view -> {
            showConfirmTimeDialog(item);
        });

        // 资料回顾
        helper.getView(R.id.tv_data_review).setOnClickListener(view -> {
            Intent intent = new Intent(_mActivity, MdtMedicalHistoryActivity.class);
            intent.putExtra("is_mdt_review", true);
            intent.putExtra("entity", item.id);
            AppManager.get().startActivity(intent);
        });

        // 撰写报告
        helper.getView(R.id.tv_write_report).setOnClickListener(view -> {
            // Must be stored before the dialog opens: the later upload event has no other way to
            // know which order the image belongs to.
            mdtOrderBean = item;
            showWriteReportDialog(item);
        });

        // 查看报告
        helper.getView(R.id.tv_exam_report).setOnClickListener(view -> {
            Intent intent = new Intent(_mActivity, ConsultationReportActivity.class);
            intent.putExtra("entity", item.id);
            AppManager.get().startActivity(intent);

        });

        // 进入会诊室
        helper.getView(R.id.tv_into).setOnClickListener(view -> joinMeetingRoom(item));

        // 查看会诊报告
        helper.getView(R.id.tv_look_report).setOnClickListener(view -> {
            Intent intent = new Intent(_mActivity, LookMdtReportActivity.class);
            intent.putExtra("entity", item.id);
            AppManager.get().startActivity(intent);
        });
        // 联系管理员
        helper.getView(R.id.tv_connect_manage).setOnClickListener(view -> {
            // The admin id serves as both the chat id and the chat name.
            ChatInfo chatInfo = ChatInfo.create(item.getAdminId(), item.getAdminId());
            chatInfo.setServiceType("MDT");
            ChatActivity.startChatActivity(chatInfo);
        });

        // 开处方
        helper.getView(R.id.tv_mdt_prescribe).setOnClickListener(view -> {
            getPrescribeStatus(item.id);
        });
    }

    /**
     * Asks the server for the order's prescription state. With no checkStatus, a new prescription
     * is written in PrescribeActivity. For pass, wait or reject, the result screen opens, and any
     * other status opens the detail screen.
     */
    private void getPrescribeStatus(String orderId) {
        Api.getInstanceService()
                .getMdtPrescribeStatus(ReqMdtOrderDetail.create(orderId))
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<MdtPrescribeStatusEntity>() {
                    @Override
                    public void onSuccess(MdtPrescribeStatusEntity results) {
                        if (results.checkStatus == null) {
                            Intent intent = new Intent(App.getAppContext(), PrescribeActivity.class)
                                    .putExtra("type", "MDT")
                                    .putExtra("entity", orderId);
                            AppManager.get().startActivity(intent);
                        } else {
                            if (results.isPass() || results.isWait() || results.isReject()) {
                                PrescribeResultActivity.start("", orderId, "MDT");
                            } else {
                                PrescribeDetailActivity.start("", orderId, "MDT");
                            }
                        }
                    }
                });
    }

    /**
     * The annotation lists camera and microphone permissions for this method.
     */
    @Permission({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
    private void joinMeetingRoom(MdtOrderBean item) {
        // TICManager is initialised on every join, while the login below runs only when
        // ticLoginCount is still 0.
        ticManager = TICManager.getInstance();
        TICManager.getInstance().init(App.getAppContext(), SDK_APP_ID);
        TRTCMeeting.sharedInstance(App.getAppContext()).login(
                SDK_APP_ID, UserUtils.getInstance().getImId(),
                UserUtils.getInstance().getIMSign(), new TRTCMeetingCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        // Any nonzero login code ends the join silently, with no message.
                        if (code == 0) {
                            String userId = ProfileManager.getInstance().getUserModel().userId;
                            String avatar = UserUtils.getInstance().getUserInfo().headImg;
                            String userName = UserUtils.getInstance().getUserInfo().name;
                            // Integer.parseInt throws NumberFormatException if the room id is null
                            // or not numeric, e.g. "12a".
                            int roomId = Integer.parseInt(item.mdtRoomId);
                            String sigId = UserUtils.getInstance().getIMSign();
                            // Joins go through the TIC login until one TIC login in this
                            // fragment succeeds. Later joins enter the room directly. The counter
                            // rises only when the TIC login succeeds, so a failed one is tried
                            // again on the next join.
                            if (ticLoginCount == 0) {
                                ticManager.login(userId, sigId, new TICManager.TICCallback() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        // Counted only on success, so an onError leaves the
                                        // counter at 0 and the next join tries TIC login again.
                                        ticLoginCount++;
                                        MeetingRoomActivity.enterRoom(App.getAppContext(), item.getAdminId(), roomId, userId, userName,
                                                avatar, true, true,
                                                1, MeetingRoomActivity.VIDEO_QUALITY_FAST);
                                    }

                                    @Override
                                    public void onError(String module, int errCode, String errMsg) {
                                        RxToast.showToast("登录失败, err:" + errCode + "  msg: " + errMsg+"  USERID:"+userId+"  sigId:"+sigId);
                                    }
                                });

                            } else {
                                MeetingRoomActivity.enterRoom(App.getAppContext(), item.getAdminId(), roomId, userId, userName,
                                        avatar, true, true,
                                        1, MeetingRoomActivity.VIDEO_QUALITY_FAST);
                            }
                        }
                    }
                });
    }

    /**
     * Assigned on each joinMeetingRoom call and used by the TIC login branch inside its callback.
     */
    TICManager ticManager;
    // 成功登录 TIC 的次数，为 0 时需先登录 TIC
    int ticLoginCount = 0;

    @Override
    protected void onItemClick(View view, MdtOrderBean item) {
        // Tapping a row itself, outside the buttons, opens the order detail by id.
        Intent intent = new Intent(_mActivity, MdtOrderDetailActivity.class);
        intent.putExtra("entity", item.id);
        AppManager.get().startActivity(intent);
    }

    @Override
    protected boolean useRxBus() {
        // Opts in to the RxBus delivery that onOrderDataChange depends on.
        return true;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_common_recycle;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_mdt_order;
    }

    @Override
    public MdtOrderPresenter createPresenter() {
        return new MdtOrderPresenter();
    }

    // 会诊时间
    private void showConfirmTimeDialog(MdtOrderBean item) {
        // With an empty appointment time no dialog appears, so the tap does nothing. Agree sends
        // "1" to the presenter and disagree sends "2".
        if (!DataUtils.isEmpty(item.mdtAppointmentTime)) {
            new TipsDialog.Builder(_mActivity)
                    .setTitle(R.string.mdt_confirm_time_tip)
                    .setContent("会诊时间：" + item.mdtAppointmentTime)
                    .setConfirmBtn(R.string.mdt_agree, view -> getPresenter().confirmMdtTime(item, "1"))
                    .setCancelBtn(R.string.mdt_not_agree, view -> getPresenter().confirmMdtTime(item, "2"))
                    .create().show();
        }
    }

    // 撰写报告
    private void showWriteReportDialog(MdtOrderBean item) {
        // Built on the current activity and anchored to the bottom, with 5dp margins on the left,
        // right and bottom and none on top.
        BaseDialog dialog = new BaseDialog.Builder(AppManager.get().getCurrentActivity())
                .setContentRes(R.layout.dialog_write_report)
                .setAnimationGravity(Gravity.BOTTOM)
                .setGravity(Gravity.BOTTOM)
                .setInnerMargin(DeviceUtils.dipToPX(5), 0, DeviceUtils.dipToPX(5), DeviceUtils.dipToPX(5))
                .create();
        // 关闭
        dialog.getView(R.id.iv_close).setOnClickListener(view -> dialog.dismiss());
        // 填写报告
        dialog.getView(R.id.tv_write_report).setOnClickListener(view -> {
            Intent intent = new Intent(AppManager.get().getCurrentActivity(), WriteReportActivity.class);
            // Passes the whole order bean rather than only its id, with is_mdt_detail false to
            // mark the list as the source.
            intent.putExtra("entity", item);
            intent.putExtra("is_mdt_detail", false);
            AppManager.get().startActivity(intent);
            dialog.dismiss();
        });
        //上传报告图片
        dialog.getView(R.id.tv_upload_report).setOnClickListener(view -> {
            // Only opens the picker; the selected image path comes back later as the
            // mdt_upload_report_img event.
            showImageWithGallery();
            dialog.dismiss();
        });
        dialog.show();
    }

    @Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    protected void showImageWithGallery() {
        // Single image from the gallery, no camera and no crop, compressed, with the result
        // delivered to the current activity under CHOOSE_REQUEST.
        PictureSelector.create(AppManager.get().getCurrentActivity())
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .enableCrop(false)
                .circleDimmedLayer(false)
                .withAspectRatio(1, 1)
                .showCropFrame(false)
                .showCropGrid(false)
                .compress(true)
                .selectionMedia(select)
                .minimumCompressSize(512)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    // 上传图片
    private void uploadSelectImg(String path) {
        // Sends the file as multipart form field "file" under its own file name.
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part partBody = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        Api.getInstanceService()
                .uploadimg(partBody)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<UploadImgEntity>() {
                    @Override
                    public void onSuccess(UploadImgEntity results) {
                        // Stops when the view is gone, so no report is submitted after the
                        // fragment detaches.
                        if (getMvpView() == null) {
                            return;
                        }
                        upLoadImg(results.src);
                    }
                });
    }

    private void upLoadImg(String src) {
        // Reads mdtOrderBean when the upload finishes, not when it started, so the report goes to
        // whichever order was chosen last.
        reqWriteReport.orderId = mdtOrderBean.id;
        reqWriteReport.isImage = "1";
        reqWriteReport.imgPath = src;
        Api.getInstanceService()
                .writeMdtOrderReport(reqWriteReport)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object results) {
                        RxToast.showToast("提交成功");
                        // Assistant doctors stay on the list after submitting; all others are
                        // taken to the consultation report screen.
                        if (!mdtOrderBean.isAssistantDoctor()) {
                            skipToSignName();
                        }
                    }
                });
    }

    private void skipToSignName() {
        // Opens the report screen for the same order the image was submitted for.
        Intent intent = new Intent(_mActivity, ConsultationReportActivity.class);
        intent.putExtra("entity", mdtOrderBean.id);
        AppManager.get().startActivity(intent);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The init flag and status must reach the presenter before requestData, which relies on
        // them to load the right page.
        getPresenter().setInit(isInit);
        getPresenter().setOrderStatus(orderStatus);
        requestData();
    }
}
