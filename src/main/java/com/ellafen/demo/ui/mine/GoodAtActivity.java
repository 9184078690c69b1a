/*
 * Edits the doctor's good-at text, which PersonalCenterActivity passes in as the "entity" string
 * extra. The text is placed in the input with a live length counter. The right-hand action saves
 * it through updatePersonalInfo, then shows a toast and closes.
 */
package com.ellafen.demo.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ellafen.common.utils.InputMethodUtils;
import com.ellafen.common.widget.RxToast;
import com.ellafen.common.widget.SimpleOnTextChangeListener;
import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqUpdateInfo;
import com.ellafen.demo.base.BaseAct;
import com.ellafen.demo.lifecycle.RxUtils;

public class GoodAtActivity extends BaseAct {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    private String goodAt;

    @Override
    protected void initEvent() {
        // If the extra is absent this is null, and the setText below then shows empty text, as
        // TextView does for null.
        goodAt = getIntent().getStringExtra("entity");
        // The listener is attached before setText, so the prefilled text also updates the counter;
        // a 20-character value shows "20/500" at once.
        etContent.addTextChangedListener(new SimpleOnTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                tvCount.setText(charSequence.length() + "/500");
            }

        });
        etContent.setText(goodAt);
    }

    @Override
    public void onRightClick(View view) {
        // The keyboard is hidden before the empty check, so it closes even when nothing is sent.
        InputMethodUtils.hideSoftInput(this);
        String contentStr = etContent.getText().toString();
        // Empty input sends nothing, so the saved text cannot be cleared to empty from this
        // screen.
        if (TextUtils.isEmpty(contentStr)) {
            return;
        }
        // Only beGoodAtText is set, and the other fields of ReqUpdateInfo keep their defaults.
        ReqUpdateInfo updateInfo = new ReqUpdateInfo();
        updateInfo.beGoodAtText = contentStr;
        Api.getInstanceService()
                .updatePersonalInfo(updateInfo)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object results) {
                        RxToast.showToast("修改成功");
                        finish();
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        // IntroActivity uses the same layout, so both screens rely on the et_content and tv_count
        // ids.
        return R.layout.activity_goot_at;
    }

}
