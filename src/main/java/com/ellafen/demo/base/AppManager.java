package com.ellafen.demo.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the live activities and the current one, fed by ActivityLifecycle. Main thread only.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private Application application;
    private final List<Activity> activityList = new ArrayList<>();
    private Activity currentActivity;

    private AppManager() {
    }

    public static AppManager get() {
        return instance;
    }

    public void init(Application app) {
        application = app;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
        if (currentActivity == activity) {
            currentActivity = activityList.isEmpty() ? null : activityList.get(activityList.size() - 1);
        }
    }

    /**
     * Starts from the current activity, or from the application as a new task when there is none.
     */
    public void startActivity(Intent intent) {
        if (currentActivity != null) {
            currentActivity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(currentActivity != null ? currentActivity : application, activityClass));
    }

    /**
     * Finishes every live instance of the class.
     */
    public void killActivity(Class<?> activityClass) {
        for (Activity activity : new ArrayList<>(activityList)) {
            if (activity.getClass().equals(activityClass)) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every live activity except those of the given classes.
     */
    public void killAll(Class<?>... except) {
        List<Class<?>> keep = Arrays.asList(except);
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!keep.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }
}
