package com.ellafen.common.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the helpers that take no Context argument.
 */
public class Utils {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }
}
