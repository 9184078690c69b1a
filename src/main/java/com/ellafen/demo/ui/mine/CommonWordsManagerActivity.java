/*
 * Lists saved phrases. Tapping a row opens the editor with that item, and the add button opens the
 * editor empty. The list reloads on every resume, so changes made in the editor show once the user
 * returns.
 */
package com.ellafen.demo.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.demo.R;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.base.BaseLCEAct;
import com.ellafen.demo.bean.CommonWordsEntity;
import com.ellafen.demo.utils.ViewHelper;
import com.ellafen.demo.widget.ShadowButton;

public class CommonWordsManagerActivity extends BaseLCEAct<CommonWordsEntity, CommonWordsPresenter> {

    @BindView(R.id.rcv_common_words)
    RecyclerView rcvCommonWords;
    @BindView(R.id.btn_add_word)
    ShadowButton btnAddWord;

    public static void start() {
        AppManager.get().startActivity(CommonWordsManagerActivity.class);
    }

    @Override
    protected RecyclerView createRecycler() {
        return rcvCommonWords;
    }

    @Override
    protected void convert(ViewHelper helper, CommonWordsEntity item) {
        helper.setText(R.id.tv_common_word, item.content);
    }

    @Override
    protected void onItemClick(View view, CommonWordsEntity item) {
        // The whole item is passed, so the editor can prefill the content and send its id back.
        CommonWordsAddActivity.start(item);
    }

    @Override
    public CommonWordsPresenter createPresenter() {
        return new CommonWordsPresenter();
    }

    @Override
    protected void initEmpty(TextView empty) {

    }

    /**
     * Returning true refetches the list each time the screen resumes, which picks up an add or
     * edit after CommonWordsAddActivity finishes.
     */
    @Override
    protected boolean isRequestDataOnResume() {
        return true;
    }

    @OnClick(R.id.btn_add_word)
    public void onViewClicked() {
        CommonWordsAddActivity.start();
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_common_word_manager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_word_manager;
    }
}
