/*
 * Account cancellation screen. It shows the user's mobile number, asks the presenter to send a
 * verification code, and submits the code with a reason; on success it calls skipLogin on the app
 * context. The reminder text opens DestoryIdNextActivity. Both input fields must be filled before
 * the cancellation request is sent.
 */
package com.ellafen.demo.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.common.widget.RxToast;
import com.ellafen.common.widget.VerifyTextView;
import com.ellafen.common.widget.XEditText;
import com.ellafen.demo.App;
import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqDestoryById;
import com.ellafen.demo.base.BaseMvpAct;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.utils.UserUtils;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * 注销账号
 */
public class DestoryIdActivity extends BaseMvpAct<MvpView, DestoryByIdPresenter> implements DestoryByIdView{

    @BindView(R.id.et_verify_code)
    XEditText etVerifyCode;
    @BindView(R.id.tv_verify)
    VerifyTextView tvVerify;
    @BindView(R.id.et_cause)
    EditText etCause;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected void initEvent() {
        // Reads the stored user info directly, so a user must be logged in when this screen opens.
        tvPhone.setText(UserUtils.getInstance().getUserInfo().mobile);
    }

    @Override
    public DestoryByIdPresenter createPresenter() {
        return new DestoryByIdPresenter();
    }

    @OnClick({R.id.text_significance_remind, R.id.tv_verify, R.id.btn_consent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verify: {
                // The countdown starts only after the send succeeds, so a failed request leaves
                // the verify button usable.
                getPresenter().getVerifyCode().subscribe(new ResponseBoxSubscriber<Object>(){
                    @Override
                    public void onSuccess(Object results) {
                        RxToast.showToast("发送成功");
                        tvVerify.startDownTimer();
                    }
                });
            }
            // This break sits after the case's braces and still ends the case.
            break;
            case R.id.text_significance_remind:
                startActivity(new Intent(this,DestoryIdNextActivity.class));
                break;
            case R.id.btn_consent:
                String verifyCode = etVerifyCode.getText().toString();
                // The fields are checked in order, code first and then reason. Each toast reuses
                // the field's hint as its message, so the wording comes from the layout.
                if (TextUtils.isEmpty(verifyCode)) {
                    RxToast.normal(etVerifyCode.getHint().toString());
                    return;
                }
                String cause = etCause.getText().toString();
                if (TextUtils.isEmpty(cause)) {
                    RxToast.normal(etCause.getHint().toString());
                    return;
                }
                // Sends the code and the reason together as one ReqDestoryById, with schedulers
                // bound to this activity.
                Api.getInstanceService().destoryById(ReqDestoryById.create(verifyCode, cause))
                        .compose(RxUtils.applySchedulers(this))
                        .subscribe(new ResponseBoxSubscriber<Object>() {
                            @Override
                            public void onSuccess(Object results) {
                                App.getAppContext().skipLogin();
                            }
                        });
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_destory_id;
    }
}
