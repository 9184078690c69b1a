// Stand-in for Tencent's TUIKit (the IM UI kit), over the in-memory IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/** One row of the conversation list. */
public class ConversationInfo {
    private static final String PATIENT_PREFIX = "PATIENT_";

    private final String conversationId;
    private final String id;
    private final String title;
    private final boolean group;
    private final int unRead;
    private final boolean top;
    private final MessageInfo lastMessage;

    public ConversationInfo(V2TIMConversation conversation, boolean top) {
        conversationId = conversation.getConversationID();
        group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        id = group ? conversation.getGroupID() : conversation.getUserID();
        title = conversation.getShowName();
        unRead = conversation.getUnreadCount();
        this.top = top;
        V2TIMMessage last = conversation.getLastMessage();
        lastMessage = last == null ? null : MessageInfo.create(last);
    }

    public String getConversationId() {
        return conversationId;
    }

    /** The peer's user id, or the group id. */
    public String getId() {
        return id;
    }

    /** The number after "PATIENT_" in a patient's id; null for anyone else. */
    public String getPatientId() {
        return !group && id.startsWith(PATIENT_PREFIX) ? id.substring(PATIENT_PREFIX.length()) : null;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGroup() {
        return group;
    }

    public int getUnRead() {
        return unRead;
    }

    public boolean isTop() {
        return top;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    /** Seconds since the epoch; 0 with no message. */
    public long getLastMessageTime() {
        return lastMessage == null ? 0 : lastMessage.getMsgTime();
    }
}
