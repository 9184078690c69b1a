/*
 * Drives the feedback flow from the mine tab: it opens the feedback screen, types a suggestion and
 * submits it with the title bar's right button. It then checks the thanks toast and that the test
 * server received the same text.
 */
package com.ellafen.demo.ui.mine;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.ellafen.demo.JobTest;
import com.ellafen.demo.R;
import com.ellafen.demo.ui.home.HomeAct;

import org.junit.Test;

import server.Served;

public class FeedbackActivityTest extends JobTest {

    @Test
    public void sendsTheFeedbackAndCloses() {
        HomeAct home = MineFrmTest.mine();
        click(home.findViewById(R.id.kv_feedback));
        FeedbackActivity feedback = launch(FeedbackActivity.class, nextStarted());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("处方页面希望增加常用药收藏");
        click(feedback.findViewById(R.id.head_right_text));
        waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈!", lastToast());
        assertEquals("处方页面希望增加常用药收藏", Served.lastFeedback());
    }
}
