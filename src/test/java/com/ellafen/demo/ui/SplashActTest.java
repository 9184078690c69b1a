package com.ellafen.demo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ellafen.demo.R;
import com.ellafen.demo.ui.login.LoginAct;
import com.ellafen.demo.utils.UserUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActTest {

    private SplashAct splash;

    @Before
    public void launch() {
        // the singleton outlives a test: forget the agreement of an earlier one
        UserUtils.getInstance().saveIsSplashDialog(null);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashAct.class.getName(), launch.getComponent().getClassName());
        splash = Robolectric.buildActivity(SplashAct.class, launch).setup().get();
    }

    @Test
    public void agreeingStoresTheFlagAndTheCountdownOpensLogin() {
        TextView agree = splash.findViewById(R.id.tv_confirm);
        assertEquals("同意", agree.getText().toString());
        agree.performClick();
        assertEquals("IS_SPLASH", UserUtils.getInstance().getIsSplashDialog());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        LoginAct login = Robolectric.buildActivity(LoginAct.class, next).setup().get();
        TextView phone = login.findViewById(R.id.et_phone);
        assertEquals("请输入手机号", phone.getHint().toString());
        assertNotNull(login.findViewById(R.id.btn_login));
    }

    @Test
    public void cancellingClosesTheSplashWithoutStoringTheFlag() {
        splash.findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertEquals("", UserUtils.getInstance().getIsSplashDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
