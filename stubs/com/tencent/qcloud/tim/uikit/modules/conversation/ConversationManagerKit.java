// Stand-in for Tencent's TUIKit (the IM UI kit), over the in-memory IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The logged-in user's conversations, pinned ones first, then the latest message first. */
public class ConversationManagerKit {
    private static final ConversationManagerKit sInstance = new ConversationManagerKit();

    private final Set<String> topIds = new HashSet<>();
    private ConversationProvider provider;

    public static ConversationManagerKit getInstance() {
        return sInstance;
    }

    /** Answers onSuccess(ConversationProvider); that provider is kept up to date from then on. */
    public void loadConversation(IUIKitCallBack callBack) {
        provider = new ConversationProvider();
        provider.setDataSource(build());
        callBack.onSuccess(provider);
    }

    /** The IM service reported new or changed conversations. */
    public void refreshConversation() {
        if (provider != null) {
            provider.setDataSource(build());
        }
    }

    /** Unread messages over all conversations. */
    public int getUnreadTotal() {
        int total = 0;
        for (V2TIMConversation conversation : V2TIMManager.getInstance().getConversationList()) {
            total += conversation.getUnreadCount();
        }
        return total;
    }

    /** Pins the conversation, or unpins a pinned one. */
    public void setConversationTop(ConversationInfo info) {
        if (!topIds.remove(info.getConversationId())) {
            topIds.add(info.getConversationId());
        }
        refreshConversation();
    }

    public void deleteConversation(ConversationInfo info) {
        topIds.remove(info.getConversationId());
        V2TIMManager.getInstance().deleteConversation(info.getConversationId());
        refreshConversation();
    }

    private List<ConversationInfo> build() {
        List<ConversationInfo> list = new ArrayList<>();
        for (V2TIMConversation conversation : V2TIMManager.getInstance().getConversationList()) {
            list.add(new ConversationInfo(conversation, topIds.contains(conversation.getConversationID())));
        }
        Collections.sort(list, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1)
                : Long.compare(b.getLastMessageTime(), a.getLastMessageTime()));
        return list;
    }
}
