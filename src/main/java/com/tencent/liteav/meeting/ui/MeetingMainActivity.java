package com.tencent.liteav.meeting.ui;

import android.content.Context;

/**
 * Entry to a meeting that has no manager: everyone shares the video strip.
 */
public class MeetingMainActivity {

    public static void enterRoom(Context context, int roomId, String userId, String userName, String userAvatar,
                                 boolean openCamera, boolean openAudio, int audioQuality, int videoQuality) {
        // No member's id equals "", so no one is taken out of the strip as the manager.
        MeetingRoomActivity.enterRoom(context, "", roomId, userId, userName, userAvatar, openCamera, openAudio,
                audioQuality, videoQuality);
    }
}
