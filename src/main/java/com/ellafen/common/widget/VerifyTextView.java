/*
 * Works as a countdown button: startDownTimer disables the view and updates its text every second
 * until onFinish enables it again. Detaching cancels the timer so that no callbacks reach a
 * removed view.
 */
package com.ellafen.common.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "send code" button: after a code was sent it counts down 60 s and cannot be tapped until
 * the countdown ends.
 */
public class VerifyTextView extends AppCompatTextView {

    private static final int SECONDS = 60;

    private CountDownTimer timer;

    public VerifyTextView(Context context) {
        super(context);
    }

    public VerifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startDownTimer() {
        // Cancelling the previous timer stops two countdowns from writing the text at once when
        // the countdown is started again.
        if (timer != null) {
            timer.cancel();
        }
        setEnabled(false);
        timer = new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the seconds up: 59200 ms left gives (59200 + 999) / 1000 = 60.
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                setText("重新获取");
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }
}
