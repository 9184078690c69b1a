package com.ellafen.demo.widget.timepicker.pickerview.listener;

import java.util.Date;

/**
 * The time on the wheels, each time a wheel settles.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
