package com.ellafen.demo.widget.timepicker.adapter;

import java.util.Locale;

/**
 * The numbers from min to max, two digits at least, each followed by a unit label: "05时".
 */
public class NumericWheelAdapter implements WheelAdapter<String> {

    private final int min;
    private final int max;
    private final String label;

    public NumericWheelAdapter(int min, int max, String label) {
        this.min = min;
        this.max = max;
        this.label = label;
    }

    @Override
    public int getItemsCount() {
        return max - min + 1;
    }

    @Override
    public String getItem(int index) {
        return String.format(Locale.CHINA, "%02d", min + index) + label;
    }

    public int getValue(int index) {
        return min + index;
    }
}
