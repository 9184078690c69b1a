/*
 * Covers the two ways the settings screen ends a session: logging out and cancelling the account.
 * Each test checks the local state, through UserUtils and the login screen being started. It then
 * checks the server side by calling the API directly afterwards.
 */
package com.ellafen.demo.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ellafen.demo.JobTest;
import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.request.ReqLoginPhone;
import com.ellafen.demo.api.request.ReqVerifyCode;
import com.ellafen.demo.bean.UserInfo;
import com.ellafen.demo.ui.home.HomeAct;
import com.ellafen.demo.ui.login.LoginAct;
import com.ellafen.demo.utils.UserUtils;
import com.ellafen.demo.widget.BottomBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Backend;

public class SettingActivityTest extends JobTest {

    @Test
    public void loggingOutEndsTheSessionOnTheServer() {
        UserInfo user = login(DOCTOR);
        SettingActivity setting = launch(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        click(setting.findViewById(R.id.btn_logout));
        waitFor(setting::isFinishing);
        assertFalse(UserUtils.getInstance().isLogin());
        assertEquals(LoginAct.class.getName(), nextStarted().getComponent().getClassName());
        // Putting the old user back locally makes the next request go out as it would have before
        // logout, and the 401 code shows the server no longer accepts that session.
        UserUtils.getInstance().saveUser(user);
        assertEquals("401", Api.getInstanceService().getUserInfo().blockingFirst().getCode());
    }

    @Test
    public void cancellingTheAccountClosesEveryScreen() {
        login(DOCTOR);
        HomeAct home = launch(HomeAct.class, new Intent(RuntimeEnvironment.getApplication(), HomeAct.class));
        click(((BottomBar) home.findViewById(R.id.bottomBar)).getItem(HomeAct.ME));
        click(home.findViewById(R.id.kv_setting));
        SettingActivity setting = launch(SettingActivity.class, nextStarted());
        click(setting.findViewById(R.id.kv_destory_id));
        DestoryIdActivity destory = launch(DestoryIdActivity.class, nextStarted());
        assertEquals(DOCTOR, ((TextView) destory.findViewById(R.id.tv_phone)).getText().toString());

        // The first consent tap comes before any code is entered, and it must only raise the
        // prompt toast, because the same screen is used for the real cancellation below.
        click(destory.findViewById(R.id.btn_consent));
        assertEquals("请输入验证码", lastToast());
        click(destory.findViewById(R.id.tv_verify));
        // The code read from Backend for the number is taken only after the send-success toast, so
        // it is the code this request produced.
        waitFor(() -> "发送成功".equals(lastToast()));
        ((EditText) destory.findViewById(R.id.et_verify_code)).setText(Backend.lastCode(DOCTOR));
        ((EditText) destory.findViewById(R.id.et_cause)).setText("不再执业");
        click(destory.findViewById(R.id.btn_consent));
        waitFor(destory::isFinishing);
        // The home and settings screens beneath are finishing too, so no earlier screen remains
        // behind the login screen.
        assertTrue(home.isFinishing() && setting.isFinishing());
        assertFalse(UserUtils.getInstance().isLogin());
        assertEquals(LoginAct.class.getName(), nextStarted().getComponent().getClassName());

        // The test requests a fresh code and logs in with it through the API. The server's
        // cancelled-account message shows the cancellation is stored on the server, not only in
        // the app.
        Api.getInstanceService().getVerifyCode(ReqVerifyCode.create(DOCTOR)).blockingFirst();
        assertEquals("账号已注销", Api.getInstanceService()
                .login(ReqLoginPhone.create(DOCTOR, Backend.lastCode(DOCTOR))).blockingFirst().getMsg());
    }
}
