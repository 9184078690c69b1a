/*
 * Checks the conversation list on the home Message tab. Unread conversations light the tab dot,
 * and opening one clears its unread badge while the others keep the dot. The row popup pins,
 * unpins and deletes. menu() long-presses a row, takes the latest popup window from Robolectric's
 * application shadow and clicks one item of its list. It answers that item's label, so each action
 * is checked together with its text.
 */
package com.ellafen.demo.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellafen.demo.R;
import com.ellafen.demo.im.chat.ChatActivity;
import com.ellafen.demo.ui.home.HomeAct;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ConversationTest extends ImJobTest {

    @Test
    public void messageTabListsUnreadConversationsAndTheDotStaysWhileAnyIsUnread() {
        HomeAct home = home();
        // The dot shows before the tab is opened and is hidden while the Message tab is selected.
        waitFor(() -> tabDot(home).getVisibility() == View.VISIBLE);
        tab(home, HomeAct.MESSAGE);
        assertEquals(View.GONE, tabDot(home).getVisibility());
        RecyclerView list = home.findViewById(R.id.tuikit_conversation_list);
        assertEquals("张伟", text(row(list, 0), R.id.tuikit_conversation_title));
        assertEquals("2", text(row(list, 0), R.id.tuikit_conversation_unread));

        // Opening the first chat reads it; the other unread conversations keep the dot.
        click(row(list, 0));
        Intent intent = nextStarted();
        // The row click carries a ChatInfo serialized under chat_info, holding the order id and
        // service type of the first conversation.
        ChatInfo info = (ChatInfo) intent.getSerializableExtra("chat_info");
        assertEquals("1005", info.getOrderId());
        assertEquals("VISIT", info.getServiceType());
        launch(ChatActivity.class, intent);
        waitFor(() -> row(list, 0).findViewById(R.id.tuikit_conversation_unread).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, tabDot(home).getVisibility());
    }

    @Test
    public void pinsUnpinsAndDeletesAConversation() {
        HomeAct home = home();
        tab(home, HomeAct.MESSAGE);
        RecyclerView list = home.findViewById(R.id.tuikit_conversation_list);
        // Pinning row 4 moves it to row 0, and unpinning returns it to row 4. Deleting row 4
        // leaves five rows, and the IM manager no longer has the conversation of patient 103.
        assertEquals("王芳", text(row(list, 4), R.id.tuikit_conversation_title));
        assertEquals("置顶聊天", menu(list, 4, 0));
        assertEquals("王芳", text(row(list, 0), R.id.tuikit_conversation_title));
        assertEquals("取消置顶", menu(list, 0, 0));
        assertEquals("王芳", text(row(list, 4), R.id.tuikit_conversation_title));
        assertEquals("删除聊天", menu(list, 4, 1));
        assertEquals(5, list.getAdapter().getItemCount());
        assertNull(V2TIMManager.getInstance().getConversation(V2TIMConversation.V2TIM_C2C, "PATIENT_103"));
    }

    /** Long-presses a row and taps a popup action; answers the action's label. */
    private static String menu(RecyclerView list, int position, int action) {
        row(list, position).performLongClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.pop_menu_list);
        // getView builds the item view at the action index, so its text is the label shown.
        // performItemClick then passes that index as both position and id.
        View item = menu.getAdapter().getView(action, null, menu);
        menu.performItemClick(item, action, action);
        return ((TextView) item).getText().toString();
    }
}
