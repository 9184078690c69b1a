/*
 * Shows a searchable, paged list of drugs in which the user ticks drugs to add to a prescription,
 * and returns the whole selection to the caller. The starting selection arrives as a serialized
 * list under "entity" and lives in checkDrugData. Each tick updates it through refreshCheckData,
 * and confirm sends it back under "result" with RESULT_OK. Every loaded page passes through
 * setData, which marks rows that are already selected before the base class shows them. The
 * presenter pulls the search text through getKeyword on each load.
 */
package com.ellafen.demo.ui.prescription;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.common.log.CDLog;
import com.ellafen.common.utils.InputMethodUtils;
import com.ellafen.common.widget.RxToast;
import com.ellafen.common.widget.SimpleOnTextChangeListener;
import com.ellafen.common.widget.XEditText;
import com.ellafen.demo.R;
import com.ellafen.demo.api.request.ReqCreatePrescribe;
import com.ellafen.demo.base.BaseSearchLCEAct;
import com.ellafen.demo.bean.DrugEntity;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.utils.DataUtils;
import com.ellafen.demo.utils.ViewHelper;
import com.ellafen.demo.widget.ShadowButton;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DrugListActivity extends BaseSearchLCEAct<DrugEntity, DrugListPresenter> {

    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.rcv_disease)
    RecyclerView rcvDisease;
    @BindView(R.id.btn_confirm)
    ShadowButton btnConfirm;

    /**
     * The selection shared by row ticks, page marking, the button count and the confirm result; it
     * is never null after initEvent.
     */
    private List<ReqCreatePrescribe.ReqDrugs> checkDrugData;

    @Override
    protected void initEvent() {
        super.initEvent();
        getTitleView().setTitle("添加药品");
        etSearch.setHint("");
        // The caller may pass no list, in which case the screen starts with an empty selection.
        checkDrugData = (List<ReqCreatePrescribe.ReqDrugs>)  getIntent().getSerializableExtra("entity");
        if (checkDrugData == null) {
            checkDrugData = new ArrayList<>();
        }
        etSearch.addTextChangedListener(new SimpleOnTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Clearing the box reloads the unfiltered list; other typing does not search until
                // the keyboard's search action.
                if (TextUtils.isEmpty(text)) {
                    requestData();
                }
            }
        });
        etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Returning true consumes the search action; any other action returns false and keeps
            // its default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodUtils.hideSoftInput(DrugListActivity.this);
                requestData();
                return true;
            }
            return false;
        });
    }


    @Override
    public void setData(List<DrugEntity> drugEntities, boolean isReload) {
        // Marks drugs in the new page whose id matches an already selected drugId. The list is
        // shown only after this finishes, so rows appear already checked.
        Observable.fromIterable(checkDrugData).flatMap(it -> Observable.fromIterable(drugEntities)
                .filter(drugEntity -> drugEntity.id.equals(it.drugId))).map(it -> {
            it.isCheck = true;
            return it;
        }).compose(RxUtils.applySchedulers(DrugListActivity.this))
                .toList().subscribe(checkedDrugs -> {
            setCountInfo();
            super.setData(drugEntities, isReload);
        });
    }

    @Override
    protected void initEmpty(TextView tvEmptyView) {

    }

    @Override
    protected RecyclerView createRecycler() {
        return rcvDisease;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_drug;
    }

    @Override
    protected void convert(ViewHelper helper, DrugEntity entity) {
        helper.setText(R.id.tv_drug_name, entity.name);
        helper.setSelected(R.id.tv_drug_name, entity.isCheck);
        helper.setText(R.id.tv_spec, entity.size);
        helper.setSelected(R.id.iv_check, entity.isCheck);
        // A tick flips the row, syncs the selection and the count, then redraws every row so the
        // name and the check icon show the same state.
        helper.getView(R.id.iv_check).setOnClickListener(view -> {
            entity.isCheck = !entity.isCheck;
            refreshCheckData(entity);
            setCountInfo();
            getAdapter().notifyDataSetChanged();
        });
    }

    /**
     * 刷新数据
     */
    private void refreshCheckData(DrugEntity entity) {
        // The index decides both branches: add only when ticked and not found, remove only when
        // unticked and found, so repeating a state changes nothing.
        int indexOf = checkDrugData.indexOf(entity);
        CDLog.d(TAG, "refreshCheckData check: " + entity.isCheck + ", indexOf: " + indexOf);
        if (entity.isCheck && indexOf == -1) {
            checkDrugData.add(ReqCreatePrescribe.ReqDrugs.create(entity));
        } else if (!entity.isCheck && indexOf != -1) {
            checkDrugData.remove(indexOf);
        }
    }

    /**
     * 单个的操作数量
     */
    private void setCountInfo() {
        int count = checkDrugData.size();
        if (count == 0) {
            btnConfirm.setText("确定");
        } else {
            // For example, three selected drugs show "确定（3）", while none shows the plain label.
            btnConfirm.setText(String.format("确定（%d）", count));
        }
    }

    @Override
    protected void onItemClick(View view, DrugEntity entity) {
        // Only the drug id is passed, so opening the intro screen does not touch the selection.
        startActivity(new Intent(DrugListActivity.this, DrugIntroActivity.class)
                .putExtra("entity", entity.id));
    }

    @Override
    public DrugListPresenter createPresenter() {
        return new DrugListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_disease_list;
    }

    @Override
    public String getKeyword() {
        return etSearch.getText().toString();
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Confirm is blocked while nothing is selected, so the caller never gets an empty list
        // from this screen.
        if (DataUtils.isEmpty(checkDrugData)) {
            RxToast.normal("请选择药品");
            return;
        }
        // The list is serialized into the result intent, so the caller gets its own copy, which it
        // reads under "result".
        setResult(RESULT_OK, new Intent().putExtra("result", (Serializable) checkDrugData));
        finish();
    }
}
