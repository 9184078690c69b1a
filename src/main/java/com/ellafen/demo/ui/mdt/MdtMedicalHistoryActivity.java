/*
 * Shows the medical history records of one order as a list and, in review mode, lets the user
 * approve or reject them. initEvent reads the order id and the review flag from the launching
 * intent and sets the id on the presenter. It then shows the bottom action bar only in review
 * mode. Each entry binds three nested lists from OUT_FILE, CHECK_FILE and DICOM_FILE, and each
 * list's title follows whether that list has entries. Agree submits result "1" at once, while
 * reject first collects a reason in an input dialog and then submits "2" with it.
 */
package com.ellafen.demo.ui.mdt;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.demo.R;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.base.BaseLCEAct;
import com.ellafen.demo.bean.MdtMedicalEntity;
import com.ellafen.demo.ui.adapter.MdtRecordReportAdapter;
import com.ellafen.demo.utils.DataUtils;
import com.ellafen.demo.utils.ViewHelper;
import com.ellafen.demo.widget.InputDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class MdtMedicalHistoryActivity extends BaseLCEAct<MdtMedicalEntity, MdtMedicalHistoryPresenter> {
    @BindView(R.id.rcv_history)
    RecyclerView rcvHistory;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_not_agree)
    TextView tvNotAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    /**
     * Read from the "entity" extra; null if the launcher did not supply it, and passed unchanged
     * to both the load and the review requests.
     */
    private String orderId;
    /**
     * True only when the intent carries is_mdt_review set to true; otherwise false, and the
     * agree/reject bar stays hidden.
     */
    private boolean isReview;

    @Override
    protected RecyclerView createRecycler() {
        return rcvHistory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mdt_medical_history;
    }

    @Override
    protected void initEvent() {
        orderId = getIntent().getStringExtra("entity");
        isReview = getIntent().getBooleanExtra("is_mdt_review", false);
        // Set before super.initEvent so the id is already on the presenter, whose loadData reads
        // it, when the base class runs.
        getPresenter().setOrderId(orderId);
        llBottom.setVisibility(isReview ? View.VISIBLE : View.GONE);
        super.initEvent();
    }

    /**
     * Makes no change to the empty view.
     */
    @Override
    protected void initEmpty(TextView empty) {

    }

    @Override
    public MdtMedicalHistoryPresenter createPresenter() {
        return new MdtMedicalHistoryPresenter();
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_mdt_medical_history_all;
    }

    @Override
    protected void onItemClick(View view, MdtMedicalEntity entity) {
    }

    @Override
    protected void convert(ViewHelper helper, MdtMedicalEntity medicalEntity) {
        helper.setValueText(R.id.kv_create_time, medicalEntity.createTime);
        // A fresh adapter and layout manager are made each time a row is bound, so an inner list
        // never keeps items from the entity bound before. Nested scrolling is off so the inner
        // lists do not take over scrolling from the outer list.
        RecyclerView rcvRecord = helper.getView(R.id.rcv_record);
        rcvRecord.setNestedScrollingEnabled(false);
        rcvRecord.setLayoutManager(new LinearLayoutManager(this));
        MdtRecordReportAdapter adapter = new MdtRecordReportAdapter();
        adapter.bindToRecyclerView(rcvRecord);
        // For an empty or null list setNewData is skipped, which leaves the new adapter with no
        // items.
        if (!DataUtils.isEmpty(medicalEntity.value.OUT_FILE)) {
            adapter.setNewData(medicalEntity.value.OUT_FILE);
        }
        // The flag is true only when OUT_FILE has entries, so the record title appears only
        // alongside files.
        helper.setGone(R.id.ptv_record_title, !DataUtils.isEmpty(medicalEntity.value.OUT_FILE));
        RecyclerView rcvResult = helper.getView(R.id.rcv_report);
        rcvResult.setNestedScrollingEnabled(false);
        rcvResult.setLayoutManager(new LinearLayoutManager(this));
        MdtRecordReportAdapter resultAdapter = new MdtRecordReportAdapter();
        resultAdapter.bindToRecyclerView(rcvResult);
        if (!DataUtils.isEmpty(medicalEntity.value.CHECK_FILE)) {
            resultAdapter.setNewData(medicalEntity.value.CHECK_FILE);
        }
        helper.setGone(R.id.ptv_report_title, !DataUtils.isEmpty(medicalEntity.value.CHECK_FILE));

        RecyclerView rcvVideo = helper.getView(R.id.rcv_video);
        rcvVideo.setNestedScrollingEnabled(false);
        rcvVideo.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<MdtMedicalEntity.ValueBean.DicomFileBean, ViewHelper> videoAdapter = new BaseQuickAdapter<MdtMedicalEntity.ValueBean.DicomFileBean, ViewHelper>(R.layout.item_mdt_video) {
            @Override
            protected void convert(ViewHelper helper, MdtMedicalEntity.ValueBean.DicomFileBean data) {
                helper.setValueText(R.id.kv_video_name, data.examName);
                helper.setValueText(R.id.kv_video_mode, data.studyModality);
                helper.setValueText(R.id.kv_video_url, data.meiqingUrl);
                // The remark row is hidden when remark is null or empty.
                helper.setGone(R.id.kv_video_etc, !TextUtils.isEmpty(data.remark));
                helper.setValueText(R.id.kv_video_etc, data.remark);
                // Opens meiqingUrl with an ACTION_VIEW intent, so the system picks the app that
                // handles it.
                helper.getView(R.id.kv_video_url).setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri url = Uri.parse(data.meiqingUrl);
                    intent.setData(url);
                    AppManager.get().startActivity(intent);
                });
            }
        };

        videoAdapter.bindToRecyclerView(rcvVideo);
        if (!DataUtils.isEmpty(medicalEntity.value.DICOM_FILE)) {
            videoAdapter.setNewData(medicalEntity.value.DICOM_FILE);
            helper.setGone(R.id.ptv_video_title, medicalEntity.value.DICOM_FILE.size() != 0);
        }
        // This later call decides the video title's final visibility from whether DICOM_FILE has
        // entries, in both the empty and the non-empty case.
        helper.setGone(R.id.ptv_video_title, !DataUtils.isEmpty(medicalEntity.value.DICOM_FILE));
    }

    @OnClick({R.id.tv_agree, R.id.tv_not_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agree://同意
                // Agree passes an empty opinion, so the presenter leaves auditOpinion unset.
                getPresenter().reviewPatientCheckInfo(orderId, "1", "");
                break;
            case R.id.tv_not_agree://拒绝
                // Nothing is sent until the confirm button is pressed; the text typed into the
                // dialog becomes the opinion.
                new InputDialog.Builder(this)
                        .setTitle("资料审核")
                        .setHint("请输入拒绝原因")
                        .setConfirmBtn("确 认", s -> getPresenter().reviewPatientCheckInfo(orderId, "2", s))
                        .setCancelBtn("取 消").create().show();
                break;
        }
    }

}
