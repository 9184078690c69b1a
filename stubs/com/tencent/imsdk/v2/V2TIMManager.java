// Stand-in for the Tencent IM SDK (com.tencent.imsdk v2 API): an in-memory IM service with no
// network. At login the signed-in user's conversations are seeded from im_seed.json beside this
// file. receiveMessage and kickOffline play the other side (a patient writing, a second login).
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    private static final V2TIMManager sInstance = new V2TIMManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();
    /** Nicknames by user id, from the seed file: the name a new one-to-one conversation shows. */
    private Map<String, String> nicknames = new HashMap<>();
    private final List<V2TIMAdvancedMsgListener> msgListeners = new ArrayList<>();
    private boolean initialized;
    private V2TIMSDKListener sdkListener;
    private V2TIMConversationListener conversationListener;
    private String loginUser;
    private final V2TIMUserFullInfo selfInfo = new V2TIMUserFullInfo();

    public static V2TIMManager getInstance() {
        return sInstance;
    }

    /**
     * The context and sdkAppID are ignored and no connection is set up, so this always returns
     * true. The real SDK initialises a connection for that app id.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKListener listener) {
        initialized = true;
        sdkListener = listener;
        return true;
    }

    /**
     * userSig is never checked here. The real SDK has its server verify the signature and fails
     * the login when it does not match.
     */
    public void login(final String userID, String userSig, final V2TIMCallback callback) {
        if (!initialized) {
            post(() -> callback.onError(6013, "sdk not initialized"));
            return;
        }
        if (TextUtils.isEmpty(userID)) {
            post(() -> callback.onError(6017, "invalid userID"));
            return;
        }
        final boolean seeded = !userID.equals(loginUser);
        if (seeded) {
            loginUser = userID;
            seed();
        }
        post(() -> {
            if (sdkListener != null) {
                sdkListener.onConnectSuccess();
            }
            callback.onSuccess();
            // The conversations synced at login reach the listener as new ones.
            if (seeded && conversationListener != null) {
                conversationListener.onNewConversation(getConversationList());
            }
        });
    }

    public void setSelfInfo(V2TIMUserFullInfo info, final V2TIMCallback callback) {
        if (loginUser == null) {
            post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        if (info.getFaceUrl() != null) {
            selfInfo.setFaceUrl(info.getFaceUrl());
        }
        if (info.getNickName() != null) {
            selfInfo.setNickname(info.getNickName());
        }
        post(callback::onSuccess);
    }

    public V2TIMUserFullInfo getSelfInfo() {
        return selfInfo;
    }

    public void setConversationListener(V2TIMConversationListener listener) {
        conversationListener = listener;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!msgListeners.contains(listener)) {
            msgListeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        msgListeners.remove(listener);
    }

    /**
     * Conversations are returned at once, in the order they were added. In the real SDK the
     * conversation list, the history and the read marks are reached through the conversation and
     * message managers, with callbacks. The real list is also ordered by latest activity.
     */
    public List<V2TIMConversation> getConversationList() {
        return new ArrayList<>(conversations.values());
    }

    public V2TIMConversation getConversation(int type, String peerID) {
        return conversations.get(V2TIMConversation.idOf(type, peerID));
    }

    public void deleteConversation(String conversationID) {
        conversations.remove(conversationID);
    }

    /** Messages of a conversation, oldest first. */
    public List<V2TIMMessage> getHistoryMessageList(int type, String peerID) {
        V2TIMConversation conversation = getConversation(type, peerID);
        return conversation == null ? Collections.<V2TIMMessage>emptyList() : new ArrayList<>(conversation.messages);
    }

    public void markMessageAsRead(int type, String peerID) {
        V2TIMConversation conversation = getConversation(type, peerID);
        if (conversation != null && conversation.unreadCount != 0) {
            conversation.unreadCount = 0;
            notifyChanged(conversation, false);
        }
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text), null);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(null, new V2TIMCustomElem(data));
    }

    /** Sends as the logged-in user to userID (one-to-one) or into groupID. */
    public void sendMessage(V2TIMMessage msg, String userID, String groupID, final V2TIMCallback callback) {
        // The real SDK sends through its message manager and reports the new message's id to the
        // callback. Here the message is stored locally at once, and the call cannot fail once a
        // user is logged in.
        if (loginUser == null) {
            post(() -> callback.onError(6014, "not logged in"));
            return;
        }
        msg.self = true;
        msg.sender = loginUser;
        msg.timestamp = System.currentTimeMillis() / 1000;
        store(msg, userID, groupID);
        post(callback::onSuccess);
    }

    /** The other side: sender writes to the logged-in user, one-to-one or (groupID non-null) in a group. */
    public void receiveMessage(String sender, String groupID, final V2TIMMessage msg) {
        if (loginUser == null) {
            return;
        }
        msg.self = false;
        msg.sender = sender;
        msg.timestamp = System.currentTimeMillis() / 1000;
        store(msg, groupID == null ? sender : null, groupID).unreadCount++;
        post(() -> {
            for (V2TIMAdvancedMsgListener listener : new ArrayList<>(msgListeners)) {
                listener.onRecvNewMessage(msg);
            }
        });
    }

    /** The same account logged in elsewhere: this one is logged out. */
    public void kickOffline() {
        loginUser = null;
        conversations.clear();
        post(() -> {
            if (sdkListener != null) {
                sdkListener.onKickedOffline();
            }
        });
    }

    private V2TIMConversation store(V2TIMMessage msg, String userID, String groupID) {
        int type = groupID != null ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
        String peerID = groupID != null ? groupID : userID;
        msg.userID = userID;
        msg.groupID = groupID;
        V2TIMConversation conversation = getConversation(type, peerID);
        boolean isNew = conversation == null;
        if (isNew) {
            String nickname = nicknames.get(peerID);
            conversation = new V2TIMConversation(type, peerID, nickname != null ? nickname : peerID);
            conversations.put(conversation.getConversationID(), conversation);
        }
        conversation.messages.add(msg);
        notifyChanged(conversation, isNew);
        return conversation;
    }

    private void notifyChanged(final V2TIMConversation conversation, final boolean isNew) {
        post(() -> {
            if (conversationListener == null) {
                return;
            }
            List<V2TIMConversation> changed = Collections.singletonList(conversation);
            if (isNew) {
                conversationListener.onNewConversation(changed);
            } else {
                conversationListener.onConversationChanged(changed);
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static class Seed {
        Map<String, String> nicknames;
        List<SeedConversation> conversations;
    }

    /** One conversation of the seed file (a group's carries its name); messages oldest first. */
    private static class SeedConversation {
        String userID;
        String groupID;
        String showName;
        int unread;
        List<SeedMessage> messages;
    }

    private static class SeedMessage {
        /** "self" for the logged-in doctor, else the sender's id. */
        String from;
        int minutesAgo;
        String text;
        JsonObject custom;
        /** The cloud custom data the sender attached, e.g. the order the message belongs to. */
        JsonObject extra;
    }

    private void seed() {
        conversations.clear();
        Seed data;
        try (Reader reader = new InputStreamReader(
                V2TIMManager.class.getResourceAsStream("im_seed.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("IM seed file not readable", e);
        }
        nicknames = data.nicknames;
        long now = System.currentTimeMillis() / 1000;
        for (SeedConversation seed : data.conversations) {
            int type = seed.groupID != null ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
            V2TIMConversation conversation = new V2TIMConversation(type,
                    seed.groupID != null ? seed.groupID : seed.userID,
                    seed.groupID != null ? seed.showName : nicknames.get(seed.userID));
            for (SeedMessage seedMessage : seed.messages) {
                V2TIMMessage msg = seedMessage.text != null ? createTextMessage(seedMessage.text)
                        : createCustomMessage(seedMessage.custom.toString().getBytes(StandardCharsets.UTF_8));
                msg.self = "self".equals(seedMessage.from);
                msg.sender = msg.self ? loginUser : seedMessage.from;
                msg.userID = seed.userID;
                msg.groupID = seed.groupID;
                msg.timestamp = now - seedMessage.minutesAgo * 60L;
                if (seedMessage.extra != null) {
                    msg.setCloudCustomData(seedMessage.extra.toString());
                }
                conversation.messages.add(msg);
            }
            conversation.unreadCount = seed.unread;
            conversations.put(conversation.getConversationID(), conversation);
        }
    }
}
