/*
 * Shows a prescription's detail and lets the user sign it and submit it. initEvent reads the id,
 * order id and type from the launching intent and attaches adapters. requestData then fetches the
 * detail with those three values, and renderDetail fills the drug list, disease tags, sign status,
 * signet image and commit button. The taboo card is shown or hidden by whether the taboo list is
 * empty. The loaded entity is the state both tap handlers depend on: signing reloads the detail,
 * and a successful submit opens the result screen and closes this screen and the entry screen.
 */
package com.ellafen.demo.ui.prescription;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.demo.App;
import com.ellafen.demo.R;
import com.ellafen.demo.annotation.SingleClick;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqId;
import com.ellafen.demo.api.request.ReqId2;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.base.BaseAct;
import com.ellafen.demo.bean.PrescribeDetailEntity;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.ui.adapter.Disease2Adapter;
import com.ellafen.demo.ui.adapter.PrescribeDrug2Adapter;
import com.ellafen.demo.ui.adapter.TabooDetailActAdapter;
import com.ellafen.demo.widget.ShadowButton;
import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PrescribeDetailActivity extends BaseAct {

    @BindView(R.id.tag_disease)
    TagFlowLayout tagDisease;
    @BindView(R.id.rcv_drug)
    RecyclerView rcvDrug;
    @BindView(R.id.tv_auth_status)
    TextView tvAuthStatus;
    @BindView(R.id.iv_auth_img)
    ImageView ivAuthImg;
    @BindView(R.id.btn_commit)
    ShadowButton btnCommit;
    @BindView(R.id.rcv_taboo)
    RecyclerView rcv_taboo;
    @BindView(R.id.cd_taboo)
    CardView cd_taboo;

    private Disease2Adapter diseaseAdapter;
    private PrescribeDrug2Adapter drugAdapter;
    private TabooDetailActAdapter tabooDetailActAdapter;


    PrescribeDetailEntity prescribeDetailEntity;

    private String id;
    private String orderId;
    private String type;

    /**
     * The order id travels under the extra key "entity", and initEvent reads it back from the same
     * key, so both places must change together.
     */
    public static void start(String id, String orderId, String type) {
        Intent intent = new Intent(App.getAppContext(), PrescribeDetailActivity.class)
                        .putExtra("id", id)
                        .putExtra("entity", orderId)
                        .putExtra("type", type);
        AppManager.get().startActivity(intent);
    }

    @Override
    protected void initEvent() {
        // An extra missing from the intent comes back null and is passed on to ReqId2.create
        // unchanged.
        id = getIntent().getStringExtra("id");
        orderId = getIntent().getStringExtra("entity");
        type = getIntent().getStringExtra("type");

        rcvDrug.setLayoutManager(new LinearLayoutManager(this));
        // Adapters are created without data here; the success path of requestData supplies their
        // lists.
        drugAdapter = new PrescribeDrug2Adapter();
        drugAdapter.bindToRecyclerView(rcvDrug);

        tabooDetailActAdapter = new TabooDetailActAdapter();
        rcv_taboo.setLayoutManager(new LinearLayoutManager(this));
        tabooDetailActAdapter.bindToRecyclerView(rcv_taboo);

        diseaseAdapter = new Disease2Adapter();
        tagDisease.setAdapter(diseaseAdapter);
    }

    @Override
    public void requestData() {
        // Only onSuccess is overridden, so after a failed load the views and prescribeDetailEntity
        // keep whatever they held before.
        Api.getInstanceService()
                .getPrescribeDetail(ReqId2.create(id, orderId, type))
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<PrescribeDetailEntity>() {
                    @Override
                    public void onSuccess(PrescribeDetailEntity results) {
                        renderDetail(results);
                        // Taboos are applied outside renderDetail. With an empty list the whole
                        // card is hidden and the adapter keeps its earlier rows, because
                        // setNewData is not called.
                        if(results.taboos.isEmpty()){
                            cd_taboo.setVisibility(View.GONE);
                        }else{
                            cd_taboo.setVisibility(View.VISIBLE);
                            tabooDetailActAdapter.setNewData(results.taboos);
                        }
                    }
                });

    }

    private void renderDetail(PrescribeDetailEntity results) {
        // Kept for the click handlers, which do nothing while it is null. It stays null until the
        // first successful load.
        this.prescribeDetailEntity = results;

        drugAdapter.setNewData(results.drugs);
        diseaseAdapter.setData(results.diseases);

        // The sign label is tappable only while the entity reports it unsigned. Once a reload
        // reports it signed, the view is disabled and stops delivering taps to onViewClicked.
        tvAuthStatus.setEnabled(results.isNotSign());
        tvAuthStatus.setText(results.isNotSign() ? "未认证" : "已认证");

        // The button style follows isCanCommit, and onViewClicked checks the same flag again, so a
        // button drawn with style 0 still submits nothing.
        btnCommit.setBtnBg(results.isCanCommit() ? 1 : 0);

        // With a null or empty signet URL no image load happens, and the image view keeps its
        // previous content.
        if (!TextUtils.isEmpty(results.doctorSignet)) {
            Glide.with(this)
                    .load(results.doctorSignet)
                    .into(ivAuthImg);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prescribe_detail;
    }

    @SingleClick
    @OnClick({R.id.tv_auth_status, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Neither tap does anything before the detail has loaded (or when it failed).
        if (prescribeDetailEntity == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_commit:
                if (!prescribeDetailEntity.isCanCommit()) {
                    return;
                }

                // Submits with only the loaded entity's id and an empty order id and type, unlike
                // requestData, which sends all three intent values.
                Api.getInstanceService()
                        .commitPrescribeResult(ReqId2.create(prescribeDetailEntity.id,"",""))
                        .compose(RxUtils.applySchedulers(this))
                        .subscribe(new ResponseBoxSubscriber<Object>() {
                            @Override
                            public void onSuccess(Object results) {
                                // The result screen gets the same id with an empty order id and
                                // type. The entry screen is then closed through AppManager, and
                                // this screen finishes.
                                Intent intent = new Intent(App.getAppContext(), PrescribeResultActivity.class)
                                        .putExtra("id", prescribeDetailEntity.id)
                                        .putExtra("entity", "")
                                        .putExtra("type", "");
                                AppManager.get().startActivity(intent);
                                AppManager.get().killActivity(PrescribeActivity.class);
                                finish();
                            }
                        });
                break;
            case R.id.tv_auth_status:
                // Signing sends only the entity id.
                Api.getInstanceService()
                        .prescribeSign(ReqId.create(prescribeDetailEntity.id))
                        .compose(RxUtils.applySchedulers(this))
                        .subscribe(new ResponseBoxSubscriber<String>() {
                            @Override
                            public void onSuccess(String results) {
                                // An empty or null reply is treated as no change. Otherwise the
                                // detail is fetched again after 100 ms, so the label, its enabled
                                // state and the commit button follow the new sign state.
                                if (!TextUtils.isEmpty(results)) {

                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            requestData();
                                        }
                                    }, 100);
                                }

                            }
                        });
                break;
        }
    }

}
