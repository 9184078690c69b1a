// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize): third-party sign-in is a service of
// WeChat, QQ and Weibo, not rebuilt here, so every request ends in onError saying so.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    static final String NOT_AVAILABLE = "third-party service not available here";

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new UnsupportedOperationException(NOT_AVAILABLE));
    }

    /** No platform app is ever opened, so no result is pending. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
