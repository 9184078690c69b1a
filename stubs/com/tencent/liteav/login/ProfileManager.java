package com.tencent.liteav.login;

import android.app.Activity;

/**
 * Stand-in for the profile holder of Tencent's TRTC demo login. Its user model is filled by
 * TRTCMeeting.login with the id the app logs in with (the doctor's IM id).
 */
public class ProfileManager {

    private static final ProfileManager sInstance = new ProfileManager();

    private final UserModel mUserModel = new UserModel();

    public static ProfileManager getInstance() {
        return sInstance;
    }

    public UserModel getUserModel() {
        return mUserModel;
    }

    /** In Tencent's demo a demo-only storage notice; this app shows none. */
    public void checkNeedShowSecurityTips(Activity activity) {
    }
}
