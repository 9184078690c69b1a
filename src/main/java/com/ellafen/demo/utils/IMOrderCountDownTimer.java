package com.ellafen.demo.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts an order's remaining seconds down on the main thread, showing them as HH:mm:ss in a text
 * view; setCountdownTimer starts it.
 */
public class IMOrderCountDownTimer extends CountDownTimer {

    private final TextView target;
    private IMOrderTimer listener;

    public IMOrderCountDownTimer(int seconds, TextView target) {
        super(seconds * 1000L, 1000);
        this.target = target;
    }

    public void setCountdownTimer(IMOrderTimer listener) {
        this.listener = listener;
        start();
    }

    public void stopCountdownTimer() {
        cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        target.setText(formatTime(millisUntilFinished));
        listener.onRefreshCountTime();
    }

    @Override
    public void onFinish() {
        listener.endRefreshCountData();
    }

    /**
     * Whole seconds left, rounded up: 3 725 000 ms gives "01:02:05".
     */
    static String formatTime(long millis) {
        long seconds = (millis + 999) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public interface IMOrderTimer {
        void onRefreshCountTime();

        void endRefreshCountData();
    }
}
