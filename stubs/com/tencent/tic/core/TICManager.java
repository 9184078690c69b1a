package com.tencent.tic.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.TIMMessage;
import com.tencent.liteav.meeting.model.TRTCMeeting;
import com.tencent.teduboard.TEduBoardController;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Tencent's interactive classroom (TIC: an IM group with a whiteboard). No network: login (unless a
 * test makes it fail), joining and quitting succeed, the classroom's whiteboard is a TEduBoardController stand-in,
 * and every callback comes on the main thread. Texts that other members send to the classroom group arrive through
 * receiveGroupTextMessage.
 */
public class TICManager {

    private static final TICManager sInstance = new TICManager();

    private final List<TICMessageListener> mMessageListeners = new ArrayList<>();
    private final List<String> mSentGroupTexts = new ArrayList<>();
    private Context mContext;
    private TEduBoardController mBoard;

    public static TICManager getInstance() {
        return sInstance;
    }

    public int init(Context context, int sdkAppId) {
        mContext = context.getApplicationContext();
        return 0;
    }

    /** For tests: this many next logins fail, as with an expired signature. */
    public static int failingLogins;

    public void login(String userId, String userSig, final TICCallback callback) {
        if (failingLogins > 0) {
            failingLogins--;
            post(() -> callback.onError("TIC", 70001, "userSig expired"));
            return;
        }
        post(() -> callback.onSuccess(null));
    }

    /** Makes the classroom's whiteboard; it calls the board callback's onTEBInit, then onTEBHistroyDataSyncCompleted. */
    public void joinClassroom(TICClassroomOption option, final TICCallback callback) {
        mBoard = new TEduBoardController(mContext, option.boardInitPara);
        final TEduBoardController.TEduBoardCallback boardCallback = option.boardCallback;
        post(() -> {
            boardCallback.onTEBInit();
            boardCallback.onTEBHistroyDataSyncCompleted();
            callback.onSuccess(null);
        });
    }

    /** Leaves the classroom: its whiteboard is gone until the next joinClassroom. */
    public void quitClassroom(boolean clearBoard, final TICCallback callback) {
        mBoard = null;
        if (callback != null) {
            post(() -> callback.onSuccess(null));
        }
    }

    public TEduBoardController getBoardController() {
        return mBoard;
    }

    /** Sent to the classroom group; the sender's own listeners do not get it back. */
    public void sendGroupTextMessage(String text, final TICCallback callback) {
        mSentGroupTexts.add(text);
        post(() -> callback.onSuccess(null));
    }

    /** The texts this user sent to the classroom group, oldest first: what the other members receive. */
    public List<String> getSentGroupTexts() {
        return mSentGroupTexts;
    }

    public void addIMMessageListener(TICMessageListener listener) {
        mMessageListeners.add(listener);
    }

    public void removeIMMessageListener(TICMessageListener listener) {
        mMessageListeners.remove(listener);
    }

    /**
     * A text that another member sent to the classroom group: it reaches every TICMessageListener and, as the
     * meeting joined the same group, the meeting's delegate.
     */
    public void receiveGroupTextMessage(final String fromUserId, final String text) {
        post(() -> {
            for (TICMessageListener listener : new ArrayList<>(mMessageListeners)) {
                listener.onTICRecvGroupTextMessage(fromUserId, text);
            }
        });
        TRTCMeeting.sharedInstance(mContext).receiveRoomTextMsg(fromUserId, text);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface TICCallback<T> {
        void onSuccess(T data);

        void onError(String module, int errCode, String errMsg);
    }

    public interface TICMessageListener {
        void onTICRecvTextMessage(String fromUserId, String text);

        void onTICRecvCustomMessage(String fromUserId, byte[] data);

        void onTICRecvGroupTextMessage(String fromUserId, String text);

        void onTICRecvGroupCustomMessage(String fromUserId, byte[] data);

        void onTICRecvMessage(TIMMessage message);
    }
}
