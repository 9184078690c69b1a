/*
 * A stepper inflated from view_amount, with minus and plus buttons around the count. Both buttons
 * share one click handler. It works out the new count, drops anything below 1, shows the count
 * through setCurrentAmount and then tells the listener. setCurrentAmount itself never calls the
 * listener, so counts set from code are not reported.
 */
package com.ellafen.demo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellafen.demo.R;

/**
 * A count stepper: minus, the count, plus. The count stays at 1 or more; each change is reported.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    private int amount;
    private final TextView tvAmount;
    private final View btnDecrease;
    private OnAmountChangeListener onAmountChangeListener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_amount, this);
        tvAmount = findViewById(R.id.tv_amount);
        btnDecrease = findViewById(R.id.btn_decrease);
        btnDecrease.setOnClickListener(this);
        findViewById(R.id.btn_increase).setOnClickListener(this);
    }

    public void setCurrentAmount(int amount) {
        this.amount = amount;
        tvAmount.setText(String.valueOf(amount));
        // Minus is disabled at 1: pressing minus at 2 gives 1 and disables the button.
        btnDecrease.setEnabled(amount > 1);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.onAmountChangeListener = onAmountChangeListener;
    }

    @Override
    public void onClick(View v) {
        // Any view other than the plus button counts as minus. At 1, minus gives 0, and the click
        // is dropped below.
        int newAmount = v.getId() == R.id.btn_increase ? amount + 1 : amount - 1;
        if (newAmount < 1) {
            return;
        }
        setCurrentAmount(newAmount);
        if (onAmountChangeListener != null) {
            onAmountChangeListener.onAmountChange(this, newAmount);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
