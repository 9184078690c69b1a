/*
 * Drives the signing screen for a revisit prescription, with a doctor logged in. A submit before
 * the signature is authenticated leaves the prescription NOTSIGN. Tapping the auth status until it
 * reads authenticated and submitting again moves the prescription to WAIT, opens the result screen
 * and finishes this one. When the prescription fails to load, neither tap has any effect.
 */
package com.ellafen.demo.ui.prescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ellafen.demo.App;
import com.ellafen.demo.R;

import org.junit.Test;

public class PrescribeDetailActivityTest extends PrescriptionJobTest {

    @Test
    public void signsAndSubmitsForReview() {
        login(DOCTOR);
        // As the revisit orders open it (PrescribeDetailActivity.start) for a prescription not signed yet.
        PrescribeDetailActivity act = launch(PrescribeDetailActivity.class, new Intent(App.getAppContext(), PrescribeDetailActivity.class)
                .putExtra("id", "").putExtra("entity", "2006").putExtra("type", "REVISIT"));
        // The taboo rows appearing shows that the detail has loaded.
        waitFor(() -> rows(act, R.id.rcv_taboo) > 0);
        assertEquals("未认证", text(act, R.id.tv_auth_status));
        assertEquals("肝功能：正常", text(row(act, R.id.rcv_taboo, 0), R.id.tv_prescribe_detail_input));
        click(act.findViewById(R.id.btn_commit));
        assertEquals("NOTSIGN", status("2006", "REVISIT").status);

        click(act.findViewById(R.id.tv_auth_status));
        // settle runs inside the wait, so each check lets the main looper apply the new status
        // text.
        waitFor(() -> {
            settle();
            return "已认证".equals(text(act, R.id.tv_auth_status));
        });
        click(act.findViewById(R.id.btn_commit));
        Intent result = started(PrescribeResultActivity.class);
        // The result screen gets the prescription id, 12006, for order 2006.
        assertEquals("12006", result.getStringExtra("id"));
        assertTrue(act.isFinishing());
        assertEquals("WAIT", status("2006", "REVISIT").status);
    }

    @Test
    public void takesNoTapWhileThePrescriptionIsNotLoaded() {
        login(DOCTOR);
        // An order with no prescription: the detail fails to load.
        PrescribeDetailActivity act = launch(PrescribeDetailActivity.class, new Intent(App.getAppContext(), PrescribeDetailActivity.class)
                .putExtra("id", "").putExtra("entity", "2005").putExtra("type", "REVISIT"));
        awaitRequests();
        assertEquals("处方不存在", lastToast());
        click(act.findViewById(R.id.btn_commit));
        click(act.findViewById(R.id.tv_auth_status));
        assertFalse(act.isFinishing());
    }
}
