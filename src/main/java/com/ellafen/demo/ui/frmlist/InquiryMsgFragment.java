/*
 * Supplies a factory for the conversation fragment that MessageFrm embeds as its message list,
 * created with an empty argument Bundle.
 */
package com.ellafen.demo.ui.frmlist;

import android.os.Bundle;

import com.ellafen.demo.im.conversation.ConversationFragment;

public class InquiryMsgFragment extends ConversationFragment {
    public static InquiryMsgFragment newInstance() {
        Bundle args = new Bundle();
        InquiryMsgFragment fragment = new InquiryMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
