/*
 * Tests the splash screen's agreement dialog and its exits. launch() resets the stored agreement
 * flag and user, checks that the package's launch intent targets SplashAct, and builds that
 * activity through Robolectric. Agreeing stores the flag, and after three seconds of main-looper
 * time the countdown opens login. Cancelling finishes without storing the flag. The two clickable
 * spans open web pages for the agreement and the privacy policy. A stored flag and token send a
 * deep-link start straight to home, with the link's id kept in a static field.
 */
package com.ellafen.demo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.ellafen.demo.R;
import com.ellafen.demo.ui.home.HomeAct;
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
        // the singleton outlives a test: forget the agreement and the user of an earlier one
        UserUtils.getInstance().saveIsSplashDialog(null);
        UserUtils.getInstance().clearUser();
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the package's launch intent checks that the manifest makes the splash the
        // launcher activity.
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

        // idleFor advances the paused main looper by three seconds, long enough for the countdown
        // to start login.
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
        // Cancelling leaves the flag empty rather than null. Idling past the countdown then starts
        // nothing, showing that it was stopped.
        assertEquals("", UserUtils.getInstance().getIsSplashDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void theAgreementLinksOpenTheirPages() {
        TextView content = splash.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // The spans come in text order, agreement first and privacy policy second. Each starts a
        // web screen with its address in the url extra.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(content);
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals("https://manage.portal.example/#/move/?type=DOCTOR_AGREEMENT", page.getStringExtra("url"));
        links[1].onClick(content);
        page = shadowOf(splash).getNextStartedActivity();
        assertEquals("https://manage.portal.example/#/move/?type=DOCTOR_PRIVACY_POLICY", page.getStringExtra("url"));
        // The privacy page is actually built, so its title can be read from the web screen's title
        // view.
        WebAct web = Robolectric.buildActivity(WebAct.class, page).setup().get();
        assertEquals("隐私政策", ((TextView) web.getTitleView().getTitle()).getText().toString());
    }

    @Test
    public void aLoggedInDoctorSkipsToHomeAndTheDeepLinkIdIsKept() {
        UserUtils.getInstance().saveIsSplashDialog("IS_SPLASH");
        UserUtils.getInstance().saveToken("token");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ellafendoctor://open?id=42"));
        // Resolving the link to a component also checks the manifest's intent filter for the
        // ellafendoctor scheme.
        link.setComponent(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0)
                .activityInfo.getComponentName());
        SplashAct linked = Robolectric.buildActivity(SplashAct.class, link).setup().get();
        // SplashAct.id is static, so the id parsed from the link outlives the activity and can be
        // read directly.
        assertEquals("42", SplashAct.id);
        // Tapping the countdown skips the wait instead of idling through it.
        linked.findViewById(R.id.tvCountDown).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next tap
        assertEquals(HomeAct.class.getName(), shadowOf(linked).getNextStartedActivity().getComponent().getClassName());
        assertTrue(linked.isFinishing());
    }
}
