// Stand-in for Tencent's TUIKit (the IM UI kit), over the in-memory IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One chat: title bar, notice bar, messages and input. setChatInfo loads the conversation's
 * messages and marks them read; sent and arriving messages are added as they come, and sent ones
 * carry the chat's order as their extra.
 */
public class ChatLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final NoticeLayout noticeLayout;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            String peer = isGroup() ? msg.getGroupID() : msg.getGroupID() == null ? msg.getUserID() : null;
            if (chatInfo == null || !chatInfo.getId().equals(peer)) {
                return;
            }
            messageLayout.addMessage(MessageInfo.create(msg));
            V2TIMManager.getInstance().markMessageAsRead(chatInfo.getType(), chatInfo.getId());
        }
    };

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.tuikit_chat_layout, this);
        titleBar = findViewById(R.id.tuikit_chat_title_bar);
        noticeLayout = findViewById(R.id.tuikit_chat_notice);
        messageLayout = findViewById(R.id.tuikit_chat_message_layout);
        inputLayout = findViewById(R.id.tuikit_chat_input);
    }

    public void initDefault() {
        // Only the back text is set; TUIKit's own initDefault also makes the left group finish the
        // hosting activity when clicked, which this stub does not, so callers must set that click
        // themselves.
        titleBar.setTitle("返回", ITitleBarLayout.POSITION.LEFT);
        inputLayout.setMessageHandler(this::sendMessage);
    }

    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        titleBar.setTitle(info.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        messageLayout.setPeerName(info.getChatName());
        V2TIMManager manager = V2TIMManager.getInstance();
        List<MessageInfo> list = new ArrayList<>();
        for (V2TIMMessage msg : manager.getHistoryMessageList(info.getType(), info.getId())) {
            list.add(MessageInfo.create(msg));
        }
        messageLayout.setMessages(list);
        manager.markMessageAsRead(info.getType(), info.getId());
        manager.addAdvancedMsgListener(msgListener);
    }

    public void exitChat() {
        V2TIMManager.getInstance().removeAdvancedMsgListener(msgListener);
    }

    private boolean isGroup() {
        return chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    private void sendMessage(MessageInfo info) {
        // The fork attaches the chat's order, so that the conversation list can reopen it.
        if (chatInfo.getOrderId() != null) {
            JsonObject order = new JsonObject();
            order.addProperty("orderId", chatInfo.getOrderId());
            order.addProperty("serviceType", chatInfo.getServiceType());
            info.getTimMessage().setCloudCustomData(order.toString());
        }
        V2TIMManager.getInstance().sendMessage(info.getTimMessage(), isGroup() ? null : chatInfo.getId(),
                isGroup() ? chatInfo.getId() : null, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage("发送失败, code = " + code + ", desc = " + desc);
                    }
                });
        messageLayout.addMessage(info);
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public NoticeLayout getNoticeLayout() {
        return noticeLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }
}
