/*
 * Base of the IM job tests, giving each test a fresh IM session plus helpers to reach home, open
 * chats and read laid-out views. resetIm runs before each test. A test then usually calls home()
 * to log the doctor in and chat() to open an order's conversation the way the order lists do.
 * row() forces a RecyclerView to measure and lay out so a view holder exists for the position, and
 * find() and text() read text views from what is laid out.
 */
package com.ellafen.demo.im;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellafen.demo.JobTest;
import com.ellafen.demo.R;
import com.ellafen.demo.im.chat.ChatActivity;
import com.ellafen.demo.ui.home.HomeAct;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Job tests on the IM stand-in: each starts from its seed, with no listener left by an earlier test's screens. */
public abstract class ImJobTest extends JobTest {

    @Before
    public void resetIm() {
        TUIKit.removeIMEventListener(null);
        // Forcing any earlier IM login offline, then idling the main looper, lets the resulting
        // callbacks run before the test begins.
        V2TIMManager.getInstance().kickOffline();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home of the logged-in doctor, its IM login done. */
    protected static HomeAct home() {
        login(DOCTOR);
        HomeAct home = launch(HomeAct.class, new Intent(RuntimeEnvironment.getApplication(), HomeAct.class));
        // Idling the main looper runs the posted login work, so home() returns with it done.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    protected static void tab(HomeAct home, int position) {
        click(((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(position));
    }

    protected static View tabDot(HomeAct home) {
        return ((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(HomeAct.MESSAGE).findViewById(R.id.view_tab_circle);
    }

    /** The laid-out row at position of a list, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        // No frame is drawn, so after scrolling the list is measured and laid out by hand on a
        // 1080 by 6000 pixel area. A position that still gets no holder makes the itemView access
        // throw a NullPointerException.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the chat of an order as the order lists do. */
    protected static ChatActivity chat(String patientId, String type, String orderId) {
        // The conversation id is the patient id prefixed with PATIENT_, matching the ids the other
        // tests query in the IM manager.
        ChatInfo info = ChatInfo.create("PATIENT_" + patientId, "张伟");
        info.setServiceType(type);
        info.setOrderId(orderId);
        info.setPatientId(patientId);
        // startChatActivity only starts an intent, which nextStarted takes and launch builds. The
        // chat counts as ready once its notice bar is visible.
        ChatActivity.startChatActivity(info);
        ChatActivity chat = launch(ChatActivity.class, nextStarted());
        waitFor(() -> chat.findViewById(R.id.tuikit_chat_notice).getVisibility() == View.VISIBLE);
        return chat;
    }

    /** The first text view under root whose text starts with prefix. */
    protected static TextView find(View root, String prefix) {
        // The search is depth first: the root itself, then each child in order, so the first match
        // in layout order wins, and null comes back when nothing matches.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), prefix);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
