// Stand-in for the JPush Android client's JPushInterface (cn.jpush.android): push is delivered by
// JPush's servers, which are not here, so the client never registers; it keeps its settings and
// names the broadcasts JPushMessageReceiver turns into callbacks. An alias set before init is dropped.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";

    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String TAG = "JPush";
    private static boolean debugMode;
    /** The application (the process) that called init; an alias set from another is dropped. */
    private static Context initialisedApp;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (initialisedApp != context.getApplicationContext()) {
            initialisedApp = context.getApplicationContext();
            alias = null;
        }
        if (debugMode) {
            Log.d(TAG, "init " + context.getPackageName() + ": no push service to register with");
        }
    }

    /** The id the push server gives on registration; empty, as before any registration. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, int sequence, String alias) {
        if (initialisedApp != context.getApplicationContext()) {
            Log.e(TAG, "setAlias " + sequence + ": JPush not initialisedApp, alias dropped");
            return;
        }
        JPushInterface.alias = alias;
        if (debugMode) {
            Log.d(TAG, "setAlias " + sequence + " " + alias + ": no push service to send it to");
        }
    }

    /** The alias the push service holds for this process's device (null before an accepted setAlias). */
    public static String alias(Context context) {
        return initialisedApp == context.getApplicationContext() ? alias : null;
    }
}
