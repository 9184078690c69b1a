/*
 * Checks home after login. It covers which bottom tabs a doctor sees and which is selected, the
 * sign-in to push, IM and meeting services, the double-back exit, and the return to login when the
 * IM account is forced offline. homeAfterAgreeing() runs a first start through the splash, agrees,
 * and lets the countdown start home. It then builds home with Robolectric and answers the
 * controller, so a test can destroy home later. assertTabs checks five tabs: the first three shown
 * as flagged, the rest always shown, and only the given index selected.
 */
package com.ellafen.demo.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.ellafen.demo.JobTest;
import com.ellafen.demo.R;
import com.ellafen.demo.bean.UserInfo;
import com.ellafen.demo.ui.SplashAct;
import com.ellafen.demo.ui.login.LoginAct;
import com.ellafen.demo.ui.mine.MineFrm;
import com.ellafen.demo.utils.UserUtils;
import com.ellafen.demo.widget.BottomBar;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.qcloud.tim.uikit.TUIKit;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class HomeActTest extends JobTest {

    /** A logged-in doctor's first start: agree on the splash, which then opens home. */
    private static ActivityController<HomeAct> homeAfterAgreeing() {
        // Clearing the agreement flag makes the splash show its dialog, so the run behaves as a
        // first start.
        UserUtils.getInstance().saveIsSplashDialog(null);
        Application app = RuntimeEnvironment.getApplication();
        SplashAct splash = launch(SplashAct.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        splash.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return Robolectric.buildActivity(HomeAct.class, nextStarted()).setup();
    }

    private static void assertTabs(HomeAct home, int selected, boolean... shown) {
        BottomBar bar = home.findViewById(R.id.bottomBar);
        for (int i = 0; i < 5; i++) {
            // Only tabs 0 to 2 depend on the doctor's roles, so shown needs at least three
            // entries. For example, shown false, true, false expects tabs 0 and 2 gone and tabs 1,
            // 3 and 4 visible.
            assertEquals("tab " + i, i < 3 && !shown[i] ? View.GONE : View.VISIBLE, bar.getItem(i).getVisibility());
            assertEquals("tab " + i, i == selected, bar.getItem(i).isSelected());
        }
    }

    @Test
    public void homeSignsInToPushImAndMeetingAfterTheFirstAgreement() {
        UserInfo user = login(DOCTOR);
        HomeAct home = homeAfterAgreeing().get();
        assertTabs(home, HomeAct.ADVICE, true, true, true);
        waitFor(() -> user.name.equals(V2TIMManager.getInstance().getSelfInfo().getNickName()));
        // The JPush alias is the user id, and the meeting profile's user id is that same id
        // prefixed with DOCTOR_.
        assertEquals(user.id, JPushInterface.alias(home));
        assertEquals("DOCTOR_" + user.id, ProfileManager.getInstance().getUserModel().userId);
    }

    @Test
    public void followUpDoctorSeesOnlyItsTabAndDoubleBackExits() throws Exception {
        login("13800138002");
        HomeAct home = launch(HomeAct.class, new Intent(RuntimeEnvironment.getApplication(), HomeAct.class));
        assertTabs(home, HomeAct.REVISIT, false, true, false);

        click(((BottomBar) home.findViewById(R.id.bottomBar)).getItem(HomeAct.ME));
        assertFalse(home.findFragment(MineFrm.class).isHidden());
        // the profile comes with the stored token
        waitFor(() -> "刘芳".equals(((TextView) home.findViewById(R.id.tv_doctor_name)).getText().toString()));

        Thread.sleep(1600);
        // The first back press only warns with a toast and keeps home open; the second press,
        // moments later, finishes it.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(home.isFinishing());
        Thread.sleep(10); // presses in the same millisecond count as a first press
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void forcedOfflineReturnsToLoginAlsoAfterHomeClosed() {
        TUIKit.removeIMEventListener(null); // those of earlier tests' screens
        login(DOCTOR);
        ActivityController<HomeAct> controller = homeAfterAgreeing();
        HomeAct home = controller.get();
        // Forcing the IM account offline shows the logout tip, finishes home, clears the login and
        // starts the login screen.
        V2TIMManager.getInstance().kickOffline();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.login_out_tips), lastToast());
        assertTrue(home.isFinishing());
        assertFalse(UserUtils.getInstance().isLogin());
        assertEquals(LoginAct.class.getName(), nextStarted().getComponent().getClassName());

        // with home closed, the application's own listener still logs the doctor out
        controller.destroy();
        // The doctor is logged in again so that there is a session for the application's listener
        // to end once home is gone.
        login(DOCTOR);
        V2TIMManager.getInstance().kickOffline();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserUtils.getInstance().isLogin());
    }
}
