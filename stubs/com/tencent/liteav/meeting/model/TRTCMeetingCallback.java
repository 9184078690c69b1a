package com.tencent.liteav.meeting.model;

import java.util.List;

/**
 * Stand-in for the callbacks of Tencent's TRTC meeting component (see TRTCMeeting).
 */
public class TRTCMeetingCallback {

    public interface ActionCallback {
        void onCallback(int code, String msg);
    }

    public interface UserListCallback {
        void onCallback(int code, String msg, List<TRTCMeetingDef.UserInfo> list);
    }
}
