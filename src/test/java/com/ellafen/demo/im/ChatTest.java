/*
 * Exercises the chat screen of an order. Its notice and title show the order's state with a
 * countdown, and ended or unpaid orders hide the input. Sent text reaches the IM history with the
 * order id in its custom data. The common-phrases panel inserts, edits and adds phrases. Each test
 * logs in through home() and opens a chat with chat(). phrases() opens the panel through the
 * input's more actions and waits for its list, because that list is not present until the panel
 * opens.
 */
package com.ellafen.demo.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.bean.CommonWordsEntity;
import com.ellafen.demo.im.chat.ChatActivity;
import com.ellafen.demo.ui.mine.CommonWordsAddActivity;
import com.ellafen.demo.ui.mine.CommonWordsManagerActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import org.junit.Test;

public class ChatTest extends ImJobTest {

    @Test
    public void anOrdersChatShowsItsStateAndCountdown() {
        home();
        ChatActivity chat = chat("101", "REVISIT", "2005");
        assertEquals("复诊中", text(chat, R.id.tuikit_notice_content));
        assertEquals("结束复诊", text(chat, R.id.tuikit_title_right_text));
        // The countdown is matched as 23 or 24 hours with two-digit minutes and seconds, so the
        // check holds however many seconds pass before the text is read.
        waitFor(() -> text(chat, R.id.tuikit_notice_content_extra).matches("2[34]:\\d\\d:\\d\\d"));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tuikit_chat_input).getVisibility());

        // Order 2016 is already ended and 2002 is unpaid; both hide the input, and the unpaid one
        // also leaves a toast.
        ChatActivity ended = chat("105", "REVISIT", "2016");
        assertEquals("复诊已结束", text(ended, R.id.tuikit_notice_content));
        assertEquals(View.GONE, ended.findViewById(R.id.tuikit_chat_input).getVisibility());
        ChatActivity unpaid = chat("102", "REVISIT", "2002");
        assertEquals("已结束", text(unpaid, R.id.tuikit_notice_content));
        assertEquals(View.GONE, unpaid.findViewById(R.id.tuikit_chat_input).getVisibility());
        assertEquals("订单未开始服务", lastToast());
    }

    @Test
    public void sendsTextAndInsertsACommonPhrase() {
        home();
        ChatActivity chat = chat("101", "REVISIT", "2005");
        EditText input = chat.findViewById(R.id.tuikit_input_text);
        input.setText("请把血压记录发给我");
        click(chat.findViewById(R.id.tuikit_input_send_btn));
        waitFor(() -> true);
        // The last message in the patient's C2C history must be the sent text, carrying the order
        // id in its cloud custom data. The input is then expected to be cleared.
        List<V2TIMMessage> history = V2TIMManager.getInstance().getHistoryMessageList(V2TIMConversation.V2TIM_C2C, "PATIENT_101");
        V2TIMMessage last = history.get(history.size() - 1);
        assertEquals("请把血压记录发给我", last.getTextElem().getText());
        assertTrue(last.getCloudCustomData().contains("2005"));
        assertEquals("", input.getText().toString());

        RecyclerView words = phrases(chat);
        // Row 1 of the phrase list is the second seeded phrase. Tapping it fills the input and
        // moves the cursor to the end, so the selection end equals the length.
        click(row(words, 1));
        assertEquals("请按时服药，如有不适请及时就医。", input.getText().toString());
        assertEquals(input.length(), input.getSelectionEnd());
    }

    @Test
    public void managesCommonPhrasesFromTheChatPanel() {
        home();
        ChatActivity chat = chat("101", "REVISIT", "2005");
        // The manage and add buttons sit beside the list in the panel, so they are looked up from
        // the list's root view.
        click(phrases(chat).getRootView().findViewById(R.id.container_manager));
        CommonWordsManagerActivity manager = launch(CommonWordsManagerActivity.class, nextStarted());
        RecyclerView list = manager.findViewById(R.id.rcv_common_words);
        // Two phrases are seeded; tapping row 0 opens the add screen in edit mode, which its title
        // shows.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(row(list, 0));
        CommonWordsAddActivity edit = launch(CommonWordsAddActivity.class, nextStarted());
        assertEquals("修改常用语", text(edit, R.id.head_title));
        ((EditText) edit.findViewById(R.id.et_content)).setText("您好，请描述症状。");
        click(edit.findViewById(R.id.head_right_text));
        waitFor(edit::isFinishing);
        assertEquals("修改成功", lastToast());

        click(phrases(chat).getRootView().findViewById(R.id.container_add));
        CommonWordsAddActivity add = launch(CommonWordsAddActivity.class, nextStarted());
        // Saving with empty content is refused with a toast and leaves the screen open, so a
        // second save with text is needed.
        click(add.findViewById(R.id.head_right_text));
        assertEquals("请输入常用语内容", lastToast());
        ((EditText) add.findViewById(R.id.et_content)).setText("请按医嘱复查。");
        click(add.findViewById(R.id.head_right_text));
        waitFor(add::isFinishing);
        assertEquals("添加成功", lastToast());
        // On the server, the edited phrase stays at index 0 and the new one is appended at index
        // 2, after the two seeded ones.
        List<CommonWordsEntity> words = Api.getInstanceService().getCommonWords().blockingFirst().data;
        assertEquals("您好，请描述症状。", words.get(0).content);
        assertEquals("请按医嘱复查。", words.get(2).content);
    }

    /** Opens the phrases panel from the input's "+" actions. */
    private static RecyclerView phrases(ChatActivity chat) {
        click(chat.findViewById(R.id.tuikit_input_more_btn));
        click(find(chat.findViewById(R.id.tuikit_input_more_groups), "常用语"));
        waitFor(() -> chat.findViewById(R.id.rcv_common) != null);
        return chat.findViewById(R.id.rcv_common);
    }
}
