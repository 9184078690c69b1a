/*
 * Sends JPush broadcasts to the app and checks what they change. A received notification sets the
 * Message tab dot and the order dot inside the Message tab. An opened one starts the screen named
 * by the otherType in its extras JSON. push() sends the broadcast with an alert and the extras,
 * then idles the main looper so receivers run before the asserts. opened() takes the next started
 * intent and checks its target class. Dots are kept as SPUtils booleans, which the tests read and
 * set directly.
 */
package com.ellafen.demo.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ellafen.demo.R;
import com.ellafen.demo.im.ImJobTest;
import com.ellafen.demo.ui.SplashAct;
import com.ellafen.demo.ui.frmlist.ServiceReminderActivity;
import com.ellafen.demo.ui.frmlist.SystemNotificationActivity;
import com.ellafen.demo.ui.home.HomeAct;
import com.ellafen.demo.ui.mdt.MdtOrderDetailActivity;
import com.ellafen.demo.ui.mine.order.FollowUpOrderDetailActivity;
import com.ellafen.demo.ui.mine.order.InquiryOrderDetailActivity;
import com.ellafen.demo.ui.prescription.PrescribeResultActivity;
import com.ellafen.demo.utils.SPUtils;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends ImJobTest {

    /**
     * These are the extras of a service notice for revisit order 2003; the otherType and otherId
     * pair picks the screen and its extra.
     */
    private static final String REVISIT = "{\"noticeType\":\"SERVICE\",\"otherType\":\"REVISIT\",\"otherId\":\"2003\"}";

    @Test
    public void aPushSetsTheDotsAndTheReminderListOpensItsOrders() {
        HomeAct home = home();
        // The dot first shows for unread chats, and visiting Message then Me leaves it hidden, so
        // only the push can set it again.
        waitFor(() -> tabDot(home).getVisibility() == View.VISIBLE);
        tab(home, HomeAct.MESSAGE);
        tab(home, HomeAct.ME);
        assertEquals(View.GONE, tabDot(home).getVisibility());

        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, REVISIT);
        assertEquals(View.VISIBLE, tabDot(home).getVisibility());
        tab(home, HomeAct.MESSAGE);
        // A service push lights the order dot only; the system dot stays hidden.
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_order_circle).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.view_sys_circle).getVisibility());

        click(home.findViewById(R.id.tv_service_reminder));
        // Tapping the reminder entry clears order_circle before the list opens. The default of
        // true makes a missing key fail this check.
        assertFalse(SPUtils.getBoolean("order_circle", true));
        ServiceReminderActivity reminders = launch(ServiceReminderActivity.class, nextStarted());
        RecyclerView list = reminders.findViewById(R.id.rcv_sys_noti);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // Row 1 of the five reminders is revisit order 2003.
        click(row(list, 1));
        assertEquals("2003", opened(FollowUpOrderDetailActivity.class).getStringExtra("order_id"));
    }

    @Test
    public void aTappedPushOpensTheScreenItNames() {
        home();
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, REVISIT);
        assertEquals("2003", opened(FollowUpOrderDetailActivity.class).getStringExtra("order_id"));
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"noticeType\":\"SERVICE\",\"otherType\":\"VISIT\",\"otherId\":\"1001\"}");
        assertEquals("1001", opened(InquiryOrderDetailActivity.class).getStringExtra("entity"));
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"noticeType\":\"SERVICE\",\"otherType\":\"PRESCRIPTION\",\"otherId\":\"11012\"}");
        assertEquals("11012", opened(PrescribeResultActivity.class).getStringExtra("id"));
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"noticeType\":\"SERVICE\",\"otherType\":\"MDT\",\"otherId\":\"3001\"}");
        assertEquals("3001", opened(MdtOrderDetailActivity.class).getStringExtra("entity"));
        // The system dot is set first, so that opening a SYSTEM notice can be seen to clear it.
        SPUtils.putBoolean("system_circle", true);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"noticeType\":\"SYSTEM\"}");
        opened(SystemNotificationActivity.class);
        assertFalse(SPUtils.getBoolean("system_circle", true));
    }

    @Test
    public void aPushWithoutExtrasSetsNoDotAndOpensTheApp() {
        home();
        // Null extras on a received push must leave tab_circle false. Empty extras on an opened
        // push fall back to starting the splash.
        SPUtils.putBoolean("tab_circle", false);
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, null);
        assertFalse(SPUtils.getBoolean("tab_circle", false));
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "");
        opened(SplashAct.class);
    }

    /** JPush delivers a notification's broadcast to the app. */
    private static void push(String action, String extras) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action)
                .putExtra(JPushInterface.EXTRA_ALERT, "新的复诊订单").putExtra(JPushInterface.EXTRA_EXTRA, extras));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent opened(Class<?> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
