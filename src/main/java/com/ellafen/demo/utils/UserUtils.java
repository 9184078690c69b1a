/*
 * Keeps the logged-in user in one process-wide instance. The user is read lazily from SPUtils as
 * JSON under USER_INFO and then cached in memory. saveUser writes the user back as JSON and
 * mirrors the token into MMKV under "accessToken". clearUser stores an empty string and drops the
 * cached copy, so the next read reports no user. It also caches and persists a splash value under
 * IS_SPLASH_DIALOG.
 */
package com.ellafen.demo.utils;

import android.text.TextUtils;

import com.ellafen.demo.bean.UserInfo;
import com.tencent.mmkv.MMKV;

/**
 * 用户帮助类
 */
public class UserUtils {

    /**
     * The holder class creates the instance the first time getInstance touches it; the JVM's class
     * initialization makes that creation happen only once.
     */
    private static class SingletonHolder {
        private static final UserUtils instance = new UserUtils();
    }

    /**
     * These four getters read only the in-memory field and do not load from storage, so they
     * return "" until something else has loaded or saved a user.
     */
    public String getIMSign() {
        return userInfo == null ? "" : userInfo.imSign;
    }

    public String getMeiQingDocId() {
        return userInfo == null ? "" : userInfo.meiQingDocId;
    }

    public String getImId() {
        // An id of "12" gives "DOCTOR_12".
        return userInfo == null ? "" : "DOCTOR_" + userInfo.id;
    }

    public String getDoctorId() {
        return userInfo == null ? "" : userInfo.id;
    }

    public static UserUtils getInstance() {
        return SingletonHolder.instance;
    }

    private UserUtils() {
    }

    private UserInfo userInfo;

    /**
     * 保存用户信息到SharedPreferences中的key
     */
    public static final String USER_INFO = "user_info";

    /**
     * 获取用户信息
     */
    public UserInfo getUserInfo() {
        if (this.userInfo != null) {
            return this.userInfo;
        }
        String userString = SPUtils.getString(USER_INFO);
        // An empty stored value, which is what clearUser writes, means no user and yields null.
        if (TextUtils.isEmpty(userString)) {
            return null;
        }
        userInfo = JSONUtils.fromJson(userString, UserInfo.class);
        return userInfo;
    }

    /**
     * 获取用户id
     */
    public String getUserId() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null ? userInfo.id : "";
    }

    /**
     * 获取用户的票据
     */
    public String getToken() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null ? userInfo.token : "";
    }

    public void saveToken(String token) {
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        userInfo.token = token;
        saveUser(userInfo);
    }

    /**
     * 是否登录
     */
    public boolean isLogin() {
        // The second getUserInfo call returns the copy the first call cached.
        return getUserInfo() != null && getUserInfo().hasToken();
    }

    public UserInfo getIMUserInfo() {
        // This needs a stored user; with none, getUserInfo returns null and the call throws.
        return getUserInfo().getIMUserInfo();
    }

    public boolean isSelf(String doctorId) {
        // This compares only against the user already in memory and does not load one from
        // storage.
        if (userInfo != null && !TextUtils.isEmpty(doctorId) && doctorId.equals(userInfo.id))
            return true;
        return false;
    }

    public boolean hasLoginPwd() {
        // getUserInfo assigns the field when it loads, so the field is filled before it is read
        // here.
        return getUserInfo() != null && userInfo.hasPassWord;
    }

    /**
     * 保存用户信息
     *
     * @param userInfo 用户信息
     * @return
     */
    public UserInfo saveUser(UserInfo userInfo) {
        // A user saved without a token inherits the token of the user saved before it.
        if (!userInfo.hasToken()) {
            if (this.userInfo != null) {
                userInfo.token = this.userInfo.token;
                MMKV.defaultMMKV().encode("accessToken", this.userInfo.token);
            }
        }
        this.userInfo = userInfo;
        MMKV.defaultMMKV().encode("accessToken", this.userInfo.token);
        SPUtils.putString(USER_INFO, JSONUtils.toJson(userInfo, false));
        return this.userInfo;
    }

    /**
     * 清空用户信息
     */
    public void clearUser() {
        // An empty string is stored so that getUserInfo's emptiness check returns null afterwards.
        SPUtils.putString(USER_INFO, "");
        userInfo = null;
    }

    private String isSplashDialog;

    public static final String IS_SPLASH_DIALOG ="IS_SPLASH";

    public String getIsSplashDialog() {
        // A value read from storage is not cached, and a missing stored value comes back as "".
        if (isSplashDialog != null) {
            return isSplashDialog;
        }
        String splash = SPUtils.getString(IS_SPLASH_DIALOG);
        if (TextUtils.isEmpty(splash)) {
            return "";
        }
        return splash;
    }

    public void saveIsSplashDialog(String isSplash) {
        isSplashDialog = isSplash;
        SPUtils.putString(IS_SPLASH_DIALOG, isSplash);
    }
}
