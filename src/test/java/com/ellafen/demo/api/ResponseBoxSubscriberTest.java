/*
 * Each test starts WebAct fresh and sends one real request through RxUtils.applySchedulers and a
 * ResponseBoxSubscriber. The test records in result which callback ran. The shared call helper
 * checks that the loading overlay is shown right after subscribing and gone once the reply is
 * handled, so every case also tests the overlay.
 */
package com.ellafen.demo.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ellafen.demo.JobTest;
import com.ellafen.demo.R;
import com.ellafen.demo.api.request.ReqVerifyCode;
import com.ellafen.demo.base.BaseResponse;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.ui.WebAct;
import com.ellafen.demo.ui.login.LoginAct;

import java.time.Duration;

import io.reactivex.Observable;

import org.junit.Before;
import org.junit.Test;

import server.Backend;

/**
 * How a reply reaches a screen: code 200 goes to onSuccess, 401 (and 5013) open the login screen
 * with the server's message, a transport error ends in a toast; the loading overlay goes away in
 * every case.
 */
public class ResponseBoxSubscriberTest extends JobTest {

    private WebAct screen;
    private String result;

    @Before
    public void openScreen() {
        screen = launch(WebAct.class, null);
    }

    /**
     * The overlay is asserted right after subscribe, before any waiting. waitFor then runs the
     * main looper until a callback sets result.
     */
    private <T> void call(Observable<BaseResponse<T>> request) {
        request.compose(RxUtils.applySchedulers(screen))
                .subscribe(new ResponseBoxSubscriber<T>() {
                    @Override
                    public void onSuccess(T t) {
                        result = "success";
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so the subscriber's own handling (the toast
                        // and the login redirect) happens as it does in the app.
                        super.onError(e);
                        result = "error";
                    }
                });
        assertTrue(screen.findViewById(R.id.dialog_root).isShown());
        waitFor(() -> result != null);
        // Advances the main looper clock by 300 ms, so main-thread work scheduled up to then, such
        // as removing the overlay, runs before the null check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(screen.findViewById(R.id.dialog_root));
    }

    @Test
    public void code200GoesToOnSuccess() {
        call(Api.getInstanceService().getVerifyCode(ReqVerifyCode.create(DOCTOR)));
        assertEquals("success", result);
        assertNull(lastToast());
    }

    @Test
    public void code401OpensTheLoginScreen() {
        // no token stored: the server answers 401
        call(Api.getInstanceService().getUserInfo());
        assertEquals("error", result);
        assertEquals("登录已失效，请重新登录", lastToast());
        assertTrue(screen.isFinishing());
        assertEquals(LoginAct.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void transportErrorEndsInAToast() throws Exception {
        // Stopping the backend makes the request fail in transport. The finally block restarts it,
        // so later tests and the class's stopServer find it running.
        Backend.stop();
        try {
            call(Api.getInstanceService().getVerifyCode(ReqVerifyCode.create(DOCTOR)));
        } finally {
            Backend.start();
        }
        assertEquals("error", result);
        assertEquals("服务器异常，请稍后重试", lastToast());
    }
}
