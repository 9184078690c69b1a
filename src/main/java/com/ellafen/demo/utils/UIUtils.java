/*
 * Navigation and view helpers. They start activities, with or without a result and an optional
 * Bundle of extras. They send the user back to the login screen after clearing the stored user,
 * and open WebAct for a URL. They also switch TextViews between VISIBLE and GONE. Several helpers
 * act on AppManager's current activity and do nothing when there is none.
 */
package com.ellafen.demo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ellafen.demo.R;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.base.BaseDialog;
import com.ellafen.demo.ui.WebAct;
import com.ellafen.demo.ui.login.LoginAct;

public class UIUtils {

    public static final String LOGIN_WITH_TIPS = "login_with_tips";

    public static void startActivity(Context mContext, Class<? extends Activity> clazz) {
        startActivity(mContext, clazz, null);
    }

    public static void startActivity(final Context mContext, final Class<? extends Activity> clazz,
                                     final Bundle b) {
        Intent intent = new Intent(mContext, clazz);
        if (b != null) {
            intent.putExtras(b);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity, such as the application context.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }
    /**
     * 返回登录页
     */
    public static void startLoginActivity() {
        // The user is cleared and three stored flags are reset to false before any activity is
        // closed or opened.
        UserUtils.getInstance().clearUser();
        SPUtils.putBoolean("tab_circle",false);
        SPUtils.putBoolean("system_circle",false);
        SPUtils.putBoolean("order_circle",false);
        AppManager.get().killAll(LoginAct.class);
        Activity activity=AppManager.get().getCurrentActivity();
        // LOGIN_FLAG is set just before the start, so later calls close activities but do not open
        // a second login screen.
        if (activity!=null&&!LOGIN_FLAG){
            LOGIN_FLAG=true;
            Intent intent=new Intent(activity,LoginAct.class);
            activity.startActivity(intent);
        }
    }

    public static boolean LOGIN_FLAG = false;

    public static void startActivityForResult(Activity mContext, final Class<? extends Activity> clazz,
                                              final Bundle b, int requestCode) {
        Intent intent = new Intent(mContext, clazz);
        if (b != null) {
            intent.putExtras(b);
        }
        // The transition is set right after the start, with right_in for the new screen and
        // left_out for the old one.
        mContext.startActivityForResult(intent, requestCode);
        mContext.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * 启动webview界面
     */
    public static void startWebActivity(String url) {
        // The screen is opened with an empty title.
        startWebActivity("", url);
    }

    /**
     * 启动webview界面
     */
    public static void startWebActivity(String title, String url) {
        Activity mContext = AppManager.get().getCurrentActivity();
        // A null or empty URL, or a missing foreground activity, makes the call a no-op.
        if (mContext != null && !TextUtils.isEmpty(url)) {
            mContext.startActivity(new Intent(mContext, WebAct.class).putExtra("title", title).putExtra("url", url));
        }
    }

    public static void setVisible(TextView textView, String value) {
        if (textView != null) {
            // Only the exact string "1" shows the view; null or any other value hides it, and GONE
            // also removes the space it takes up.
            textView.setVisibility("1".equals(value) ? View.VISIBLE : View.GONE);
        }
    }

    public static void setBtnVisible(TextView textView, boolean visible) {
        if (textView != null) {
            textView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void showLoginDialog(final Activity curActivity, boolean isOuterMode) {

    }

    private static BaseDialog dialog;


}
