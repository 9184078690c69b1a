package com.ellafen.demo.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ellafen.demo.App;

/**
 * Feeds AppManager and App's activity list. An activity is current from onCreate on, since screens
 * show dialogs and the loading overlay while they are created.
 */
public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppManager.get().addActivity(activity);
        AppManager.get().setCurrentActivity(activity);
        App.getAppContext().addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppManager.get().setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppManager.get().removeActivity(activity);
        App.getAppContext().getActivityList().remove(activity);
    }
}
