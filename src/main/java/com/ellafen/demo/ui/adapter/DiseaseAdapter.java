/*
 * Shows the diagnoses being added as removable tags in a FlowLayout. setData stores the caller's
 * list and redraws, and getCount and getItem read that same list. Each tag's delete icon removes
 * its entry from that list and redraws. No tag starts selected.
 */
package com.ellafen.demo.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ellafen.demo.R;
import com.ellafen.demo.bean.DiseaseEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.HashSet;
import java.util.List;

/**
 * 添加诊断适配器
 */
public class DiseaseAdapter extends TagAdapter<DiseaseEntity> {
    private List<DiseaseEntity> mTagDatas;

    /**
     * 选中位置
     */
    @Deprecated
    private HashSet<Integer> mCheckedPosList = new HashSet<>();

    public DiseaseAdapter() {
        // The base gets no list; mTagDatas, set by setData, is the only data source.
        super((List<DiseaseEntity>) null);
    }

    @Override
    public View getView(FlowLayout parent, int position, DiseaseEntity diseaseEntity) {
        View tag = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tag_disease, parent, false);
        TextView tvDiseaseName = tag.findViewById(R.id.tv_disease_name);
        tvDiseaseName.setText(diseaseEntity.name);
        View deleteButton = tag.findViewById(R.id.iv_delete);
        // The removal uses the position captured when the tag was built, and it edits the list
        // given to setData, so the caller's list loses the item too. notifyDataChanged must
        // rebuild the tags so that later clicks carry the new positions.
        deleteButton.setOnClickListener(v -> {
            //删除Tag
            mTagDatas.remove(position);
            notifyDataChanged();
        });
        return tag;
    }

    /**
     * 绑定数据源
     */
    public void setData(List<DiseaseEntity> diseaseData) {
        // The reference is stored as is, which lets the delete icon change the caller's own list.
        this.mTagDatas = diseaseData;
        notifyDataChanged();
    }

    /**
     * 获取数据源
     */
    public List<DiseaseEntity> getData() {
        return mTagDatas;
    }

    @Override
    public int getCount() {
        // Null data counts as empty, so nothing is drawn before setData.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    @Override
    public DiseaseEntity getItem(int position) {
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
    public boolean setSelected(int position, DiseaseEntity diseaseEntity) {
        // Returning false means no tag is preselected.
        return false;
    }
}
