/*
 * Single app-wide loading overlay: a full-screen clickable FrameLayout placed in the content view
 * of whichever activity AppManager reports as current, so it swallows taps on views behind it.
 * Every showLoading overload funnels into showLoading(long, String), which cancels pending timers,
 * moves the overlay into the current activity and can schedule an auto hide. hideLoading never
 * removes the overlay at once: it cancels other timers and posts the removal 200 ms later. The
 * Handler is created with the instance, so the first get() must happen on a thread that has a
 * Looper.
 */
package com.ellafen.demo.base;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ellafen.demo.R;

/**
 * Loading
 */
public class LoadingDialog implements View.OnClickListener {

    private static final LoadingDialog mInstance = new LoadingDialog();

    /**
     * Built on the first show and reused across activities, being detached from its old parent
     * before each add.
     */
    private FrameLayout rootView;

    private TextView tipsView;
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (decorView != null && rootView != null) {
                decorView.removeView(rootView);
            }
        }
    };

    private Handler mHandler;
    /**
     * Content view of the activity from the latest show; hideRunnable removes the overlay from
     * this one.
     */
    private ViewGroup decorView;

    private LoadingDialog() {
        mHandler = new Handler();
    }

    public static LoadingDialog get() {
        return mInstance;
    }

    public void showLoading() {
        showLoading(0, "");
    }

    public void showLoading(String tips) {
        showLoading(0, tips);
    }

    /**
     * duration 大于0时到时自动关闭
     */
    public void showLoading(long duration) {
        showLoading(duration, "");
    }

    public void showLoading(long duration, int tips) {
        Activity activity = AppManager.get().getCurrentActivity();
        if (activity == null) {
            return;
        }
        showLoading(duration, activity.getString(tips));
    }

    public void showLoading(long duration, String tips) {
        // A negative duration means hide, e.g. showLoading(-1, "") behaves like hideLoading().
        if (duration < 0) {
            hideLoading();
            return;
        }

        // Cancels a pending delayed removal and any auto-hide timer, so neither a hide issued just
        // before this show nor an earlier show's duration removes the new overlay.
        mHandler.removeCallbacksAndMessages(null);
        Activity activity = AppManager.get().getCurrentActivity();
        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();
        decorView = window.getDecorView().findViewById(android.R.id.content);
        if (decorView == null) {
            return;
        }

        // The inner layout is inflated with the first activity's context and kept for later
        // activities.
        if (rootView == null) {
            rootView = new FrameLayout(activity);
            rootView.setLayoutParams(getRootLayoutParams());
            rootView.setId(R.id.dialog_root);
            View innerView = View.inflate(activity, R.layout.layout_loading, null);
            tipsView = innerView.findViewById(R.id.tv_loading_tips);
            rootView.addView(innerView);
            rootView.setClickable(true);
            rootView.setOnClickListener(this);
        }
        tipsView.setText(tips);

        // A view may have only one parent, so the overlay leaves its previous container, which may
        // be another activity's content view, before being added here.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        decorView.addView(rootView);

        // Zero keeps the overlay until hideLoading; e.g. 3000 posts hideLoading after 3 s, which
        // removes the overlay about 200 ms later.
        if (duration > 0) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                }
            }, duration);
        }
    }

    /**
     * 关闭Loading
     * 所有hide行为延迟200MS
     */
    public void hideLoading() {
        // Clearing all callbacks also drops a pending auto hide and an earlier hide, so repeated
        // calls only restart the 200 ms delay.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(hideRunnable, 200);
    }

    private ViewGroup.LayoutParams getRootLayoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * Does nothing; because the root is clickable, taps on the overlay stop here.
     */
    @Override
    public void onClick(View v) {

    }

}
