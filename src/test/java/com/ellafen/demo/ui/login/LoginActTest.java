package com.ellafen.demo.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.ellafen.demo.JobTest;
import com.ellafen.demo.R;
import com.ellafen.demo.ui.home.HomeAct;
import com.ellafen.demo.utils.UserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Backend;

public class LoginActTest extends JobTest {

    @Test
    public void logsInWithTheSmsCodeAndOpensHome() {
        LoginAct login = launch(LoginAct.class, new Intent(RuntimeEnvironment.getApplication(), LoginAct.class));
        ((EditText) login.findViewById(R.id.et_phone)).setText(DOCTOR);
        click(login.findViewById(R.id.tv_verify));
        waitFor(() -> "发送成功".equals(lastToast()));
        assertFalse(login.findViewById(R.id.tv_verify).isEnabled());

        ((EditText) login.findViewById(R.id.et_verify_code)).setText(Backend.lastCode(DOCTOR));
        click(login.findViewById(R.id.cb_select));
        click(login.findViewById(R.id.btn_login));
        waitFor(login::isFinishing);
        assertTrue(UserUtils.getInstance().isLogin());
        Intent home = nextStarted();
        assertEquals(HomeAct.class.getName(), home.getComponent().getClassName());
    }
}
