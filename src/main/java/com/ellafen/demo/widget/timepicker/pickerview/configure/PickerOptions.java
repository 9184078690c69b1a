/*
 * Plain holder of picker settings, with the values used when no builder setter is called: only the
 * year, month and day wheels, seven visible rows, and rows 1.6 times the text size.
 */
package com.ellafen.demo.widget.timepicker.pickerview.configure;

import android.content.Context;
import android.view.View;

import com.ellafen.demo.widget.timepicker.pickerview.listener.OnTimeSelectChangeListener;
import com.ellafen.demo.widget.timepicker.pickerview.listener.OnTimeSelectListener;

/**
 * What a TimePickerBuilder collected for its TimePickerView.
 */
public class PickerOptions {

    /**
     * Must be an Activity when isDialog is false.
     */
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;
    /**
     * Which wheels show: year, month, day, hour, minute, second.
     */
    public boolean[] type = {true, true, true, false, false, false};
    public boolean isDialog;
    public int itemsVisibleCount = 7;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isAlphaGradient;
}
