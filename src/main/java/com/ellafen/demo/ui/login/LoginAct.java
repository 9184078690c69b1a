/*
 * Phone-number login screen. It validates the phone field and asks the presenter to send a
 * verification code. On the login button it checks the code and the agreement checkbox, then hands
 * both values to LoginPresenter.loginNormal. The presenter reports back through onLoginSuccess,
 * which opens HomeAct and closes this screen. All four bound controls share one click method,
 * wired by LoginAct_ViewBinding. Activity results are forwarded to UMShareAPI so its authorization
 * callbacks can finish, and destroying the screen clears the shared UIUtils.LOGIN_FLAG.
 */
package com.ellafen.demo.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.common.widget.RxToast;
import com.ellafen.common.widget.VerifyTextView;
import com.ellafen.common.widget.XEditText;
import com.ellafen.demo.R;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.base.BaseMvpAct;
import com.ellafen.demo.ui.home.HomeAct;
import com.ellafen.demo.utils.RegExUtils;
import com.ellafen.demo.utils.UIUtils;
import com.ellafen.demo.widget.ProfileSpanView;
import com.ellafen.demo.widget.ShadowButton;
import com.umeng.socialize.UMShareAPI;

/**
 * 功能描述:登录界面
 */

public class LoginAct extends BaseMvpAct<LoginView, LoginPresenter> implements LoginView {

    @BindView(R.id.et_phone)
    XEditText etPhone;
    @BindView(R.id.et_verify_code)
    XEditText etVerifyCode;
    @BindView(R.id.tv_verify)
    VerifyTextView tvVerify;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.profileSpanView)
    ProfileSpanView profileSpanView;
    @BindView(R.id.cb_select)
    CheckBox cb_select;
    @BindView(R.id.btn_login)
    ShadowButton btn_login;

    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    /**
     * The phone text is read once up front because the code branch and the login branch validate
     * it the same way. An empty value shows the field's own hint as a toast. A value failing
     * RegExUtils.isPhone shows an error toast. Only a valid number reaches the presenter.
     */
    @OnClick({R.id.tv_verify, R.id.cb_select, R.id.tv_help, R.id.btn_login})
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString();
        switch (view.getId()) {
            case R.id.tv_verify:
                if (TextUtils.isEmpty(phone)) {
                    RxToast.normal(etPhone.getHint().toString());
                } else if (!RegExUtils.isPhone(phone)) {
                    RxToast.normal("请输入正确的手机号");
                } else {
                    // The presenter returns the request already scheduled. Subscribing here means
                    // the countdown on tvVerify starts only after the send succeeds, so a failed
                    // send does not start it.
                    getPresenter().getVerifyCode(phone).subscribe(new ResponseBoxSubscriber<Object>() {
                        @Override
                        public void onSuccess(Object results) {
                            RxToast.showToast("发送成功");
                            tvVerify.startDownTimer();
                        }
                    });
                }
                break;
            case R.id.btn_login:
                if (TextUtils.isEmpty(phone)) {
                    RxToast.normal(etPhone.getHint().toString());
                } else if (!RegExUtils.isPhone(phone)) {
                    RxToast.normal("请输入正确的手机号");
                } else {
                    // The code is read only after the phone passes, and the checkbox is checked
                    // last, so an empty code is reported before the missing agreement.
                    String verifyCode = etVerifyCode.getText().toString();
                    if (TextUtils.isEmpty(verifyCode)) {
                        RxToast.normal(etVerifyCode.getHint().toString());
                    } else if (!cb_select.isChecked()) {
                        RxToast.normal(getString(R.string.please_read_and_agree_user_agreement_and_privacy_policy));
                    } else {
                        getPresenter().loginNormal(phone, verifyCode);
                    }
                }
                break;
            case R.id.tv_help:
                break;
            case R.id.cb_select:
                // The CheckBox has already toggled when its click arrives here. Ticking the box
                // therefore passes 1 to setBtnBg, and unticking it passes 0.
                btn_login.setBtnBg(cb_select.isChecked() ? 1 : 0);
                break;
        }
    }

    @Override
    public void onLoginSuccess() {
        // Home is started first, then this activity finishes, so back navigation from home does
        // not return to login.
        AppManager.get().startActivity(HomeAct.class);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets UMShareAPI deliver the results of the platform authorization started by
        // LoginPresenter.loginWX to its listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        //重置登录跳转标记
        resetLoginFlag();
        super.onDestroy();
    }

    /**
     * 重置登录跳转标记
     */
    private void resetLoginFlag() {
        // This static flag is shared through UIUtils and is cleared whenever this screen is
        // destroyed, whether by a successful login or by leaving.
        UIUtils.LOGIN_FLAG = false;
    }
}
