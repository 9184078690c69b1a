// Stand-in for Tencent's TUIKit (the IM UI kit), over the in-memory IM stand-in.
// Logs in to the IM stand-in (com.tencent.imsdk.v2.V2TIMManager) and hands its events on to the
// registered IMEventListeners and to the conversation list.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.ArrayList;
import java.util.List;

public class TUIKit {
    private static Context sAppContext;
    private static final List<IMEventListener> sIMEventListeners = new ArrayList<>();

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        sAppContext = context.getApplicationContext();
        V2TIMManager manager = V2TIMManager.getInstance();
        // Only a successful connection and being kicked offline are handed on here; TUIKit itself
        // also hands on a failed connection as onDisconnected and an expired UserSig as
        // onUserSigExpired to the same listeners.
        manager.initSDK(context, sdkAppID, new V2TIMSDKListener() {
            @Override
            public void onConnectSuccess() {
                for (IMEventListener listener : listeners()) {
                    listener.onConnected();
                }
            }

            @Override
            public void onKickedOffline() {
                for (IMEventListener listener : listeners()) {
                    listener.onForceOffline();
                }
            }
        });
        manager.setConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                refreshConversation(conversationList);
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                refreshConversation(conversationList);
            }
        });
        manager.addAdvancedMsgListener(sMsgListener);
    }

    private static final V2TIMAdvancedMsgListener sMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            for (IMEventListener listener : listeners()) {
                listener.onNewMessage(msg);
            }
        }
    };

    private static void refreshConversation(List<V2TIMConversation> changed) {
        ConversationManagerKit.getInstance().refreshConversation();
        for (IMEventListener listener : listeners()) {
            listener.onRefreshConversation(changed);
        }
    }

    private static List<IMEventListener> listeners() {
        return new ArrayList<>(sIMEventListeners);
    }

    public static void login(String userID, String userSig, final IUIKitCallBack callBack) {
        V2TIMManager.getInstance().login(userID, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callBack.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError("TUIKit", code, desc);
            }
        });
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static TUIKitConfigs getConfigs() {
        return TUIKitConfigs.getConfigs();
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !sIMEventListeners.contains(listener)) {
            sIMEventListeners.add(listener);
        }
    }

    /** A null listener removes them all. */
    public static void removeIMEventListener(IMEventListener listener) {
        if (listener == null) {
            sIMEventListeners.clear();
        } else {
            sIMEventListeners.remove(listener);
        }
    }
}
