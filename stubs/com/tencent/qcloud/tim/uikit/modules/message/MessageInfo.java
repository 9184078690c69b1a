// Stand-in for Tencent's TUIKit (the IM UI kit), over the in-memory IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

/** A message as the kit shows it; the extra is its display text (the summary for a custom message). */
public class MessageInfo {
    private final V2TIMMessage timMessage;
    private final Object extra;

    private MessageInfo(V2TIMMessage timMessage, Object extra) {
        this.timMessage = timMessage;
        this.extra = extra;
    }

    public static MessageInfo create(V2TIMMessage msg) {
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            return new MessageInfo(msg, msg.getTextElem().getText());
        }
        String summary = "[自定义消息]";
        try {
            CustomMessageTuikit custom = new Gson().fromJson(
                    new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8), CustomMessageTuikit.class);
            if (custom != null && custom.msgType != null) {
                summary = custom.getExtraInfo();
            }
        } catch (RuntimeException e) {
            // not JSON: keeps the generic summary
        }
        return new MessageInfo(msg, summary);
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public Object getExtra() {
        return extra;
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }

    /** Seconds since the epoch. */
    public long getMsgTime() {
        return timMessage.getTimestamp();
    }
}
