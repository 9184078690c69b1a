/*
 * Loads one order's medical history and submits the review decision for it. loadData ignores
 * paging and asks for the whole history of the stored order id, so setOrderId must be called
 * before the first load. It hands the results to the view along with the pullToRefresh flag.
 * reviewPatientCheckInfo posts the audit request. On success it shows a toast, posts two refresh
 * events on the RxBus and closes the history activity.
 */
package com.ellafen.demo.ui.mdt;

import android.text.TextUtils;

import com.ellafen.common.widget.RxToast;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqMdtOrderDetail;
import com.ellafen.demo.api.request.ReqReviewPatientCheck;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.base.BaseLoadMorePresenter;
import com.ellafen.demo.base.BaseMvpLCEView;
import com.ellafen.demo.bean.MdtMedicalEntity;
import com.ellafen.demo.bean.RxEntity;
import com.ellafen.demo.lifecycle.RxUtils;
import com.luck.picture.lib.rxbus2.RxBus;

import java.util.List;

public class MdtMedicalHistoryPresenter extends BaseLoadMorePresenter<BaseMvpLCEView<MdtMedicalEntity>> {

    private String orderId;

    @Override
    protected void loadData(int page, int skip, boolean pullToRefresh) {
        // page and skip are not used, so every call fetches the full list for orderId.
        Api.getInstanceService().getMdtMedicalHistoryDetail(ReqMdtOrderDetail.create(orderId))
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<List<MdtMedicalEntity>>() {
                    @Override
                    public void onSuccess(List<MdtMedicalEntity> results) {
                        getView().setData(results, pullToRefresh);
                    }
                });
    }

    /**
     * auditResult is the audit result code: "1" from agree, "2" from reject.
     */
    public void reviewPatientCheckInfo(String orderId, String auditResult, String text) {
        ReqReviewPatientCheck data = new ReqReviewPatientCheck();
        data.orderId = orderId;
        data.auditResult = auditResult;
        // A null or empty opinion leaves auditOpinion unset instead of sending an empty string.
        if (!TextUtils.isEmpty(text)) {
            data.auditOpinion = text;
        }
        Api.getInstanceService().checkMdtDataReview(data)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        RxToast.showToast("操作成功");
                        // Both refresh keys are posted before the activity is closed.
                        RxBus.getDefault().post(RxEntity.create("refresh_mdt_num"));
                        RxBus.getDefault().post(RxEntity.create("refresh_mdt_data"));
                        // Closing happens only in onSuccess, so after a failed request the screen
                        // stays open for another try.
                        AppManager.get().killActivity(MdtMedicalHistoryActivity.class);
                    }
                });
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
