package com.tencent.liteav.login;

/**
 * Stand-in for the user model of Tencent's TRTC demo login (see ProfileManager).
 */
public class UserModel {
    public String userId;
}
