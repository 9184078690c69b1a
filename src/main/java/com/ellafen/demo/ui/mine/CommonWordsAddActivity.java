/*
 * Adds or edits a saved phrase. Starting without an entity means add, and starting with a
 * CommonWordsEntity means edit. The same updateCommonWord call serves both cases and is told apart
 * only by whether an id is set. A counter tracks the length against 200. The title bar's right
 * action submits, and on success the screen shows a toast and finishes.
 */
package com.ellafen.demo.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ellafen.common.widget.RxToast;
import com.ellafen.common.widget.SimpleOnTextChangeListener;
import com.ellafen.demo.App;
import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqCommonWord;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.base.BaseAct;
import com.ellafen.demo.bean.CommonWordsEntity;
import com.ellafen.demo.lifecycle.RxUtils;

public class CommonWordsAddActivity extends BaseAct {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    private CommonWordsEntity wordsEntity;

    /**
     * Add mode: no "entity" extra, so wordsEntity stays null.
     */
    public static void start() {
        AppManager.get().startActivity(CommonWordsAddActivity.class);
    }

    /**
     * Edit mode: the item travels as a Serializable "entity" extra, which initEvent reads back.
     * The app context is used because AppManager starts the activity.
     */
    public static void start(CommonWordsEntity item) {
        Intent intent = new Intent(App.getAppContext(), CommonWordsAddActivity.class);
        intent.putExtra("entity", item);
        AppManager.get().startActivity(intent);
    }

    @Override
    protected void initEvent() {
        // This is null when the screen was opened through start() with no arguments, and that null
        // drives the title, the request id and the success toast.
        wordsEntity = (CommonWordsEntity) getIntent().getSerializableExtra("entity");
        getTitleView().setTitle(wordsEntity == null ? "添加常用语" : "修改常用语");
        etContent.addTextChangedListener(new SimpleOnTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the typed length over 200; for example, 15 characters show "15/200".
                // Nothing here stops input past 200.
                tvCount.setText(s.length() + "/200");
            }
        });
        if (wordsEntity != null) {
            // setText triggers the listener above, so the counter is already correct when editing
            // starts. The cursor is then moved to the end of the text.
            etContent.setText(wordsEntity.content);
            etContent.setSelection(wordsEntity.content.length());
        }
    }

    @Override
    public void onRightClick(View v) {
        String contentStr = etContent.getText().toString();
        // Only empty text is rejected. TextUtils.isEmpty checks length only, so text made of
        // spaces passes.
        if (TextUtils.isEmpty(contentStr)) {
            RxToast.normal("请输入常用语内容");
            return;
        }
        ReqCommonWord word = new ReqCommonWord();
        // The id is set only when editing. Without it the request carries just the content.
        if (wordsEntity != null) {
            word.id = wordsEntity.id;
        }
        word.content = contentStr;
        Api.getInstanceService().updateCommonWord(word)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object results) {
                        RxToast.normal(wordsEntity == null ? "添加成功" : "修改成功");
                        finish();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_word_add;
    }
}
