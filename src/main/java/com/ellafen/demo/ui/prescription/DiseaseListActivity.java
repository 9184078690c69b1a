/*
 * A searchable multi-select disease picker that returns the chosen diseases to its caller. The
 * starting selection arrives as the "entity" extra and is held in checkDiseaseData, which setData,
 * onItemClick, setCountInfo and the confirm handler all read or change. The presenter loads each
 * page using getKeyword as the filter. That page then goes through setData, which marks rows whose
 * code matches a selected entry before handing them to the base list. Confirming sends the
 * selection back as the "result" extra with RESULT_OK.
 */
package com.ellafen.demo.ui.prescription;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.common.utils.InputMethodUtils;
import com.ellafen.common.widget.RxToast;
import com.ellafen.common.widget.SimpleOnTextChangeListener;
import com.ellafen.common.widget.XEditText;
import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseSearchLCEAct;
import com.ellafen.demo.bean.DiseaseEntity;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.utils.DataUtils;
import com.ellafen.demo.utils.ViewHelper;
import com.ellafen.demo.widget.ShadowButton;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DiseaseListActivity extends BaseSearchLCEAct<DiseaseEntity, DiseaseListPresenter> {
    @BindView(R.id.et_search)
    XEditText etSearch;
    @BindView(R.id.rcv_disease)
    RecyclerView rcvDisease;
    @BindView(R.id.btn_confirm)
    ShadowButton btnConfirm;

    /**
     * Current selection; it is never null after initEvent, because a missing extra is replaced by
     * an empty list.
     */
    private List<DiseaseEntity> checkDiseaseData;

    @Override
    protected void initEvent() {
        super.initEvent();
        checkDiseaseData = (List<DiseaseEntity>) getIntent().getSerializableExtra("entity");
        if (checkDiseaseData == null) {
            checkDiseaseData = new ArrayList<>();
        }

        etSearch.addTextChangedListener(new SimpleOnTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box reloads the unfiltered list straight away, while typed text is
                // not searched until the keyboard's search action fires.
                if (TextUtils.isEmpty(s)) {
                    requestData();
                }
            }
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodUtils.hideSoftInput(this);
                requestData();
                // Returning true consumes the search action; other actions fall through to the
                // default handling.
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initEmpty(TextView emptyView) {

    }

    @Override
    protected RecyclerView createRecycler() {
        return rcvDisease;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_disease;
    }

    @Override
    protected void convert(ViewHelper helper, DiseaseEntity item) {
        helper.setText(R.id.tv_disease_name, item.name);
        // The row's selected state is what shows it as checked.
        helper.setSelected(R.id.tv_disease_name, item.isCheck);
    }

    /**
     * Pairs every selected entry with every loaded row of the same code and sets that row's
     * isCheck, so a selection made earlier stays visible after a search or a new page. toList
     * waits for all pairs, and only then does the subscriber refresh the count and pass the whole
     * page on. With an empty selection, toList still emits an empty list, so the page is shown as
     * usual. Example: with selection {A01} and page rows A01 and B02, only A01 is marked.
     */
    @Override
    public void setData(List<DiseaseEntity> data, boolean pullToRefresh) {
        //判断哪些是选中的
        Observable.fromIterable(checkDiseaseData)
                .flatMap(entity -> Observable.fromIterable(data)
                        .filter(item -> item.code.equals(entity.code))
                )
                .map(entity -> {
                    // Changes the loaded row in place, and super.setData receives that same data
                    // list, so convert sees the mark.
                    entity.isCheck = true;
                    return entity;
                })
                .compose(RxUtils.applySchedulers(this))
                .toList()
                .subscribe(val -> {
                    setCountInfo();
                    DiseaseListActivity.super.setData(data, pullToRefresh);
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_disease_list;
    }

    @Override
    protected void onItemClick(View view, DiseaseEntity entity) {
        // Flips the row first, then syncs the list. A now-checked row is added only when indexOf
        // finds no match, and a now-unchecked one is removed only when it does, so repeated taps
        // never add twice or remove a missing entry.
        entity.isCheck = !entity.isCheck;
        int index = checkDiseaseData.indexOf(entity);
        if (entity.isCheck && index == -1) {
            checkDiseaseData.add(entity);
        } else if (!entity.isCheck && index != -1) {
            checkDiseaseData.remove(index);
        }
        setCountInfo();
        // Refreshes the whole list, since the changed row is not tracked by position.
        getAdapter().notifyDataSetChanged();
    }

    private void setCountInfo() {
        int count = checkDiseaseData.size();
        // Example: three selected entries give "确定（3）"; none gives the plain label.
        if (count == 0) {
            btnConfirm.setText("确定");
        } else {
            btnConfirm.setText(String.format("确定（%d）", count));
        }
    }

    @Override
    public DiseaseListPresenter createPresenter() {
        return new DiseaseListPresenter();
    }

    @Override
    public String getKeyword() {
        return etSearch.getText().toString();
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // An empty selection keeps the page open with a prompt instead of returning.
        if (DataUtils.isEmpty(checkDiseaseData)) {
            RxToast.normal("请选择疾病");
            return;
        }
        // The whole selection list is put as a single Serializable extra.
        setResult(Activity.RESULT_OK, new Intent().putExtra("result", (Serializable) checkDiseaseData));
        finish();
    }
}
