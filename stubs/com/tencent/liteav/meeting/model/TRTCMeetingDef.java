package com.tencent.liteav.meeting.model;

/**
 * Stand-in for the data types of Tencent's TRTC meeting component (see TRTCMeeting).
 */
public class TRTCMeetingDef {

    public static class UserInfo {
        public String userId;
        public String userName;
        public String userAvatar;
    }
}
