/*
 * Checks the mine tab of the home screen for a doctor who is logged in: the profile fields, the
 * praise-rate and order-count badges, the customer-service dial intent and the
 * prescription-records entry. The static mine() helper is also the starting point for other test
 * classes, so each of them begins from a home screen that already shows the loaded profile.
 */
package com.ellafen.demo.ui.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ellafen.demo.JobTest;
import com.ellafen.demo.R;
import com.ellafen.demo.ui.home.HomeAct;
import com.ellafen.demo.ui.patient.PrescriptionRecordActivity;
import com.ellafen.demo.widget.BottomBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MineFrmTest extends JobTest {

    /** Logs in, opens home on the "mine" tab and waits for the doctor's profile. */
    public static HomeAct mine() {
        login(DOCTOR);
        HomeAct home = launch(HomeAct.class, new Intent(RuntimeEnvironment.getApplication(), HomeAct.class));
        click(((BottomBar) home.findViewById(R.id.bottomBar)).getItem(HomeAct.ME));
        // The profile arrives asynchronously, so waiting on the name field lets callers read any
        // profile view without racing the request.
        waitFor(() -> "王建国".equals(text(home.getWindow().getDecorView(), R.id.tv_doctor_name)));
        return home;
    }

    /**
     * The badges share one layout, so tests pass a badge's root as the parent and tv_top_text as
     * the id to read that badge's top line.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfileSummaryPraiseRateAndOrderCount() {
        HomeAct home = mine();
        assertEquals("主任医师", text(home.getWindow().getDecorView(), R.id.tv_job_title));
        assertEquals("示例互联网医院", text(home.getWindow().getDecorView(), R.id.tv_hospital));
        assertEquals("心血管内科", text(home.getWindow().getDecorView(), R.id.tv_department));
        assertEquals("98%", text(home.findViewById(R.id.tv_praise_rate), R.id.tv_top_text));
        assertEquals("126", text(home.findViewById(R.id.tv_receive_count), R.id.tv_top_text));
    }

    @Test
    public void customerServiceDialsTheNumberShown() {
        HomeAct home = mine();
        click(home.findViewById(R.id.kv_custom));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Only the dial intent and its tel: data are checked, so nothing is actually dialled.
        assertEquals(Uri.parse("tel:400-800-1234"), dial.getData());
    }

    @Test
    public void opensThePrescriptionRecords() {
        HomeAct home = mine();
        click(home.findViewById(R.id.kv_prescription_record));
        Intent records = nextStarted();
        assertEquals(PrescriptionRecordActivity.class.getName(), records.getComponent().getClassName());
        launch(PrescriptionRecordActivity.class, records);
    }
}
