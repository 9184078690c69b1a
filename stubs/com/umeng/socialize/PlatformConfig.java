// Stand-in for Umeng share's PlatformConfig (com.umeng.socialize): the platform keys, kept but unused,
// since sharing and third-party sign-in are not available here.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
