/*
 * Builds six wheels from one inflated layout, each holding a numeric adapter positioned at the
 * current date and time. On show the layout goes into a dialog or into the Activity's content
 * view. Turning the year or month wheel rebuilds the day wheel before the change listener runs.
 * Every click dismisses after calling the matching listener, including a click on the background
 * in non-dialog mode. getTime reads all six wheels, hidden ones included.
 */
package com.ellafen.demo.widget.timepicker.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ellafen.demo.R;
import com.ellafen.demo.widget.timepicker.adapter.NumericWheelAdapter;
import com.ellafen.demo.widget.timepicker.pickerview.configure.PickerOptions;
import com.ellafen.demo.widget.timepicker.view.WheelView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date and time picker: up to six wheels (year to second) under a cancel / confirm bar, starting
 * at the current time. Confirm hands the picked time on as "yyyy-MM-dd HH:mm:ss".
 */
public class TimePickerView implements View.OnClickListener {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final PickerOptions options;
    private final ViewGroup rootView;
    private final ViewGroup contentContainer;
    /**
     * Index order is year, month, day, hour, minute, second; value() and getTime depend on it.
     */
    private final WheelView[] wheels = new WheelView[6];
    private Dialog dialog;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        rootView = (ViewGroup) LayoutInflater.from(options.context).inflate(R.layout.pickerview_time, null, false);
        contentContainer = rootView.findViewById(R.id.content_container);
        rootView.findViewById(R.id.btnSubmit).setOnClickListener(this);
        rootView.findViewById(R.id.btnCancel).setOnClickListener(this);
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = rootView.findViewById(ids[i]);
            wheels[i].setItemsVisibleCount(options.itemsVisibleCount);
            wheels[i].setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheels[i].setAlphaGradient(options.isAlphaGradient);
            // Hidden wheels keep their start value, so with the default type the confirmed time
            // still carries the hour, minute and second at which the picker was opened.
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        Calendar now = Calendar.getInstance();
        // Item indices are offsets from each adapter's minimum: year Y gets index Y - 1900,
        // Calendar.MONTH 2 shows "03月", and day 15 gets index 14.
        setWheel(0, new NumericWheelAdapter(START_YEAR, END_YEAR, "年"), now.get(Calendar.YEAR) - START_YEAR);
        setWheel(1, new NumericWheelAdapter(1, 12, "月"), now.get(Calendar.MONTH));
        setWheel(2, new NumericWheelAdapter(1, now.getActualMaximum(Calendar.DAY_OF_MONTH), "日"),
                now.get(Calendar.DAY_OF_MONTH) - 1);
        setWheel(3, new NumericWheelAdapter(0, 23, "时"), now.get(Calendar.HOUR_OF_DAY));
        setWheel(4, new NumericWheelAdapter(0, 59, "分"), now.get(Calendar.MINUTE));
        setWheel(5, new NumericWheelAdapter(0, 59, "秒"), now.get(Calendar.SECOND));
        for (int i = 0; i < wheels.length; i++) {
            // Only the year and month wheels change how many days there are.
            final boolean changesDays = i < 2;
            wheels[i].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    if (changesDays) {
                        // Runs first so getTime never builds a day the new month lacks. Calendar's
                        // lenient set would otherwise roll 31 February into March.
                        updateDays();
                    }
                    if (options.timeSelectChangeListener != null) {
                        options.timeSelectChangeListener.onTimeSelectChanged(getTime().getTime());
                    }
                }
            });
        }
        if (options.isDialog) {
            dialog = new Dialog(options.context, R.style.picker_view_dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(rootView);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            rootView.setOnClickListener(this);
        }
    }

    private void setWheel(int i, NumericWheelAdapter adapter, int item) {
        // The year wheel stops at 1900 and 2100, while all the other wheels wrap around.
        wheels[i].setCyclic(i > 0);
        // The adapter goes in before the item, so setCurrentItem clamps against the new count.
        wheels[i].setAdapter(adapter);
        wheels[i].setCurrentItem(item);
    }

    /**
     * The day wheel gets the days of the picked month; a day past its end becomes the last one.
     */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        // clear() zeroes the time fields and day 1 exists in every month, so only the year and
        // month decide the length.
        month.set(value(0), value(1) - 1, 1);
        int day = wheels[2].getCurrentItem();
        // The old index is clamped: index 30 (the 31st) in a 28-day February becomes index 27, the
        // 28th.
        setWheel(2, new NumericWheelAdapter(1, month.getActualMaximum(Calendar.DAY_OF_MONTH), "日"), day);
    }

    private int value(int i) {
        // Every wheel holds a NumericWheelAdapter, so the result is the minimum plus the index.
        return ((NumericWheelAdapter) wheels[i].getAdapter()).getValue(wheels[i].getCurrentItem());
    }

    private Calendar getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        return calendar;
    }

    /**
     * Null unless built with isDialog(true).
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * The panel with the bar and the wheels, inside a FrameLayout.
     */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (rootView.getParent() == null) {
            // The getParent check stops a second show from adding the view twice.
            ViewGroup content = ((Activity) options.context).findViewById(android.R.id.content);
            content.addView(rootView);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSubmit && options.timeSelectListener != null) {
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(getTime().getTime());
            options.timeSelectListener.onTimeSelect(date, v);
        } else if (v.getId() == R.id.btnCancel && options.cancelListener != null) {
            options.cancelListener.onClick(v);
        }
        // Runs for every click, whether or not any listener is set.
        dismiss();
    }
}
