/*
 * Drives the login screen under Robolectric through two paths. The first asks for an SMS code for
 * DOCTOR, waits out the lockout on the verify button, then enters the code the test Backend
 * issued, ticks the agreement box and logs in, expecting HomeAct to start next. The second walks
 * the validation toasts in the order the screen checks them, then opens the first link in the
 * agreement text. Each test launches its own LoginAct and reads results only through views, toasts
 * and the next started Intent.
 */
package com.ellafen.demo.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellafen.demo.JobTest;
import com.ellafen.demo.R;
import com.ellafen.demo.ui.WebAct;
import com.ellafen.demo.ui.home.HomeAct;
import com.ellafen.demo.utils.UserUtils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Backend;

public class LoginActTest extends JobTest {

    @Test
    public void logsInWithTheSmsCodeAndOpensHome() {
        LoginAct login = launch(LoginAct.class, new Intent(RuntimeEnvironment.getApplication(), LoginAct.class));
        ((EditText) login.findViewById(R.id.et_phone)).setText(DOCTOR);
        click(login.findViewById(R.id.tv_verify));
        // Sending is asynchronous, so the test polls for the success toast before checking that
        // the verify button is locked.
        waitFor(() -> "发送成功".equals(lastToast()));
        assertFalse(login.findViewById(R.id.tv_verify).isEnabled());
        // Advancing the main looper's clock by 60 seconds runs the delayed work queued on it, so a
        // resend lockout of up to 60 seconds has ended by the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(login.findViewById(R.id.tv_verify).isEnabled()); // the code may be asked for again

        ((EditText) login.findViewById(R.id.et_verify_code)).setText(Backend.lastCode(DOCTOR));
        // The code typed into et_verify_code is the one the test Backend recorded for DOCTOR.
        // Ticking cb_select is required: without it, submit stops at the agreement toast, as the
        // second test shows.
        click(login.findViewById(R.id.cb_select));
        click(login.findViewById(R.id.btn_login));
        // Login state and the started Intent are checked only after the activity finishes, because
        // the login answer arrives asynchronously.
        waitFor(login::isFinishing);
        assertTrue(UserUtils.getInstance().isLogin());
        Intent home = nextStarted();
        assertEquals(HomeAct.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void checksComeInTheCodesOrderAndTheLinksOpenTheirPages() {
        LoginAct login = launch(LoginAct.class, new Intent(RuntimeEnvironment.getApplication(), LoginAct.class));
        EditText phone = login.findViewById(R.id.et_phone);
        View verify = login.findViewById(R.id.tv_verify);
        View submit = login.findViewById(R.id.btn_login);
        click(verify);
        // The checks run in a fixed order. An empty phone gives "please enter phone number".
        assertEquals("请输入手机号", lastToast());
        // Ten digits are rejected as not a correct phone number, by both the verify button and
        // submit.
        phone.setText("1380013800");
        click(verify);
        assertEquals("请输入正确的手机号", lastToast());
        click(submit);
        assertEquals("请输入正确的手机号", lastToast());
        phone.setText(DOCTOR);
        click(submit);
        // With a valid phone and no code, submit asks for the verification code; a typed code then
        // moves the check on to the agreement box.
        assertEquals("请输入验证码", lastToast());
        ((EditText) login.findViewById(R.id.et_verify_code)).setText("000000");
        click(submit);
        assertEquals(login.getString(R.string.please_read_and_agree_user_agreement_and_privacy_policy), lastToast());
        // Every verify click above failed validation, so no code was ever sent for DOCTOR.
        assertNull(Backend.lastCode(DOCTOR));

        TextView links = login.findViewById(R.id.profileSpanView);
        Spanned text = (Spanned) links.getText();
        // Calls the first ClickableSpan of the text directly, which does the same as tapping the
        // first link.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(links);
        Intent page = nextStarted();
        assertEquals(WebAct.class.getName(), page.getComponent().getClassName());
        // WebAct takes its page from the "title" and "url" extras of the Intent.
        assertEquals("用户协议", page.getStringExtra("title"));
        assertEquals("https://portal.clinic.example/#/move/?type=DOCTOR_AGREEMENT", page.getStringExtra("url"));
    }
}
