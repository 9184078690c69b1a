// Stand-in for Tencent Bugly's CrashReport (com.tencent.bugly:crashreport): crash reports go to Bugly's
// servers, which are not here (the real package reaches for them when started), so starting it does nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        // no crash-report service to register with
    }
}
