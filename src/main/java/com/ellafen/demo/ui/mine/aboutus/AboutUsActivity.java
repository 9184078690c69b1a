package com.ellafen.demo.ui.mine.aboutus;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.base.BaseAct;
import com.ellafen.demo.bean.SettingLinkEntity;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.utils.UIUtils;

/**
 * 关于我们: the app's version and the about, legal and privacy pages named by doctorUser/all.
 */
public class AboutUsActivity extends BaseAct {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Stays null until doctorUser/all answers; the rows do nothing before that.
     */
    private SettingLinkEntity linkEntity;

    @Override
    protected void initEvent() {
        tvVersion.setText("版本 " + AppUtils.getAppVersionName());
    }

    @Override
    public void requestData() {
        Api.getInstanceService().getSettingLinkInfo()
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<SettingLinkEntity>() {
                    @Override
                    public void onSuccess(SettingLinkEntity results) {
                        linkEntity = results;
                    }
                });
    }

    @OnClick({R.id.kv_about_us, R.id.kv_legal, R.id.kv_privacy_policy})
    public void onViewClicked(View view) {
        if (linkEntity == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.kv_about_us:
                UIUtils.startWebActivity("关于我们", linkEntity.aboutUs);
                break;
            case R.id.kv_legal:
                UIUtils.startWebActivity("法律声明", linkEntity.legal);
                break;
            case R.id.kv_privacy_policy:
                UIUtils.startWebActivity("隐私政策", linkEntity.privacyPolicy);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }
}
