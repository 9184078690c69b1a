package com.ellafen.demo.utils;

import android.os.CountDownTimer;
import android.view.View;

import com.ellafen.demo.widget.KeyValueView;

/**
 * Counts an order's remaining seconds down on the main thread into the value of a key-value row,
 * which it shows; setCountdownTimer starts it.
 */
public class KvOrderCountdownTimer extends CountDownTimer {

    private final KeyValueView kv;
    private NewOrderTimer listener;

    public KvOrderCountdownTimer(int seconds, KeyValueView kv) {
        super(seconds * 1000L, 1000);
        this.kv = kv;
    }

    public void setCountdownTimer(NewOrderTimer listener) {
        this.listener = listener;
        kv.setVisibility(View.VISIBLE);
        start();
    }

    public void stopCountdownTimer() {
        cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        kv.setValueText(IMOrderCountDownTimer.formatTime(millisUntilFinished));
        listener.onRefreshTime();
    }

    @Override
    public void onFinish() {
        listener.endRefreshData();
    }

    public interface NewOrderTimer {
        void endRefreshData();

        void onRefreshTime();
    }
}
