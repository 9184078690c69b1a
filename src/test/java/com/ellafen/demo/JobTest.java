package com.ellafen.demo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.request.ReqLoginPhone;
import com.ellafen.demo.api.request.ReqVerifyCode;
import com.ellafen.demo.bean.UserInfo;
import com.ellafen.demo.utils.UIUtils;
import com.ellafen.demo.utils.UserUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/**
 * Base of the job tests: the backend stand-in runs in-process on the app's base_url and starts each test from its
 * seed; the app's singletons forget the previous test's user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    /** The seeded doctor with inquiry, follow-up and MDT rights. */
    protected static final String DOCTOR = "13800138001";

    /** The app's io scheduler: a test ends once the requests it started have answered. */
    private static final ThreadPoolExecutor IO = (ThreadPoolExecutor) Executors.newCachedThreadPool();

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(IO));
    }

    /** A reply still on its way would otherwise reach the next test (and a reset server answers its token with 401). */
    @After
    public void awaitReplies() {
        awaitRequests();
    }

    /** Runs the main looper until no request of the app is on its way and every reply has been handled. */
    protected static void awaitRequests() {
        do {
            waitFor(() -> IO.getActiveCount() == 0 && IO.getQueue().isEmpty());
            shadowOf(Looper.getMainLooper()).idle();
        } while (IO.getActiveCount() != 0 || !IO.getQueue().isEmpty());
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @Before
    public void resetState() throws Exception {
        Backend.reset();
        UserUtils.getInstance().clearUser();
        UserUtils.getInstance().saveIsSplashDialog("IS_SPLASH");
        UIUtils.LOGIN_FLAG = false;
    }

    /** Logs in through the backend as the app does and stores the user, as LoginPresenter does. */
    protected static UserInfo login(String mobile) {
        Api.getInstanceService().getVerifyCode(ReqVerifyCode.create(mobile)).blockingFirst();
        UserInfo user = Api.getInstanceService()
                .login(ReqLoginPhone.create(mobile, Backend.lastCode(mobile))).blockingFirst().data;
        return UserUtils.getInstance().saveUser(user);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the app started, from any screen or from the application. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A tap: ButterKnife's listeners take one tap per main-looper turn, so the looper runs after each. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: replies arrive from the network on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        fail("condition not met in 10 s");
    }
}
