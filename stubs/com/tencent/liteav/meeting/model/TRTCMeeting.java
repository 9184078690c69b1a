package com.tencent.liteav.meeting.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.login.ProfileManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Tencent's TRTC meeting component (a room of the TRTC cloud with an IM group of the same number).
 * No audio, video or network: the logged-in user is alone in the room until receiveUserEnter plays another
 * member entering, every call succeeds, and every callback comes on the main thread. Texts that other members
 * send to the room's group arrive through receiveRoomTextMsg (TICManager.receiveGroupTextMessage hands them on,
 * as both join the same group).
 */
public class TRTCMeeting {

    private static TRTCMeeting sInstance;

    private final TRTCMeetingDef.UserInfo mSelf = new TRTCMeetingDef.UserInfo();
    private TRTCMeetingDelegate mDelegate;
    private boolean mInRoom;
    private boolean mScreenCapturing;

    public static synchronized TRTCMeeting sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCMeeting();
        }
        return sInstance;
    }

    public void login(int sdkAppId, String userId, String userSig, TRTCMeetingCallback.ActionCallback callback) {
        mSelf.userId = userId;
        ProfileManager.getInstance().getUserModel().userId = userId;
        callBack(callback, 0, "login success");
    }

    public void setDelegate(TRTCMeetingDelegate delegate) {
        mDelegate = delegate;
    }

    public void setSelfProfile(String userName, String avatarUrl, TRTCMeetingCallback.ActionCallback callback) {
        mSelf.userName = userName;
        mSelf.userAvatar = avatarUrl;
        callBack(callback, 0, "set profile success");
    }

    public void enterMeeting(int roomId, TRTCMeetingCallback.ActionCallback callback) {
        mInRoom = true;
        callBack(callback, 0, "enter meeting success");
    }

    public void leaveMeeting(TRTCMeetingCallback.ActionCallback callback) {
        mInRoom = false;
        callBack(callback, 0, "leave meeting success");
    }

    public void destroyMeeting(int roomId, TRTCMeetingCallback.ActionCallback callback) {
        leaveMeeting(callback);
    }

    /** Only the local user is known: anyone else is not in the room. */
    public void getUserInfo(String userId, final TRTCMeetingCallback.UserListCallback callback) {
        final List<TRTCMeetingDef.UserInfo> list = new ArrayList<>();
        if (userId != null && userId.equals(mSelf.userId)) {
            list.add(mSelf);
        }
        post(() -> {
            if (list.isEmpty()) {
                callback.onCallback(-1, "user not in room", list);
            } else {
                callback.onCallback(0, "success", list);
            }
        });
    }

    /** A text that another member sent to the room's group reaches the delegate while in the room. */
    public void receiveRoomTextMsg(String fromUserId, final String message) {
        final TRTCMeetingDef.UserInfo sender = new TRTCMeetingDef.UserInfo();
        sender.userId = fromUserId;
        post(() -> {
            if (mInRoom && mDelegate != null) {
                mDelegate.onRecvRoomTextMsg(message, sender);
            }
        });
    }

    /** Another member enters the room: the delegate hears of it while this user is in the room. */
    public void receiveUserEnter(final String userId) {
        post(() -> {
            if (mInRoom && mDelegate != null) {
                mDelegate.onUserEnterRoom(userId);
            }
        });
    }

    public void startRemoteView(String userId, TXCloudVideoView view, TRTCMeetingCallback.ActionCallback callback) {
        callBack(callback, 0, "success");
    }

    public void stopRemoteView(String userId, TRTCMeetingCallback.ActionCallback callback) {
        callBack(callback, 0, "success");
    }

    public void startScreenCapture(TRTCCloudDef.TRTCVideoEncParam encParam, TRTCCloudDef.TRTCScreenShareParams params) {
        mScreenCapturing = true;
        post(() -> {
            if (mDelegate != null) {
                mDelegate.onScreenCaptureStarted();
            }
        });
    }

    public void stopScreenCapture() {
        if (!mScreenCapturing) {
            return;
        }
        mScreenCapturing = false;
        post(() -> {
            if (mDelegate != null) {
                mDelegate.onScreenCaptureStopped(0);
            }
        });
    }

    // Audio and video: there is no media engine here.

    public void muteRemoteAudio(String userId, boolean mute) {
    }

    public void startCameraPreview(boolean isFront, TXCloudVideoView view) {
    }

    public void stopCameraPreview() {
    }

    public void startMicrophone() {
    }

    public void stopMicrophone() {
    }

    public void setAudioQuality(int quality) {
    }

    public void setSpeaker(boolean useSpeaker) {
    }

    public void enableAudioEvaluation(boolean enable) {
    }

    public void setVideoResolution(int resolution) {
    }

    public void setVideoFps(int fps) {
    }

    public void setVideoBitrate(int bitrate) {
    }

    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
    }

    private static void callBack(final TRTCMeetingCallback.ActionCallback callback, final int code, final String msg) {
        if (callback != null) {
            post(() -> callback.onCallback(code, msg));
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
