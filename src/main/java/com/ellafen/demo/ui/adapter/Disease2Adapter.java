/*
 * Shows a prescription's diagnoses as read-only tags in a FlowLayout. setData stores the list and
 * redraws, and getCount and getItem then read that list. Every tag shows the disease name with its
 * delete icon hidden, and none starts selected.
 */
package com.ellafen.demo.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ellafen.demo.R;
import com.ellafen.demo.bean.PrescribeDetailEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.HashSet;
import java.util.List;

/**
 * 添加诊断适配器
 */
public class Disease2Adapter extends TagAdapter<PrescribeDetailEntity.DiseasesBean> {
    private List<PrescribeDetailEntity.DiseasesBean> mTagDatas;

    /**
     * 选中位置
     */
    @Deprecated
    private HashSet<Integer> mCheckedPosList = new HashSet<>();

    public Disease2Adapter() {
        // The base gets no list: the data lives in mTagDatas, which only setData fills.
        super((List<PrescribeDetailEntity.DiseasesBean>) null);
    }

    @Override
    public View getView(FlowLayout parent, int position, PrescribeDetailEntity.DiseasesBean diseaseEntity) {
        View tag = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tag_disease, parent, false);
        TextView tvDiseaseName = tag.findViewById(R.id.tv_disease_name);
        tvDiseaseName.setText(diseaseEntity.diseaseName);
        View deleteButton = tag.findViewById(R.id.iv_delete);
        // The shared tag layout has a delete icon; this adapter hides it, while DiseaseAdapter
        // uses it to remove the tag.
        deleteButton.setVisibility(View.GONE);
        return tag;
    }

    /**
     * 绑定数据源
     */
    public void setData(List<PrescribeDetailEntity.DiseasesBean> diseaseData) {
        // The caller's list is kept, not copied, so changes the caller makes to it appear after
        // the next notifyDataChanged.
        this.mTagDatas = diseaseData;
        notifyDataChanged();
    }

    /**
     * 获取数据源
     */
    public List<PrescribeDetailEntity.DiseasesBean> getData() {
        return mTagDatas;
    }

    @Override
    public int getCount() {
        // Null data counts as empty, so the layout draws no tags until setData is called.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    @Override
    public PrescribeDetailEntity.DiseasesBean getItem(int position) {
        // Assumes setData has supplied a list that holds this position.
        return mTagDatas.get(position);
    }

    @Override
    public void onSelected(int position, View view) {
        Log.d("zhy", "onSelected " + position);
    }

    @Override
    public void unSelected(int position, View view) {
        Log.d("zhy", "unSelected " + position);
    }

    @Override
    public boolean setSelected(int position, PrescribeDetailEntity.DiseasesBean diseaseEntity) {
        // Returning false leaves every tag unselected when the layout is filled.
        return false;
    }
}
