// Stand-in for Tencent's TUIKit (the IM UI kit), over the in-memory IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

/**
 * A message as the kit shows it. As in the app's fork of the kit, the extra is the data its sender
 * attached (the order it belongs to, as JSON); the list shows the summary.
 */
public class MessageInfo {
    private final V2TIMMessage timMessage;

    private MessageInfo(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public static MessageInfo create(V2TIMMessage msg) {
        return new MessageInfo(msg);
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public Object getExtra() {
        return timMessage.getCloudCustomData();
    }

    /** The text, or a custom message's summary. */
    public String getSummary() {
        if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            return timMessage.getTextElem().getText();
        }
        try {
            CustomMessageTuikit custom = new Gson().fromJson(
                    new String(timMessage.getCustomElem().getData(), StandardCharsets.UTF_8), CustomMessageTuikit.class);
            if (custom != null && custom.msgType != null) {
                return custom.getExtraInfo();
            }
        } catch (RuntimeException e) {
            // not JSON: the generic summary
        }
        return "[自定义消息]";
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }

    /** Seconds since the epoch. */
    public long getMsgTime() {
        return timMessage.getTimestamp();
    }
}
