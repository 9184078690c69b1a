/*
 * Tests the personal information screen reached from the mine tab by reading its profile rows and
 * editing the good-at and introduction texts in their own editor screens. personalCenter() builds
 * the screen with a Robolectric ActivityController instead of launch, so a test can later pause
 * and resume it to see what it shows on return. edit() runs the shared tap, edit and save sequence
 * and returns the editor, so the caller can wait for it to finish.
 */
package com.ellafen.demo.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import com.ellafen.demo.JobTest;
import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.ui.home.HomeAct;
import com.ellafen.demo.widget.KeyValueView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PersonalCenterActivityTest extends JobTest {

    /** Opens the personal information from the "mine" tab and waits for the profile. */
    static ActivityController<PersonalCenterActivity> personalCenter() {
        HomeAct home = MineFrmTest.mine();
        click(home.findViewById(R.id.fit_window_view));
        ActivityController<PersonalCenterActivity> screen =
                Robolectric.buildActivity(PersonalCenterActivity.class, nextStarted()).setup();
        waitFor(() -> "王建国".equals(value(screen.get(), R.id.kv_doctor_name)));
        return screen;
    }

    static String value(PersonalCenterActivity screen, int id) {
        return ((KeyValueView) screen.findViewById(id)).getValueText();
    }

    /** Taps the row, edits the text on the screen it opens and saves it with the title bar's right button. */
    static <T extends Activity> T edit(PersonalCenterActivity screen, int row, Class<T> type, String was, String text) {
        click(screen.findViewById(row));
        T edit = launch(type, nextStarted());
        EditText content = edit.findViewById(R.id.et_content);
        // Asserting the old text first proves the editor opened prefilled with the current value
        // before that value is overwritten.
        assertEquals(was, content.getText().toString());
        content.setText(text);
        click(edit.findViewById(R.id.head_right_text));
        return edit;
    }

    @Test
    public void goodAtAndIntroductionAreSavedAndShownOnReturn() {
        ActivityController<PersonalCenterActivity> screen = personalCenter();
        assertEquals("男", value(screen.get(), R.id.kv_doctor_female));
        assertEquals("1975-06-18", value(screen.get(), R.id.kv_doctor_birthday));

        GoodAtActivity goodAt = edit(screen.get(), R.id.kv_doctor_goodAt, GoodAtActivity.class,
                "高血压、冠心病、心律失常、心力衰竭", "高血压、糖尿病");
        waitFor(goodAt::isFinishing);
        assertEquals("修改成功", lastToast());
        IntroActivity intro = edit(screen.get(), R.id.kv_doctor_intro, IntroActivity.class,
                "从事心血管内科临床工作二十余年，擅长高血压、冠心病的诊治。", "心内科医生。");
        waitFor(intro::isFinishing);

        // Pausing and resuming mimics coming back from the editors, and the wait allows for the
        // refreshed values to arrive asynchronously.
        screen.pause().resume();
        waitFor(() -> "心内科医生。".equals(value(screen.get(), R.id.kv_doctor_intro)));
        assertEquals("高血压、糖尿病", value(screen.get(), R.id.kv_doctor_goodAt));
        // Reading the profile straight from the API confirms that the edit reached the server and
        // not only the screen.
        assertEquals("高血压、糖尿病", Api.getInstanceService().getUserInfo().blockingFirst().data.beGoodAtText);
    }

    @Test
    public void anEmptyGoodAtIsNotSent() {
        ActivityController<PersonalCenterActivity> screen = personalCenter();
        GoodAtActivity goodAt = edit(screen.get(), R.id.kv_doctor_goodAt, GoodAtActivity.class,
                "高血压、冠心病、心律失常、心力衰竭", "");
        // When nothing is sent there is no event to wait for, so the test lets half a second pass
        // and then checks that the editor is still open and the server value is unchanged.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(goodAt.isFinishing());
        assertEquals("高血压、冠心病、心律失常、心力衰竭",
                Api.getInstanceService().getUserInfo().blockingFirst().data.beGoodAtText);
    }
}
