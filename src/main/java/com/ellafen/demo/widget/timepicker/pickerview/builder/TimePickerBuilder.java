/*
 * Fills one PickerOptions through chained setters and hands it to a new TimePickerView. The
 * constructor sets the context and confirm listener, which are required. Each other setter writes
 * one field and returns the builder. build comes last because the view reads the options in its
 * constructor.
 */
package com.ellafen.demo.widget.timepicker.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.ellafen.demo.widget.timepicker.pickerview.configure.PickerOptions;
import com.ellafen.demo.widget.timepicker.pickerview.listener.OnTimeSelectChangeListener;
import com.ellafen.demo.widget.timepicker.pickerview.listener.OnTimeSelectListener;
import com.ellafen.demo.widget.timepicker.pickerview.view.TimePickerView;

/**
 * Sets up a TimePickerView: the listeners, the wheels shown and how they look.
 */
public class TimePickerBuilder {

    /**
     * build passes this same object, not a copy, so building twice makes two views that share it.
     */
    private final PickerOptions options = new PickerOptions();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options.context = context;
        options.timeSelectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        options.timeSelectChangeListener = listener;
        return this;
    }

    /**
     * Needs six entries in wheel order, because the view reads entries 0 to 5 and a shorter array
     * throws.
     */
    public TimePickerBuilder setType(boolean[] type) {
        options.type = type;
        return this;
    }

    /**
     * With false, the view is added to the Activity's content view, so the context must then be an
     * Activity.
     */
    public TimePickerBuilder isDialog(boolean isDialog) {
        options.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        options.cancelListener = cancelListener;
        return this;
    }

    /**
     * The wheel raises an even count by one, so 4 shows 5 rows.
     */
    public TimePickerBuilder setItemVisibleCount(int count) {
        options.itemsVisibleCount = count;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        options.lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimePickerBuilder isAlphaGradient(boolean isAlphaGradient) {
        options.isAlphaGradient = isAlphaGradient;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
