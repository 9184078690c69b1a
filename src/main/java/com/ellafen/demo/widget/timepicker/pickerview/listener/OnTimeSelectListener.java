package com.ellafen.demo.widget.timepicker.pickerview.listener;

import android.view.View;

/**
 * The confirmed time, as "yyyy-MM-dd HH:mm:ss"; v is the confirm button.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(String date, View v);
}
