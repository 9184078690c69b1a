/*
 * Opens the system-notice and service-reminder lists from the home Message tab and checks what
 * each row starts. list() logs the doctor in, opens home, switches to the Message tab, taps the
 * given entry view and launches the list screen it started. It returns once the list's adapter has
 * data. tapRow() scrolls a row into view, idles the main looper so the list lays it out, clicks
 * the row's view and answers the intent that was started.
 */
package com.ellafen.demo.ui.frmlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellafen.demo.JobTest;
import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseLCEAct;
import com.ellafen.demo.bean.SystemNotiBean;
import com.ellafen.demo.ui.home.HomeAct;
import com.ellafen.demo.ui.mdt.MdtOrderDetailActivity;
import com.ellafen.demo.ui.mine.order.FollowUpOrderDetailActivity;
import com.ellafen.demo.ui.mine.order.InquiryOrderDetailActivity;
import com.ellafen.demo.ui.prescription.PrescribeResultActivity;
import com.ellafen.demo.widget.BottomBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MessageListsTest extends JobTest {

    /** Opens the Message tab, taps the entry and waits for the list it opens. */
    static <T extends BaseLCEAct<SystemNotiBean, ?>> T list(int entry, Class<T> type) {
        login(DOCTOR);
        HomeAct home = launch(HomeAct.class, new Intent(RuntimeEnvironment.getApplication(), HomeAct.class));
        click(((BottomBar) home.findViewById(R.id.bottomBar)).getItem(HomeAct.MESSAGE));
        click(home.findViewById(entry));
        T list = launch(type, nextStarted());
        waitFor(() -> !list.getAdapter().getData().isEmpty());
        return list;
    }

    static Intent tapRow(Activity list, int position) {
        RecyclerView rows = list.findViewById(R.id.rcv_sys_noti);
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // findViewByPosition answers null for a row that is not laid out, which is why the looper
        // is idled after the scroll.
        click(rows.getLayoutManager().findViewByPosition(position));
        return nextStarted();
    }

    @Test
    public void readsTheSystemNoticesAndOpensOne() {
        SystemNotificationActivity notices = list(R.id.tv_system_notification, SystemNotificationActivity.class);
        assertEquals(2, notices.getAdapter().getData().size());
        assertEquals("平台系统升级通知", notices.getAdapter().getItem(0).title);

        // The detail screen loads the notice body into its WebView. The Robolectric shadow keeps
        // the data of the last loadDataWithBaseURL call, and that data is searched for the body
        // text.
        SystemNoticeDetailActivity detail = launch(SystemNoticeDetailActivity.class, tapRow(notices, 0));
        assertEquals("平台系统升级通知", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        String page = shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("平台将于本周六 02:00-04:00 进行系统升级"));
    }

    @Test
    public void serviceRemindersOpenWhatEachNames() {
        ServiceReminderActivity reminders = list(R.id.tv_service_reminder, ServiceReminderActivity.class);
        // Each entry gives the screen, the extra name and the id that a reminder row must start,
        // in row order. Two prescription reminders open the same screen with different ids.
        Object[][] expected = {
                {InquiryOrderDetailActivity.class, "entity", "1001"},
                {FollowUpOrderDetailActivity.class, "order_id", "2003"},
                {PrescribeResultActivity.class, "id", "11012"},
                {PrescribeResultActivity.class, "id", "11014"},
                {MdtOrderDetailActivity.class, "entity", "3001"}};
        assertEquals(expected.length, reminders.getAdapter().getData().size());
        for (int i = 0; i < expected.length; i++) {
            Intent next = tapRow(reminders, i);
            assertEquals(((Class<?>) expected[i][0]).getName(), next.getComponent().getClassName());
            assertEquals(expected[i][2], next.getStringExtra((String) expected[i][1]));
        }
        // Row 3 is the prescription that failed review. Its result screen fills the status later,
        // so the text is awaited.
        Activity review = launch(PrescribeResultActivity.class, tapRow(reminders, 3));
        waitFor(() -> "审核未通过".equals(((TextView) review.findViewById(R.id.tv_status)).getText().toString()));
    }
}
