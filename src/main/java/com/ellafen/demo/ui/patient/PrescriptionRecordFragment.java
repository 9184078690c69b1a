/*
 * Shows a paged list of a patient's prescription records, filtered by review status and
 * consultation type; the LCE base class handles its loading, empty and error states. newInstance
 * packs the filters into arguments and initArguments reads them back. onSupportVisible hands the
 * filters to PrescriptionRecordPresenter before every request. convert binds each row and wires
 * its correction and force-execute buttons. An RxBus String event or a successful force-execute
 * reloads the list.
 */
package com.ellafen.demo.ui.patient;

import android.content.Intent;
import android.os.Bundle;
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
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqId2;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.base.BaseLCEFragment;
import com.ellafen.demo.bean.PrescribeRecordEntity;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.ui.prescription.PrescribeActivity;
import com.ellafen.demo.utils.ViewHelper;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

public class PrescriptionRecordFragment extends BaseLCEFragment<PrescribeRecordEntity, PrescriptionRecordPresenter> {

    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;

    private String orderStatus, sickId, type;

    /**
     * The keys here must match those read in initArguments; note that orderStatus is stored under
     * "entity".
     */
    public static PrescriptionRecordFragment newInstance(String orderStatus, String sickId, String type){
        Bundle bundle = new Bundle();
        bundle.putString("entity", orderStatus);
        bundle.putString("patient_id", sickId);
        bundle.putString("order_type", type);
        PrescriptionRecordFragment instance = new PrescriptionRecordFragment();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Any String posted on the bus reloads this list on the main thread, whatever its value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStatusChange(String orderid) {
        requestData();
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        // The defaults apply only when a key is absent, as when the fragment is created without
        // newInstance: status "success", no patient id and type "REVISIT".
        orderStatus = getArguments().getString("entity", "success");
        sickId = getArguments().getString("patient_id", null);
        type = getArguments().getString("order_type", "REVISIT");
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_common_recycle;
    }

    @Override
    protected RecyclerView createRecycler() {
        rcvCommon.addItemDecoration(new EndOffsetItemDecoration(DeviceUtils.dipToPX(20.0F)));
        return rcvCommon;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_prescrition_record;
    }

    @Override
    protected boolean useRxBus() {
        return true;
    }

    @Override
    protected void initEmpty(TextView emptyView) {
        emptyView.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(_mActivity, R.mipmap.icon_order_empty), null, null);
        emptyView.setText(R.string.order_empty);
    }

    @Override
    protected void convert(ViewHelper helper, PrescribeRecordEntity item) {
        // A waiting record shows "under review" and a passed one shows "approved"; any other falls
        // back to the server's own status name.
        helper.setKeyValue(R.id.kv_patient_status, item.name, item.isWait()?"审核中":item.isPass()?"审核成功":item.checkStatusName);
        helper.setValueText(R.id.kv_time, item.createTime);
        helper.setText(R.id.tv_amount, "¥"+item.totalPrice);
        helper.setValueText(R.id.kv_inquiry_result, item.medicalCertificate);
        helper.setValueText(R.id.kv_inquiry_drug_name, item.drugName);
        helper.setGone(R.id.tv_return_for_correction, item.isResubmit());
        // This button's state depends on both isResubmit and isDisable being exactly "0"; a null
        // isDisable counts as not "0" and does not throw.
        helper.setGone(R.id.tv_compulsory_execution, "0".equals(item.isDisable) && item.isResubmit());
        
        // Rows are recycled, so the listeners are set again on every bind, and each lambda
        // captures the item bound this time.
        helper.getView(R.id.tv_return_for_correction).setOnClickListener(v -> {
            Intent intent = new Intent(App.getAppContext(), PrescribeActivity.class)
                    .putExtra("return_for_correction", true)
                    .putExtra("type", item.type)
                    .putExtra("entity", item.otherId);
            AppManager.get().startActivity(intent);
        });
        helper.getView(R.id.tv_compulsory_execution).setOnClickListener(v -> {
            // Commits the record by its id with two empty extra fields, then on success shows a
            // toast and reloads with the refresh flag so the new status appears.
            Api.getInstanceService().commitPrescribeResult(ReqId2.create(item.id, "", ""))
                    .compose(RxUtils.applySchedulers(PrescriptionRecordFragment.this))
                    .subscribe(new ResponseBoxSubscriber<Object>() {
                        @Override
                        public void onSuccess(Object results) {
                            RxToast.normal("操作成功");
                            loadData(true);
                        }
                    });
        });
    }

    @Override
    protected void onItemClick(View view, PrescribeRecordEntity item) {
        // Only the record id matters here; order id and type are sent empty.
        Intent intent = new Intent(App.getAppContext(), PrescriptionDetailActivity.class);
        intent .putExtra("id", item.id)
                .putExtra("order_id", "")
                .putExtra("type", "");
        AppManager.get().startActivity(intent);
    }

    @Override
    public PrescriptionRecordPresenter createPresenter() {
        return new PrescriptionRecordPresenter();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The presenter's fields are set before requestData on every show because its loadData
        // reads them.
        getPresenter().setInit(isInit);
        getPresenter().setOrderStatus(orderStatus, sickId, type);
        requestData();
    }
}
