/*
 * Edits the list of drugs for a new prescription. Each row shows a ReqDrugs item and writes every
 * edit back into that same item object. Dosage and days are written through text listeners, the
 * count through AmountView, and route and frequency through popup lists fetched from Api. watch
 * keeps one listener per field by storing it in the field's tag. setNewData keeps the existing
 * item objects for drugs already listed, so values typed earlier survive a refresh.
 */
package com.ellafen.demo.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import com.ellafen.common.utils.DeviceUtils;
import com.ellafen.common.widget.SimpleOnTextChangeListener;
import com.ellafen.common.widget.XEditText;
import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqCreatePrescribe;
import com.ellafen.demo.api.request.ReqType;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.base.BaseGuideAdapter;
import com.ellafen.demo.bean.SelectDrugListEntity;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.utils.UIUtils;
import com.ellafen.demo.utils.ViewHelper;
import com.ellafen.demo.widget.AmountView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 创建处方 药物列表适配器
 */
public class PrescribeDrugAdapter extends BaseGuideAdapter<ReqCreatePrescribe.ReqDrugs, ViewHelper> {

    public PrescribeDrugAdapter() {
        super(R.layout.item_prescribe_drug);
    }

    @Override
    protected void convert(ViewHelper helper, ReqCreatePrescribe.ReqDrugs item) {
        XEditText etDosage = helper.getView(R.id.et_dosage);
        XEditText etUseDay = helper.getView(R.id.et_use_days);
        // A recycled row still holds the listeners of the item it showed before: they go before any
        // text is set here, so they write into no other item.
        watch(etDosage, null);
        watch(etUseDay, null);
        helper.setText(R.id.tv_drug_name, item.drugName);

        AmountView amountView = helper.getView(R.id.amount_view);
        // The count is shown before the amount listener is replaced below, so this set does not
        // reach the new listener.
        amountView.setCurrentAmount(item.getNumber());

        helper.setText(R.id.tv_drug_unit, item.drugUnit);

        helper.setValueText(R.id.kv_drug_spec, item.drugSpec);
        helper.setValueText(R.id.kv_drug_unit, item.drugUnit);

        helper.setText(R.id.et_usage, item.usage);
        helper.setText(R.id.tv_dose_unit, item.doseUnit);
        helper.setText(R.id.tv_frequency, item.frequency);

        // Days are set while the field has no listener, so this text is not written back into the
        // item.
        helper.setText(R.id.et_use_days, item.useDay);

        TextView etUsage = helper.getView(R.id.et_usage);
        TextView tvFrequence = helper.getView(R.id.tv_frequency);

        // Opens the drug's instructions (item.intro) in a web page with a fixed title.
        helper.getView(R.id.kv_drug_intro).setOnClickListener(v -> {
            //跳转详情
            UIUtils.startWebActivity("药品说明书", item.intro);
        });

        // Each tap sends a new request, and the popup opens only when the response arrives. Any
        // type other than "YYPC" leads to the route popup.
        etUsage.setOnClickListener(v -> {
            requestDrugListData("ROUTE_ADMI", item, etUsage);
        });
        tvFrequence.setOnClickListener(v -> {
            // The frequency view is made focusable and given focus before the list loads.
            tvFrequence.setFocusableInTouchMode(true);
            tvFrequence.requestFocus();
            requestDrugListData("YYPC", item, tvFrequence);
        });

        // An empty dosage defaults to the unit measure, which is then copied into the item because
        // no listener is attached yet. For example, dosage "" with unitMeasure "1" shows 1, and
        // item.dosage becomes "1".
        if (!TextUtils.isEmpty(item.dosage)) {
            etDosage.setText(item.dosage);
        } else {
            //设置默认值 与单位一致
            etDosage.setText(item.unitMeasure);
            item.dosage = etDosage.getText().toString();
        }
        // The field already shows item.useDay from the earlier setText. Reading it back turns a
        // null useDay into "", because a TextView shows null as empty text.
        if (!TextUtils.isEmpty(item.useDay)) {
            etUseDay.setText(item.useDay);
        } else {
            item.useDay = etUseDay.getText().toString();
        }
        //用量修改监听
        watch(etDosage, new SimpleOnTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                item.dosage = etDosage.getText().toString();
            }
        });
        watch(etUseDay, new SimpleOnTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                item.useDay = etUseDay.getText().toString();
            }
        });

        //数量修改监听
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                item.number = String.valueOf(amount);
            }
        });
    }


    /**
     * Gives the field this text listener (none for null) in place of the one set on its last bind,
     * which the view keeps as its tag.
     */
    static void watch(TextView field, TextWatcher watcher) {
        // The field's tag must hold only the TextWatcher set by watch, because it is cast back
        // here. On a first bind the tag is null, and removing null does nothing.
        field.removeTextChangedListener((TextWatcher) field.getTag());
        field.setTag(watcher);
        if (watcher != null) {
            field.addTextChangedListener(watcher);
        }
    }

    /**
     * 请求获取下拉列表数据
     *
     * @param type YYPC 用药频次，其余为给药途径
     */
    private void requestDrugListData(final String type, ReqCreatePrescribe.ReqDrugs item, TextView textView) {
        // The item and view captured at the tap receive the choice; the popup is shown only
        // through onSuccess.
        Api.getInstanceService().getSelectDrugList(ReqType.create(type))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseBoxSubscriber<List<SelectDrugListEntity>>() {
                    @Override
                    public void onSuccess(List<SelectDrugListEntity> results) {
                        if ("YYPC".equals(type)) {
                            showFrequencyPopupWindow(results, item, textView);
                        } else {
                            showUsagePopupWindow(results, item, textView);
                        }
                    }
                });
    }


    private void showFrequencyPopupWindow(List<SelectDrugListEntity> results, ReqCreatePrescribe.ReqDrugs item, TextView textView) {
        // The popup is attached to the activity AppManager reports as current. It lists results,
        // and a choice writes the name to the view and item.frequency, and the code to
        // item.freqMedCode.
        final ListPopupWindow frequencyPopupWindow = new ListPopupWindow(AppManager.get().getCurrentActivity());
        final SortAdapter frequencyAdapter = new SortAdapter(AppManager.get().getCurrentActivity(), android.R.layout.simple_list_item_1, results);
        frequencyPopupWindow.setAdapter(frequencyAdapter);
        frequencyPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textView.setText(frequencyAdapter.getItem(position).name);
                item.frequency = frequencyAdapter.getItem(position).name;
                item.freqMedCode = frequencyAdapter.getItem(position).code;
                frequencyPopupWindow.dismiss();
            }
        });
        frequencyPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // The popup opens 1dp below the tapped view, is as wide as that view and 200dp high. It is
        // modal, so touches outside it do not reach the views behind.
        frequencyPopupWindow.setAnchorView(textView);
        frequencyPopupWindow.setVerticalOffset(DeviceUtils.dipToPX(1));
        frequencyPopupWindow.setWidth(textView.getWidth());
        frequencyPopupWindow.setHeight(DeviceUtils.dipToPX(200));
        frequencyPopupWindow.setModal(true);
        frequencyPopupWindow.show();

    }

    private void showUsagePopupWindow(List<SelectDrugListEntity> results, ReqCreatePrescribe.ReqDrugs item, TextView textView) {
        // Works like the frequency popup, but a choice fills item.usage and item.routeAdmiCode.
        final ListPopupWindow usagePopupWindow = new ListPopupWindow(AppManager.get().getCurrentActivity());
        final SortAdapter usageAdapter = new SortAdapter(AppManager.get().getCurrentActivity(), android.R.layout.simple_list_item_1, results);
        usagePopupWindow.setAdapter(usageAdapter);
        usagePopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                textView.setText(usageAdapter.getItem(position).name);
                item.usage = usageAdapter.getItem(position).name;
                item.routeAdmiCode = usageAdapter.getItem(position).code;
                usagePopupWindow.dismiss();
            }
        });
        usagePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        usagePopupWindow.setAnchorView(textView);
        usagePopupWindow.setVerticalOffset(DeviceUtils.dipToPX(1));
        usagePopupWindow.setWidth(textView.getWidth());
        usagePopupWindow.setHeight(DeviceUtils.dipToPX(200));
        usagePopupWindow.setModal(true);
        usagePopupWindow.show();
    }

    @Override
    public void setNewData(List<ReqCreatePrescribe.ReqDrugs> newData) {
        // The current list is read before the merge so that each new entry can be matched against
        // it.
        List<ReqCreatePrescribe.ReqDrugs> data = getData();
        // A null list clears the adapter.
        if (newData == null) {
            super.setNewData(null);
            return;
        }
        // The result follows newData's order and drops old items that are no longer in it. For
        // example, old [A (edited), B] and new [A2, C], where A2 equals A, become [A (edited), C].
        // No scheduler is applied, so this runs synchronously, and the list is set before the
        // method returns.
        Observable.fromIterable(newData)
                .map(input -> {
                    // indexOf relies on ReqDrugs.equals; without an override of equals, only the
                    // same instance matches.
                    int index = data.indexOf(input);
                    if (index != -1) {
                        //已存在则沿用原有数据
                        return data.get(index);
                    } else {
                        return input;
                    }
                })
                .toList()
                .subscribe(list -> {
                    //有新药品加入时直接刷新列表
                    PrescribeDrugAdapter.super.setNewData(list);
                });
    }

    @Override
    public void initEmpty(TextView empty, TextView mBtnEmpty) {

    }

    /**
     * A plain list adapter for the two popups. It shows each entry's name in small dark text on
     * white and reuses the row views.
     */
    static class SortAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private int res;
        private List<SelectDrugListEntity> list;

        public SortAdapter(Context context, int resource, List<SelectDrugListEntity> results) {
            inflater = LayoutInflater.from(context);
            res = resource;
            list = results;
        }

        @Override
        public int getCount() {
            // Requires a non-null results list.
            return list.size();
        }

        @Override
        public SelectDrugListEntity getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A row is inflated only when none is recycled; a recycled row just gets new text.
                convertView = inflater.inflate(res, null);
            }
            TextView tv = convertView.findViewById(android.R.id.text1);
            tv.setText(getItem(position).name);
            tv.setTextColor(0xff343434);
            tv.setTextSize(10);
            convertView.setBackgroundColor(Color.WHITE);
            return convertView;
        }
    }
}
