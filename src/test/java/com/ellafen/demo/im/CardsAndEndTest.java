/*
 * Drives the chat screen of seeded orders and checks two things: message cards show their content
 * and start the matching detail screens, and ending a visit or revisit from the title bar hides
 * the input and lowers the home tab counts. Both tests call home() first, so the IM login is done
 * before chat() opens a conversation. tap() finds the clickable child of a card in a laid-out row
 * and answers the intent that the click started.
 */
package com.ellafen.demo.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.request.ReqId;
import com.ellafen.demo.im.chat.ChatActivity;
import com.ellafen.demo.ui.home.HomeAct;
import com.ellafen.demo.ui.mine.order.FollowUpOrderDetailActivity;
import com.ellafen.demo.ui.mine.order.InquiryOrderDetailActivity;
import com.ellafen.demo.ui.patient.PrescriptionDetailActivity;

import org.junit.Test;

public class CardsAndEndTest extends ImJobTest {

    @Test
    public void cardsShowTheOrderResultAndPrescriptionAndOpenThem() {
        home();
        ChatActivity chat = chat("101", "VISIT", "1005");
        RecyclerView messages = chat.findViewById(R.id.tuikit_chat_message_layout);
        // Row 1 of the seeded visit chat holds the advice text. find matches by prefix, so the
        // whole text is compared afterwards.
        assertEquals("低盐饮食，每日早晚测量血压并记录，两周后复诊。", find(row(messages, 1), "低盐").getText().toString());

        // Rows 0 and 4 are order cards of different kinds: the first starts the follow-up detail
        // with an order_id extra, the second starts the inquiry detail with an entity extra.
        Intent revisit = tap(messages, 0);
        assertEquals(FollowUpOrderDetailActivity.class.getName(), revisit.getComponent().getClassName());
        assertEquals("2012", revisit.getStringExtra("order_id"));
        Intent visit = tap(messages, 4);
        assertEquals(InquiryOrderDetailActivity.class.getName(), visit.getComponent().getClassName());
        assertEquals("1005", visit.getStringExtra("entity"));

        // The prescription card's intent is actually launched, and the detail screen fills its
        // patient name later, so the name is awaited rather than read at once.
        Intent prescription = tap(messages, 2);
        PrescriptionDetailActivity detail = launch(PrescriptionDetailActivity.class, prescription);
        waitFor(() -> text(detail, R.id.tv_name).equals("张伟"));
    }

    @Test
    public void endingTheInquiryOrRevisitTellsTheServerClosesTheInputAndRefreshesTheCounts() {
        HomeAct home = home();
        View visitTabs = home.findViewById(R.id.tab_layout);
        View revisitTabs = home.findViewById(R.id.tab_layout_revisit);
        // The unfinished count is read from the tab label; ending order 1005 must take it from 9
        // to 8.
        waitFor(() -> find(visitTabs, "未完成(9)") != null);

        ChatActivity visit = chat("101", "VISIT", "1005");
        // The title bar's right group is the end button; once pressed, the input is hidden and the
        // server's record reports END.
        click(visit.findViewById(R.id.tuikit_title_right_group));
        waitFor(() -> visit.findViewById(R.id.tuikit_chat_input).getVisibility() == View.GONE);
        assertEquals("在线复诊已结束", text(visit, R.id.tuikit_notice_content));
        assertEquals("END", Api.getInstanceService().getInquiryOrderDetail(ReqId.create("1005")).blockingFirst().data.status);
        waitFor(() -> find(visitTabs, "未完成(8)") != null);

        // Revisit counts live in a separate tab layout, so the drop to 8 is checked on
        // revisitTabs.
        ChatActivity revisit = chat("101", "REVISIT", "2005");
        click(revisit.findViewById(R.id.tuikit_title_right_group));
        waitFor(() -> revisit.findViewById(R.id.tuikit_chat_input).getVisibility() == View.GONE);
        assertEquals("复诊已结束", text(revisit, R.id.tuikit_notice_content));
        assertEquals("END", Api.getInstanceService().getFollowUpOrderDetail(ReqId.create("2005")).blockingFirst().data.status);
        waitFor(() -> find(revisitTabs, "未完成(8)") != null);
    }

    /** Taps the card of a message; answers the screen it starts. */
    private static Intent tap(RecyclerView messages, int position) {
        // Some message kinds show their card inside the item container and others inside the
        // content view, so the content view is used when the container is not visible. The first
        // child is what gets clicked, and an intent must follow, otherwise the tap started
        // nothing.
        View card = row(messages, position).findViewById(R.id.tuikit_msg_item_container);
        if (card.getVisibility() != View.VISIBLE) {
            card = row(messages, position).findViewById(R.id.tuikit_msg_content);
        }
        click(((ViewGroup) card).getChildAt(0));
        Intent started = nextStarted();
        assertNotNull(started);
        return started;
    }
}
