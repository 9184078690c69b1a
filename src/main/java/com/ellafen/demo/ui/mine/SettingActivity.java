package com.ellafen.demo.ui.mine;

import android.view.View;

import butterknife.OnClick;

import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.base.BaseAct;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.utils.UIUtils;

/**
 * 设置: account cancellation and log out.
 */
public class SettingActivity extends BaseAct {

    @OnClick({R.id.kv_destory_id, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kv_destory_id:
                AppManager.get().startActivity(DestoryIdActivity.class);
                break;
            case R.id.btn_logout:
                // The stored user is cleared and the login screen opened only once the server
                // has ended the session.
                Api.getInstanceService().loginOut()
                        .compose(RxUtils.applySchedulers(this))
                        .subscribe(new ResponseBoxSubscriber<Object>() {
                            @Override
                            public void onSuccess(Object results) {
                                UIUtils.startLoginActivity();
                            }
                        });
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }
}
