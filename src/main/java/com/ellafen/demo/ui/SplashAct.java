/*
 * Splash screen. On first launch it asks the user to agree to the user agreement and privacy
 * policy. It then runs a three-second timer and routes to LoginAct or HomeAct depending on login
 * state. Agreement is remembered as a marker saved through UserUtils, and SDKs are initialised
 * only after agreeing; declining finishes the activity. start() records a deep-link id before the
 * timer begins, and tapping the countdown view skips the wait with the same routing.
 */
package com.ellafen.demo.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.ellafen.demo.App;
import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseAct;
import com.ellafen.demo.base.UserDialog;
import com.ellafen.demo.ui.home.HomeAct;
import com.ellafen.demo.ui.login.LoginAct;
import com.ellafen.demo.utils.UIUtils;
import com.ellafen.demo.utils.UserUtils;

public class SplashAct extends BaseAct {
    /**
     * Holds the "id" query parameter of a launching VIEW intent's URI, so other screens can read
     * it; it is assigned only in start().
     */
    public static String id;
    private UserDialog tipsDialog;

    /**
     * 3000 ms in total, ticking every 1000 ms; onTick does nothing, so only onFinish has any
     * effect.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            //开屏页计时后
            if (!UserUtils.getInstance().isLogin()) {
                startActivity(new Intent(SplashAct.this, LoginAct.class));
            } else {
                startActivity(new Intent(SplashAct.this, HomeAct.class));
            }
            finish();
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initEvent() {
        // An empty marker means the user has not agreed yet, so the consent dialog must come
        // first.
        if (TextUtils.isEmpty(UserUtils.getInstance().getIsSplashDialog())) {
            tipsDialog = new UserDialog.Builder(this)
                    .setCancelBtn("取消", v -> {
                        tipsDialog.dismiss();
                        finish();

                    })
                    .setConfirmBtn("同意", v -> {
                        tipsDialog.dismiss();
                        UserUtils.getInstance().saveIsSplashDialog("IS_SPLASH");
                        // SDKs are initialised only after consent and before the countdown starts.
                        App.getAppContext().initSdk();
                        start();
                    })
                    .setUserOneListener(v -> {
                        UIUtils.startWebActivity("用户协议", "https://manage.portal.example/#/move/?type=DOCTOR_AGREEMENT");
                    })
                    .setUserTwoListener(v -> {
                        UIUtils.startWebActivity("隐私政策", "https://manage.portal.example/#/move/?type=DOCTOR_PRIVACY_POLICY");
                    })
                    .create();
            tipsDialog.setRootCanClick(false);


            tipsDialog.show();
        } else {
            start();
        }

    }

    public void start() {
        //Deep Link 跳转
        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                id = uri.getQueryParameter("id");
            }
        }

        // When the system brought an existing task to the front, this splash instance finishes
        // without routing and leaves the existing screens as they were.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Cancelling first makes each call restart the full three seconds, so it doesn't run a
        // second countdown.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    @OnClick({R.id.tvCountDown})
    public void onClick(View view) {
        if (view.getId() == R.id.tvCountDown) {
            //计时器点击跳过
            if (!UserUtils.getInstance().isLogin()) {
                startActivity(new Intent(SplashAct.this, LoginAct.class));
            } else {
                startActivity(new Intent(SplashAct.this, HomeAct.class));
            }
            // Finishing here means Back from the next screen doesn't return to the splash.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled so that onFinish can't open a screen after this activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
