// Stand-in for Tencent's TUIKit (the IM UI kit), over the in-memory IM stand-in.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

/** IM events handed on by TUIKit to every registered listener; override what is needed. */
public abstract class IMEventListener {
    public void onForceOffline() {
    }

    /** Never fired: the IM service has no such event. */
    public void onUserSigExpired() {
    }

    public void onConnected() {
    }

    /** Never fired: the IM service has no such event. */
    public void onDisconnected(int code, String desc) {
    }

    /** Never fired: the IM service has no such event. */
    public void onWifiNeedAuth(String name) {
    }

    /** Only the conversations that are new or changed. */
    public void onRefreshConversation(List<V2TIMConversation> conversations) {
    }

    public void onNewMessage(V2TIMMessage msg) {
    }
}
