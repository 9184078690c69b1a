/*
 * Builds a dialog time picker showing all six wheels, turns the month and day wheels and confirms.
 * It checks the text the listener is handed and that the dialog has closed.
 */
package com.ellafen.demo.widget.timepicker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ellafen.demo.R;
import com.ellafen.demo.widget.timepicker.pickerview.builder.TimePickerBuilder;
import com.ellafen.demo.widget.timepicker.pickerview.view.TimePickerView;
import com.ellafen.demo.widget.timepicker.view.WheelView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The bill filters send the picked time on as the picker's text: "yyyy-MM-dd HH:mm:ss" of the wheels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimePickerTest {

    @Test
    public void confirmHandsOnTheWheelsTimeAsText() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-slot array lets the lambda write the picked text back to the test.
        final String[] picked = new String[1];
        TimePickerView picker = new TimePickerBuilder(activity, (date, v) -> picked[0] = date)
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)
                .build();
        picker.show();
        // Idling the main looper lets the dialog show and lay out its wheels before they are
        // turned.
        shadowOf(Looper.getMainLooper()).idle();
        View root = picker.getDialogContainerLayout();
        ((WheelView) root.findViewById(R.id.month)).setCurrentItem(1);
        ((WheelView) root.findViewById(R.id.day)).setCurrentItem(4);
        // The year wheel is not turned, so the expected text uses the current year.
        String year = new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());

        root.findViewById(R.id.btnSubmit).performClick();

        // Month item 1 and day item 4 count from zero, giving 02-05; the hours, minutes and
        // seconds can be any digits.
        assertTrue(picked[0], picked[0].matches(year + "-02-05 \\d\\d:\\d\\d:\\d\\d"));
        assertFalse(picker.getDialog().isShowing());
    }
}
