/*
 * Shows the details of one drug, whose id arrives as the string extra "entity". requestData
 * fetches the detail by that id, keeps it in drugEntity and fills the key-value rows. Four yes/no
 * flags go through DataUtils.isOrNot rather than being shown raw. The instruction row gets no text
 * of its own; tapping it opens a web page built from the stored detail's content.
 */
package com.ellafen.demo.ui.prescription;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqId;
import com.ellafen.demo.base.BaseAct;
import com.ellafen.demo.bean.DrugEntity;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.utils.DataUtils;
import com.ellafen.demo.utils.UIUtils;
import com.ellafen.demo.widget.KeyValueView;

/**
 * 药品详情
 */
public class DrugIntroActivity extends BaseAct {
    @BindView(R.id.kv_drug_name)
    KeyValueView kvDrugName;
    @BindView(R.id.kv_drug_spec)
    KeyValueView kvDrugSpec;
    @BindView(R.id.kv_drug_model)
    KeyValueView kvDrugModel;
    @BindView(R.id.kv_drug_package)
    KeyValueView kvDrugPackage;
    @BindView(R.id.kv_drug_price)
    KeyValueView kvDrugPrice;
    @BindView(R.id.kv_drug_frequency)
    KeyValueView kvDrugFrequency;
    @BindView(R.id.kv_drug_way)
    KeyValueView kvDrugWay;
    @BindView(R.id.kv_drug_antibiotic)
    KeyValueView kvDrugAntibiotic;
    @BindView(R.id.kv_drug_injection)
    KeyValueView kvDrugInjection;
    @BindView(R.id.kv_drug_hocus)
    KeyValueView kvDrugHocus;
    @BindView(R.id.kv_drug_control)
    KeyValueView kvDrugControl;
    @BindView(R.id.kv_drug_intro)
    KeyValueView kvDrugIntro;

    /**
     * Passed unchanged to ReqId as the lookup key.
     */
    private String id;
    /**
     * Null until a fetch succeeds; the click handler checks for that.
     */
    private DrugEntity drugEntity;

    @Override
    protected void initEvent() {
        id = getIntent().getStringExtra("entity");
    }

    @Override
    public void requestData() {
        super.requestData();
        Api.getInstanceService().getDrugDetail(ReqId.create(id))
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<DrugEntity>() {
                    @Override
                    public void onSuccess(DrugEntity results) {
                        // Stored before the rows are filled, so a later instruction tap uses this
                        // same result.
                        drugEntity = results;
                        setData(results);
                    }
                });
    }

    private void setData(DrugEntity entity) {
        kvDrugName.setValueText(entity.name);
        kvDrugSpec.setValueText(entity.size);
        kvDrugModel.setValueText(entity.drugDosName);
        kvDrugPackage.setValueText(entity.packUnitName);
        kvDrugPrice.setValueText(entity.price);
        kvDrugFrequency.setValueText(entity.freqMedName);
        kvDrugWay.setValueText(entity.routeAdmiName);

        // The antibiotic, injection, anesthesia and monitor flags are turned into display text
        // here; the other rows show their fields as given.
        kvDrugAntibiotic.setValueText(DataUtils.isOrNot(entity.isAntibiotics));
        kvDrugInjection.setValueText(DataUtils.isOrNot(entity.isInjection));
        kvDrugHocus.setValueText(DataUtils.isOrNot(entity.isAnesthesia));
        kvDrugControl.setValueText(DataUtils.isOrNot(entity.isMonitor));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drug_intro;
    }

    @OnClick(R.id.kv_drug_intro)
    public void onViewClicked() {
        // The page is titled 药品说明书 and its content comes from the loaded detail: a tap before
        // the detail has loaded (or when it failed) opens nothing.
        if (drugEntity == null) {
            return;
        }
        // The web page receives the detail's content field exactly as the server returned it.
        UIUtils.startWebActivity("药品说明书", drugEntity.content);
    }
}
