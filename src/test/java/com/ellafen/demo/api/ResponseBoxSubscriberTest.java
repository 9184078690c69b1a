package com.ellafen.demo.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ellafen.demo.R;
import com.ellafen.demo.api.request.ReqVerifyCode;
import com.ellafen.demo.base.BaseResponse;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.ui.WebAct;
import com.ellafen.demo.ui.login.LoginAct;
import com.ellafen.demo.utils.UIUtils;

import java.time.Duration;

import io.reactivex.Observable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/**
 * How a reply reaches a screen: code 200 goes to onSuccess, 401 (and 5013) open the login screen
 * with the server's message, a transport error ends in a toast; the loading overlay goes away in
 * every case.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseBoxSubscriberTest {

    private WebAct screen;
    private final Object[] result = new Object[1];

    @Before
    public void start() throws Exception {
        Backend.start();
        Backend.reset();
        UIUtils.LOGIN_FLAG = false;
        screen = Robolectric.buildActivity(WebAct.class).setup().get();
    }

    private <T> void call(Observable<BaseResponse<T>> request) throws Exception {
        request.compose(RxUtils.applySchedulers(screen))
                .subscribe(new ResponseBoxSubscriber<T>() {
                    @Override
                    public void onSuccess(T t) {
                        result[0] = "success";
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        result[0] = result[0] == null ? "complete" : result[0];
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        result[0] = "error";
                    }
                });
        assertTrue(screen.findViewById(R.id.dialog_root).isShown());
        for (int i = 0; i < 250 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(screen.findViewById(R.id.dialog_root));
    }

    @Test
    public void code200GoesToOnSuccess() throws Exception {
        call(Api.getInstanceService().getVerifyCode(ReqVerifyCode.create("13800138001")));
        assertEquals("success", result[0]);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void code401OpensTheLoginScreen() throws Exception {
        // no token stored: the server answers 401
        call(Api.getInstanceService().getUserInfo());
        assertEquals("error", result[0]);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void transportErrorEndsInAToast() throws Exception {
        Backend.stop();
        try {
            call(Api.getInstanceService().getVerifyCode(ReqVerifyCode.create("13800138001")));
        } finally {
            Backend.start();
        }
        assertEquals("error", result[0]);
        assertEquals("服务器异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
