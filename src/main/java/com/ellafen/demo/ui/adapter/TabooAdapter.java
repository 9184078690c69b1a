/*
 * Backs an editable list of taboo rows and keeps each row's answer in tabooHashMap, keyed by the
 * row's code. For SELECT rows the answer is the chosen option's code, and for TEXT rows it is the
 * trimmed typed text. addData seeds that map, convert binds each row from it and wires listeners
 * that write back into it, and two popups let the user swap a row's taboo or pick its option.
 * setTabooBeanList must run before any row's name is tapped or delete pressed, since both use the
 * lists it sets.
 */
package com.ellafen.demo.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ListPopupWindow;

import com.ellafen.common.utils.DeviceUtils;
import com.ellafen.common.widget.RxToast;
import com.ellafen.demo.R;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.base.BaseGuideAdapter;
import com.ellafen.demo.bean.MyTaboo;
import com.ellafen.demo.bean.TabooBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TabooAdapter extends BaseGuideAdapter<TabooBean, BaseViewHolder> {

    /**
     * Row code to answer; convert reads it on every bind, so a recycled view shows the row's own
     * entry rather than the previous row's.
     */
    private HashMap<String,String> tabooHashMap=new HashMap<>();
    /**
     * The list given to setTabooBeanList, kept as the same object, so a deleted row's bean is
     * added to the caller's list.
     */
    private List<TabooBean> tabooBeanList;
    /**
     * Copy taken when the list is set; the name popup lists from it, so later deletes don't change
     * the popup's choices.
     */
    private List<TabooBean> tabooPopList;
    public TabooAdapter() {
        super(R.layout.item_rcv_taboo);

    }

    @Override
    public void addData(@NonNull TabooBean tabooBean) {
        super.addData(tabooBean);
        // Seeds the default answer: the first option's code, or "" when the bean has no options. A
        // bean whose code is already present overwrites that code's answer.
        tabooHashMap.put(tabooBean.getCode(),tabooBean.getValue().isEmpty()?"":tabooBean.getValue().get(0).getCode());
    }

    /**
     * Goes through the single-bean addData so each bean gets its map entry; an empty list adds
     * nothing.
     */
    public void addData(List<TabooBean> tabooBeans) {
        for (TabooBean bean : tabooBeans) {
            addData(bean);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TabooBean item) {
        TextView tv_name_of_taboo = helper.getView(R.id.tv_name_of_disease);
        TextView tv_disease_description = helper.getView(R.id.tv_disease_description);
        EditText edt_disease_description = helper.getView(R.id.edt_disease_description);
        ImageView ibt_delete = helper.getView(R.id.ibt_delete);

        // The listener of the item this row showed before goes first (see PrescribeDrugAdapter).
        PrescribeDrugAdapter.watch(edt_disease_description, null);
        tv_name_of_taboo.setText(item.getName());
        // SELECT rows show the name of the option stored for their code, and the first option's
        // while none is stored, so their option list must not be empty.
        if ("SELECT".equals(item.getType())) {
            tv_disease_description.setVisibility(View.VISIBLE);
            TabooBean.TabooType shown = item.getValue().get(0);
            for (TabooBean.TabooType type : item.getValue()) {
                // With no answer stored, get returns null, equals(null) is false and the first
                // option stays shown.
                if (type.getCode().equals(tabooHashMap.get(item.getCode()))) {
                    shown = type;
                }
            }
            tv_disease_description.setText(shown.getName());
            edt_disease_description.setVisibility(View.GONE);
        } else if ("TEXT".equals(item.getType())) {
            tv_disease_description.setVisibility(View.GONE);
            edt_disease_description.setVisibility(View.VISIBLE);
            edt_disease_description.setText(tabooHashMap.get(item.getCode()));
        }
        // Positions are read when tapped, not at bind time, so they stay right after rows above
        // are removed.
        tv_name_of_taboo.setOnClickListener(view -> showTabooNamePopupWindow(tabooPopList,tv_name_of_taboo,helper.getLayoutPosition()));
        tv_disease_description.setOnClickListener(view -> showTabooDesPopupWindow(helper.getLayoutPosition(), tv_disease_description));
        PrescribeDrugAdapter.watch(edt_disease_description, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String des = s.toString().trim();
                // Every keystroke rewrites the answer with trimmed text, so an all-blank entry
                // stores "".
                tabooHashMap.put(item.getCode(),des);
            }
        });

        // mData shrinks before notifyItemRemoved so the adapter's count matches the removal; the
        // row's answer is dropped and its bean handed back to tabooBeanList.
        ibt_delete.setOnClickListener(v -> {
            mData.remove(item);
            tabooHashMap.remove(item.getCode());
            tabooBeanList.add(item);
            notifyItemRemoved(helper.getLayoutPosition());
        });

    }

    @Override
    public void initEmpty(TextView empty, TextView mBtnEmpty) {
    }

    /**
     * Lists the options of the row at position; a pick shows its name and stores its code as that
     * row's answer without rebinding the row.
     */
    private void showTabooDesPopupWindow(int position, TextView textView) {

        final ListPopupWindow window = new ListPopupWindow(AppManager.get().getCurrentActivity());
        List<TabooBean.TabooType> tabooTypes = mData.get(position).getValue();
        SortAdapter<TabooBean.TabooType> adapter = new SortAdapter<>(AppManager.get().getCurrentActivity(), android.R.layout.simple_list_item_1, tabooTypes);
        window.setAdapter(adapter);
        window.setOnItemClickListener((parent, view, clickedPosition, id) -> {
            textView.setText(adapter.getItem(clickedPosition).getName());
            tabooHashMap.put(mData.get(position).getCode(),tabooTypes.get(clickedPosition).getCode());
            window.dismiss();
        });
        window.setOnDismissListener(() -> {

        });
        window.setAnchorView(textView);
        window.setVerticalOffset(DeviceUtils.dipToPX(1));
        window.setWidth(textView.getWidth());
        window.setHeight(DeviceUtils.dipToPX(100));
        window.setModal(true);
        window.show();
    }

    public void setTabooBeanList(List<TabooBean> tabooBeanList) {
        this.tabooBeanList = tabooBeanList;
        tabooPopList=new ArrayList<>(tabooBeanList);
    }

    public List<TabooBean> getTabooBeanList() {
        return tabooBeanList;
    }

    public HashMap<String, String> getTabooHashMap() {
        return tabooHashMap;
    }

    /**
     * Replaces the row at position with a taboo from results. A pick whose name differs from the
     * shown one but is already a row is refused with a toast. Otherwise the old code's answer goes
     * and the new code gets "" for TEXT or its first option's code. Example: a row showing A with
     * stored option x, picking A again passes the check and resets the answer to A's first option
     * code.
     */
    private  void showTabooNamePopupWindow(List<TabooBean> results, TextView textView,int position) {
        final ListPopupWindow window = new ListPopupWindow(AppManager.get().getCurrentActivity());
        SortAdapter<TabooBean> adapter = new SortAdapter<>(AppManager.get().getCurrentActivity(), android.R.layout.simple_list_item_1, results);
        window.setAdapter(adapter);
        window.setOnItemClickListener((parent, view, clickedPosition, id) -> {
           if(!adapter.getItem(clickedPosition).getName().equals(textView.getText().toString())&&mData.contains(adapter.getItem(clickedPosition))){
               RxToast.normal(mContext.getResources().getString(R.string.This_taboo_already_exists));
               return;
           }
            String newKey=results.get(clickedPosition).getCode();
            String oldKey=mData.get(position).getCode();
            textView.setText(adapter.getItem(clickedPosition).getName());
            tabooHashMap.remove(oldKey);
            if("TEXT".equals(adapter.getItem(clickedPosition).getType()))
                tabooHashMap.put(newKey,"");
            else
                tabooHashMap.put(newKey,adapter.getItem(clickedPosition).getValue().get(0).getCode());
            // notifyItemChanged re-runs convert so the row switches between text field and option
            // label to suit the new type.
            mData.set(position,adapter.getItem(clickedPosition));
            notifyItemChanged(position);
            window.dismiss();
        });
        window.setOnDismissListener(() -> {

        });
        window.setAnchorView(textView);
        window.setVerticalOffset(DeviceUtils.dipToPX(1));
        window.setWidth(textView.getWidth());
        window.setHeight(DeviceUtils.dipToPX(200));
        window.setModal(true);
        window.show();
    }

    /**
     * List adapter for both popups: one text1 line per item showing its name, dark grey at size 10
     * on white, reusing convertView when given; every item id is 0.
     */
    static class SortAdapter<T extends MyTaboo> extends BaseAdapter {

        private final List<T> list;
        private final int res;
        private final LayoutInflater inflater;

        public SortAdapter(Context ctx, int res, List<T> items) {
            super();
            inflater = LayoutInflater.from(ctx);
            this.res = res;
            list = items;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public T getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) convertView = inflater.inflate(res, null);
            TextView text = convertView.findViewById(android.R.id.text1);

            text.setText(list.get(position).getName());
            text.setTextColor(0xFF343434);
            text.setTextSize(10);
            convertView.setBackgroundColor(Color.WHITE);
            return convertView;
        }
    }
}
