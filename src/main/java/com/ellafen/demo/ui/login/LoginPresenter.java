/*
 * Presenter for the login screen; it runs network calls through Api and reports results to
 * LoginView. Phone login posts the number and code, stores the returned UserInfo via UserUtils,
 * then calls onLoginSuccess. The verification-code request is returned to the caller instead, so
 * the activity can react to its success itself. loginWX starts third-party authorization with the
 * shared authListener, whose completion reads the user id, name and avatar URL and passes them to
 * otherlogin. Each request is composed with RxUtils.applySchedulers for the current view.
 */
package com.ellafen.demo.ui.login;

import android.app.Activity;

import com.ellafen.common.widget.RxToast;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqLoginPhone;
import com.ellafen.demo.api.request.ReqVerifyCode;
import com.ellafen.demo.base.BaseResponse;
import com.ellafen.demo.base.LifePresenter;
import com.ellafen.demo.bean.PrivacyLawEntity;
import com.ellafen.demo.bean.UserInfo;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.utils.UserUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 功能描述:第三方登录
 */

public class LoginPresenter extends LifePresenter<LoginView> {
    /**
     * Set only for loginway 0 to 2, so any other value leaves the previous one in place.
     */
    private int type;//第三方登录方式

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            String text = "";
            for (String key : data.keySet()) {
                text += key + " : " + data.get(key) + "\n";
            }
            // The values are read from the platform map by key name; a missing key gives null,
            // which is passed on as is.
            String openid = data.get("uid");//唯一标示
            String nick_name = data.get("name");//昵称
            String iconurl = data.get("iconurl");
            otherlogin(openid, nick_name, iconurl);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
            RxToast.showToast("失败");

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

    /**
     * Maps loginway 0, 1 and 2 to SHARE_MEDIA.WEIXIN, QQ and SINA; any other value starts nothing.
     * authListener is only called if the activity forwards onActivityResult to UMShareAPI, as
     * LoginAct does.
     */
    public void loginWX(Activity context, int loginway) {
        switch (loginway) {
            case 0:
                //微信号登录
                UMShareAPI.get(context).getPlatformInfo(context, SHARE_MEDIA.WEIXIN, authListener);
                this.type = loginway;
                break;
            case 1:
                UMShareAPI.get(context).getPlatformInfo(context, SHARE_MEDIA.QQ, authListener);
                this.type = loginway;
                break;
            case 2:
                UMShareAPI.get(context).getPlatformInfo(context, SHARE_MEDIA.SINA, authListener);
                this.type = loginway;
                break;
        }
    }

    /**
     * 登录
     *
     * @param phone
     * @param verifyCode
     */
    public void loginNormal(String phone, String verifyCode) {
        // The user is saved before onLoginSuccess, so it is stored before the view navigates away.
        Api.getInstanceService().login(ReqLoginPhone.create(phone, verifyCode))
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo results) {
                        UserUtils.getInstance().saveUser(results);
                        getView().onLoginSuccess();
                    }
                });
    }

    public void otherlogin(final String openid, String nick_name, String iconurl) {
    }

    /**
     * 获取验证码
     * @param phone
     * @return
     */
    public Observable<BaseResponse<Object>> getVerifyCode(String phone){
        // Nothing subscribes here; the caller subscribes, as LoginAct does to start its countdown
        // only on success.
        return Api.getInstanceService().getVerifyCode(ReqVerifyCode.create(phone))
                .compose(RxUtils.applySchedulers(getView()));
    }

    /**
     * 获取隐私和法条
     */
    public void getPrivateAndLawInfo(){
        Api.getInstanceService().getPrivateAndLawInfo()
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<PrivacyLawEntity>() {

                    @Override
                    public void onSuccess(PrivacyLawEntity results) {

                    }
                });
    }
}
