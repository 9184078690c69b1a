/*
 * Every variant ends in showToast(String), which drops null or empty text, so normal, info and
 * error differ only in name.
 */
package com.ellafen.common.widget;

import android.text.TextUtils;
import android.widget.Toast;

import com.ellafen.common.utils.Utils;

/**
 * Short toasts on the application context. Callers run on the main thread.
 */
public class RxToast {

    public static void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(int stringRes) {
        // A missing resource id throws from getString before any toast is made.
        showToast(Utils.getContext().getString(stringRes));
    }

    public static void normal(String msg) {
        showToast(msg);
    }

    public static void info(String msg) {
        showToast(msg);
    }

    public static void error(String msg) {
        showToast(msg);
    }
}
