/*
 * Shows the review outcome of a submitted prescription and offers the follow-up actions. The id,
 * order id and type come from the launching intent and are reused unchanged to fetch the status,
 * to force execution and to reopen the entry screen. requestData fetches the status at once, and
 * setData picks the icon, the texts and which buttons show from the status: waiting, rejected,
 * passed, or anything else. A rejected prescription can be sent back for correction or, when
 * isDisable is "0", forced through; after forcing, the status is fetched again one second later.
 */
package com.ellafen.demo.ui.prescription;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.demo.App;
import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqId2;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.base.BaseAct;
import com.ellafen.demo.bean.PrescribeSignEntity;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.widget.ShadowButton;

import java.util.concurrent.TimeUnit;

public class PrescribeResultActivity extends BaseAct {
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_desc)
    TextView tvStatusDesc;

    @BindView(R.id.tv_refusal_cause)
    TextView tv_refusal_cause;

    @BindView(R.id.btn_confirm)
    ShadowButton btnConfirm;

    @BindView(R.id.ll_reject)
    LinearLayout ll_reject;
    @BindView(R.id.btn_return_for_correction)
    ShadowButton btn_return_for_correction;
    @BindView(R.id.btn_compulsory_execution)
    ShadowButton btn_compulsory_execution;


    private PrescribeSignEntity entity;
    private String id;
    private String orderId;
    private String type;

    public static void start(String id, String orderId, String type) {
        Intent intent = new Intent(App.getAppContext(), PrescribeResultActivity.class)
                .putExtra("id", id)
                .putExtra("entity", orderId)
                .putExtra("type", type);
        AppManager.get().startActivity(intent);
    }

    @Override
    protected void initEvent() {
        ImageView headLeft = getTitleView().findViewById(R.id.head_left);
        headLeft.setImageResource(R.mipmap.nav_icon_back);

        id = getIntent().getStringExtra("id");
        orderId = getIntent().getStringExtra("entity");
        type = getIntent().getStringExtra("type");

    }

    @Override
    public void requestData() {
        super.requestData();
        requestPrescriptionInfo(0);
    }

    /**
     * delay is in seconds and holds back the emitted response, not the request itself. For
     * example, 0 from requestData renders the result as soon as it arrives, while 1 from
     * compulsoryExecution renders it about a second later.
     */
    private void requestPrescriptionInfo(int delay) {
        Log.e("gsg", "time:" + System.currentTimeMillis());
        Api.getInstanceService()
                .getPrescribe(ReqId2.create(id, orderId, type))
                .delay(delay, TimeUnit.SECONDS)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseBoxSubscriber<PrescribeSignEntity>() {
                    @Override
                    public void onSuccess(PrescribeSignEntity results) {
                        Log.e("gsg", "results:" + results);

                        // A null body leaves the screen and the stored entity as they were.
                        if (results == null) {
                            return;
                        }
                        PrescribeResultActivity.this.entity = results;
                        setData(results);
                    }
                });
    }

    private void setData(PrescribeSignEntity entity) {
        // An empty status name keeps the label's current text.
        if (!TextUtils.isEmpty(entity.statusName)) {
            tvStatus.setText(entity.statusName);
        }

        // Status is compared as a plain string, null included. REJECT is checked before isPass, so
        // a rejected entity never reaches the pass branch.
        if ("WAIT".equals(entity.status)) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_prescribe_review);
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            ll_reject.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.VISIBLE);
            tv_refusal_cause.setVisibility(View.GONE);
            tvStatusDesc.setText("你的处方正在进行审核，请稍后……\n审核成功后，会自动发送给患者。");
        } else if ("REJECT".equals(entity.status)) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_prescription_fail);
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            tvStatusDesc.setText("您提交的处方未通过审核，请根据以下信息重新提交");
            tv_refusal_cause.setVisibility(View.VISIBLE);
            tv_refusal_cause.setText(String.format("驳回原因：%s", entity.content));
            btnConfirm.setVisibility(View.GONE);
            ll_reject.setVisibility(View.VISIBLE);
            // Only the exact string "0" shows the force button; null or any other value hides it.
            if("0".equals(entity.isDisable)){
                btn_compulsory_execution.setVisibility(View.VISIBLE);
            }else{
                btn_compulsory_execution.setVisibility(View.GONE);
            }
        } else if (entity.isPass()) {
            ll_reject.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.VISIBLE);
            tv_refusal_cause.setVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.successful_audit);
            tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            tvStatusDesc.setText("处方审核通过，已发给患者。");
        } else {
            // For any other status only the description changes. The buttons, the reject row and
            // the cause text keep the visibility an earlier render gave them.
            tvStatusDesc.setText(entity.content);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prescribe_result;
    }

    @OnClick({R.id.btn_confirm, R.id.btn_compulsory_execution, R.id.btn_return_for_correction})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_confirm) {
            finish();
        }else if(view.getId() == R.id.btn_compulsory_execution){
            compulsoryExecution();
        }else if(view.getId() == R.id.btn_return_for_correction){
                // Sends back the same id, order id and type with return_for_correction set to
                // true, then finishes so this screen does not stay open beneath the entry screen.
                Intent intent = new Intent(App.getAppContext(), PrescribeActivity.class)
                        .putExtra("return_for_correction", true)
                        .putExtra("id", id)
                        .putExtra("entity", orderId)
                        .putExtra("type", type);
                AppManager.get().startActivity(intent);
                finish();
        }

    }

    private void compulsoryExecution() {
        // Commits with all three intent values, unlike the detail screen's commit, which sends
        // only the id. On success the status is fetched again with a one-second delay.
        Api.getInstanceService()
                .commitPrescribeResult(ReqId2.create(id,orderId,type))
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object results) {
                        requestPrescriptionInfo(1);
                    }
                });

    }
}
