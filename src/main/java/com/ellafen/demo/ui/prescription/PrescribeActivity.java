/*
 * Builds a prescription from chosen diseases, drugs and taboo states, then submits it. Diseases
 * and drugs are picked on other screens started for result with codes 102 and 101. The lists those
 * screens return replace the adapters' data, and commit reads the adapters. With
 * return_for_correction set, requestData loads an existing prescription, and echo fills the
 * adapters and adopts its id, orderId and type. Commit validates the rows, sends copies with the
 * dosage unit appended, maps taboo states from the taboo adapter and posts the request.
 */
package com.ellafen.demo.ui.prescription;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.common.widget.RxToast;
import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqCreatePrescribe;
import com.ellafen.demo.api.request.ReqCreatePrescribe.ReqDrugs;
import com.ellafen.demo.api.request.ReqId2;
import com.ellafen.demo.base.BaseAct;
import com.ellafen.demo.bean.DiseaseEntity;
import com.ellafen.demo.bean.PrescribeDetailEntity;
import com.ellafen.demo.bean.TabooBean;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.ui.adapter.DiseaseAdapter;
import com.ellafen.demo.ui.adapter.PrescribeDrugAdapter;
import com.ellafen.demo.ui.adapter.TabooAdapter;
import com.ellafen.demo.utils.DataUtils;
import com.ellafen.demo.utils.LogUtils;
import com.ellafen.demo.widget.ShadowButton;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PrescribeActivity extends BaseAct {
    @BindView(R.id.tv_add_disease)
    TextView tvAddDisease;
    @BindView(R.id.tag_disease)
    TagFlowLayout tagDisease;
    @BindView(R.id.tv_add_drug)
    TextView tvAddDrug;
    @BindView(R.id.rcv_drug)
    RecyclerView rcvDrug;
    @BindView(R.id.btn_commit)
    ShadowButton btnCommit;
    @BindView(R.id.rcv_taboo)
    RecyclerView rcv_taboo;

    private TabooAdapter tabooAdapter;
    private PrescribeDrugAdapter drugAdapter;
    private DiseaseAdapter diseaseAdapter;
    /**
     * Replaced at the start of each commit, so values from an earlier failed attempt do not carry
     * over.
     */
    private ReqCreatePrescribe reqCreatePrescribe = new ReqCreatePrescribe();
    private String id = "";
    private String orderId = "";
    private String type = "";
    /**
     * The full taboo list from the server; it stays null until that request returns, which the
     * add-taboo branch checks.
     */
    private List<TabooBean> tabooBeanList;
    /**
     * The first add-taboo press removes already shown rows, such as those from a loaded
     * prescription, from the pool; later presses only take from the pool.
     */
    private boolean isFirstAdd = true;
    private boolean returnForCorrection;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prescribe;
    }

    @Override
    protected void initEvent() {
        id = getIntent().getStringExtra("id");
        // The "entity" extra carries the order id on this screen.
        orderId = getIntent().getStringExtra("entity");
        type = getIntent().getStringExtra("type");
        returnForCorrection = getIntent().getBooleanExtra("return_for_correction", false);
        //禁忌的适配器
        rcv_taboo.setLayoutManager(new LinearLayoutManager(this));
        tabooAdapter = new TabooAdapter();
        tabooAdapter.bindToRecyclerView(rcv_taboo);
        //药品的适配器
        rcvDrug.setLayoutManager(new LinearLayoutManager(this));
        drugAdapter = new PrescribeDrugAdapter();
        drugAdapter.bindToRecyclerView(rcvDrug);
        //疾病的适配器
        diseaseAdapter = new DiseaseAdapter();
        tagDisease.setAdapter(diseaseAdapter);
    }

    @Override
    protected boolean isFixKeyboard() {
        return true;
    }

    @Override
    public void requestData() {
        super.requestData();
        Api.getInstanceService().getTabooBeanList().compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<List<TabooBean>>() {

                    @Override
                    public void onSuccess(List<TabooBean> results) {
                        tabooBeanList = results;
                        // The adapter gets its own copy to use as the pool that add-taboo
                        // consumes, while tabooBeanList keeps the full set for the row limit.
                        tabooAdapter.setTabooBeanList(new ArrayList<>(results));
                        LogUtils.e(TAG,"tabooBeanList:" + tabooBeanList.toString());
                    }
                });
        // Both requests run at the same time; taboos stored on the prescription are appended as
        // rows next to whatever the adapter already shows.
        if (returnForCorrection) {
            Api.getInstanceService().getPrescribeDetail(ReqId2.create(id, orderId, type))
                    .compose(RxUtils.applySchedulers(PrescribeActivity.this)).subscribe(new ResponseBoxSubscriber<PrescribeDetailEntity>() {
                @Override
                public void onSuccess(PrescribeDetailEntity results) {
                    echo(results);
                    if (!results.taboos.isEmpty()) {
                            tabooAdapter.addData(results.taboos);
                        }
                }
            });
        }
    }

    private void echo(PrescribeDetailEntity results) {
        // Some openers give only the prescription id (the result screen, notices), others only the
        // order: the resubmit takes them from the loaded prescription.
        id = results.id;
        orderId = results.orderId;
        if (TextUtils.isEmpty(type)) {
            type = results.type;
        }
        List<ReqDrugs> drugs = new ArrayList<>();
        for (PrescribeDetailEntity.DrugsBean drugsBean : results.drugs) {
            ReqDrugs reqDrugs = new ReqDrugs();
            reqDrugs.drugId = drugsBean.drugId;
            reqDrugs.freqMedCode = drugsBean.freqMedCode;
            reqDrugs.routeAdmiCode = drugsBean.routeAdmiCode;
            reqDrugs.number = drugsBean.number;
            reqDrugs.useDay = drugsBean.useDay;
            // The stored dosage carries its unit ("5mg"); the row edits the number alone, and the
            // submit adds the unit again.
            String unit = drugsBean.doseUnit == null ? "" : drugsBean.doseUnit;
            // For example, dosage "5mg" with doseUnit "mg" becomes "5". A null unit becomes "" and
            // leaves the dosage whole, and a dosage not ending in the unit is kept as it is.
            reqDrugs.dosage = drugsBean.dosage != null && drugsBean.dosage.endsWith(unit)
                    ? drugsBean.dosage.substring(0, drugsBean.dosage.length() - unit.length()) : drugsBean.dosage;
            reqDrugs.drugName = drugsBean.name;
            reqDrugs.drugUnit = drugsBean.packUnitName;
            reqDrugs.drugSpec = drugsBean.size;
            reqDrugs.frequency = drugsBean.freqMedName;
            reqDrugs.usage = drugsBean.routeAdmiName;
            reqDrugs.intro = drugsBean.content;
            reqDrugs.doseUnit = drugsBean.doseUnit;
            reqDrugs.unitMeasure = drugsBean.unitMeasure;
            drugs.add(reqDrugs);
        }
        drugAdapter.setNewData(drugs);



        List<DiseaseEntity> checkDiseaseData = new ArrayList<>();
        for (PrescribeDetailEntity.DiseasesBean bean : results.diseases) {
            DiseaseEntity diseaseEntity = new DiseaseEntity();
            // Marked checked because this list becomes the starting selection handed to the
            // disease picker.
            diseaseEntity.isCheck = true;
            diseaseEntity.name = bean.diseaseName;
            diseaseEntity.code = bean.diseaseCode;
            checkDiseaseData.add(diseaseEntity);
        }
        diseaseAdapter.setData(checkDiseaseData);
    }

    @OnClick({R.id.tv_add_disease, R.id.tv_add_drug, R.id.tv_add_taboo, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Read before the switch so that every branch sees the current rows; the pickers receive
        // these lists as their starting selection.
        List<ReqDrugs> checkDrugData = drugAdapter.getData();
        List<DiseaseEntity> checkDiseaseData = diseaseAdapter.getData();
        switch (view.getId()) {
            default:
                break;
            case R.id.tv_add_disease:
                // Request code 102 routes the picker's result to the disease case in
                // onActivityResult.
                startActivityForResult(new Intent(PrescribeActivity.this, DiseaseListActivity.class).putExtra("entity", (Serializable) checkDiseaseData), 102);
                break;
            case R.id.tv_add_drug:
                startActivityForResult(new Intent(PrescribeActivity.this, DrugListActivity.class).putExtra("entity", (Serializable) checkDrugData), 101);
                break;
            case R.id.tv_add_taboo:
                if(tabooBeanList != null && tabooBeanList.size() >= 1) {
                    // The rows may not outnumber the taboo kinds: with 4 kinds, a fifth press
                    // after 4 rows only shows the limit toast.
                    if (tabooAdapter.getData().size() > (tabooBeanList.size() - 1)) {
                        RxToast.normal(getString(R.string.have_to_max_number));
                        return;
                    }
                    // The removals below change the list the adapter returns, so each press
                    // consumes one kind from the pool.
                    List<TabooBean> remainingTaboos = tabooAdapter.getTabooBeanList();
                    if(isFirstAdd) {
                        isFirstAdd = false;
                        remainingTaboos.removeAll(tabooAdapter.getData());
                    }
                    // Takes the first remaining kind and drops it from the pool, so the same kind
                    // is not offered twice.
                    tabooAdapter.addData(remainingTaboos.get(0));
                    remainingTaboos.remove(0);
                } else {
                    RxToast.normal(getString(R.string.no_taboo_message));
                }
                break;
            case R.id.btn_commit:
                reqCreatePrescribe = new ReqCreatePrescribe();
                if (DataUtils.isEmpty(checkDiseaseData)) {
                    RxToast.normal("请选择疾病");
                    return;
                }
                if (DataUtils.isEmpty(checkDrugData)) {
                    RxToast.normal("请选择药品");
                    return;
                }
                // Every row needs days, dosage, frequency code and route code; one incomplete row
                // blocks the whole submit.
                for (ReqDrugs reqDrugs : checkDrugData) {
                    if (TextUtils.isEmpty(reqDrugs.useDay) || TextUtils.isEmpty(reqDrugs.dosage) ||
                            TextUtils.isEmpty(reqDrugs.freqMedCode) || TextUtils.isEmpty(reqDrugs.routeAdmiCode)) {
                        RxToast.showToast("请输入药品信息");
                        return;
                    }
                }

                // Disease codes are rebuilt from the adapter here, so any codes stored on an
                // earlier request are not used.
                List<String> checkDiseaseCode = new ArrayList<>();
                for (DiseaseEntity diseaseEntity : checkDiseaseData) {
                    checkDiseaseCode.add(diseaseEntity.code);
                }
                reqCreatePrescribe.diseaseCodes = checkDiseaseCode;
                List<ReqDrugs> sentDrugs = new ArrayList<>();
                for (ReqDrugs drugs : checkDrugData) {
                    // Copies are sent, the rows keep the number: dosage "5" with doseUnit "mg" goes
                    // as "5mg", and again as "5mg" on a second submit.
                    ReqDrugs sent = new Gson().fromJson(new Gson().toJson(drugs), ReqDrugs.class);
                    sent.dosage = drugs.dosage + drugs.doseUnit;
                    sentDrugs.add(sent);
                }
                reqCreatePrescribe.id = id;
                reqCreatePrescribe.orderId = orderId;
                reqCreatePrescribe.type = type;
                reqCreatePrescribe.drugs = sentDrugs;
                // Each known key in the taboo map sets its field, and an empty value sends null;
                // with an empty map, all four fields are sent as null.
                if (tabooAdapter.getTabooHashMap().size() > 0) {
                    Iterator<Map.Entry<String, String>> iterator = tabooAdapter.getTabooHashMap().entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> next = iterator.next();
                        if ("kidneyStatus".equals(next.getKey())) {
                            if (!TextUtils.isEmpty(next.getValue())) {
                                reqCreatePrescribe.kidneyStatus = next.getValue();
                            } else {
                                reqCreatePrescribe.kidneyStatus = null;
                            }
                        }

                        if ("liverStatus".equals(next.getKey())) {
                            if (!TextUtils.isEmpty(next.getValue())) {
                                reqCreatePrescribe.liverStatus = next.getValue();
                            } else {
                                reqCreatePrescribe.liverStatus = null;
                            }
                        }

                        if ("womanStatus".equals(next.getKey())) {
                            if (!TextUtils.isEmpty(next.getValue())) {
                                reqCreatePrescribe.womanStatus = next.getValue();
                            } else {
                                reqCreatePrescribe.womanStatus = null;
                            }
                        }

                        if ("allegeName".equals(next.getKey())) {
                            if (!TextUtils.isEmpty(next.getValue())) {
                                reqCreatePrescribe.allegeName = next.getValue();
                            } else {
                                reqCreatePrescribe.allegeName = null;
                            }
                        }

                    }
                } else {
                    reqCreatePrescribe.kidneyStatus = null;
                    reqCreatePrescribe.liverStatus = null;
                    reqCreatePrescribe.womanStatus = null;
                    reqCreatePrescribe.allegeName = null;
                }


                Api.getInstanceService().commitPrescribe(reqCreatePrescribe).compose(RxUtils.applySchedulers(PrescribeActivity.this))
                        .subscribe(new ResponseBoxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // The detail screen is opened by order id and type with an empty
                        // prescription id, and this screen stays open.
                        PrescribeDetailActivity.start("", orderId, type);
                    }
                });

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of a picker, leaves the current rows untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102:
                    List<String> checkDiseaseCode = new ArrayList<>();
                    List<DiseaseEntity> checkDiseaseData = (List<DiseaseEntity>) data.getSerializableExtra("result");
                    for (DiseaseEntity diseaseEntity : checkDiseaseData) {
                        checkDiseaseCode.add(diseaseEntity.code);
                    }
                    reqCreatePrescribe.diseaseCodes = checkDiseaseCode;
                    diseaseAdapter.setData(checkDiseaseData);
                    break;
                case 101:
                    List<ReqDrugs> list = (List<ReqDrugs>) data.getSerializableExtra("result");
                    // The drug picker returns the full selection, including rows that were already
                    // here, serialized with their edited values, so it replaces the rows rather
                    // than appending to them.
                    drugAdapter.setNewData(list);
                    break;
            }
        }

    }

}
