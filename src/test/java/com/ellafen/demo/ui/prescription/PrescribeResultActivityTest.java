/*
 * Checks the review-result screen for revisit orders and for a rejected visit prescription, with a
 * doctor logged in. The result helper opens the screen by order id and waits for a status text,
 * which shows the review has loaded. The tests cover the waiting, passed and rejected views and
 * forcing a rejected prescription through. They also cover sending one back to the editor, and the
 * resubmit is checked in the stored prescription.
 */
package com.ellafen.demo.ui.prescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ellafen.demo.App;
import com.ellafen.demo.R;
import com.ellafen.demo.bean.PrescribeDetailEntity;
import com.ellafen.demo.ui.patient.PrescriptionDetailActivity;

import org.junit.Before;
import org.junit.Test;

public class PrescribeResultActivityTest extends PrescriptionJobTest {

    @Before
    public void loginDoctor() {
        login(DOCTOR);
    }

    /** As the chat's prescribe action and the revisit orders open it (PrescribeResultActivity.start): by the order. */
    private static PrescribeResultActivity result(String orderId) {
        PrescribeResultActivity act = launch(PrescribeResultActivity.class, new Intent(App.getAppContext(), PrescribeResultActivity.class)
                .putExtra("id", "").putExtra("entity", orderId).putExtra("type", "REVISIT"));
        // An empty status means the review has not loaded yet.
        waitFor(() -> !text(act, R.id.tv_status).isEmpty());
        return act;
    }

    @Test
    public void showsTheReviewOutcome() {
        PrescribeResultActivity waiting = result("2010");
        assertEquals("审核中", text(waiting, R.id.tv_status));
        // While the review is waiting, the reject panel is hidden and confirm only closes the
        // screen.
        assertEquals(View.GONE, waiting.findViewById(R.id.ll_reject).getVisibility());
        click(waiting.findViewById(R.id.btn_confirm));
        assertTrue(waiting.isFinishing());
        assertEquals("处方审核通过，已发给患者。", text(result("2012"), R.id.tv_status_desc));

        PrescribeResultActivity rejected = result("2015");
        assertEquals("驳回原因：用药天数超过规定上限，请调整后重新提交。", text(rejected, R.id.tv_refusal_cause));
        // This rejection offers the return for correction but not the forced execution.
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.btn_return_for_correction).getVisibility());
        assertEquals(View.GONE, rejected.findViewById(R.id.btn_compulsory_execution).getVisibility());

        // The patient-side detail of the same order shows the failure and the bare reason, without
        // the prefix the result screen adds.
        PrescriptionDetailActivity detail = launch(PrescriptionDetailActivity.class,
                new Intent(App.getAppContext(), PrescriptionDetailActivity.class)
                        .putExtra("id", "").putExtra("order_id", "2015").putExtra("type", "REVISIT"));
        waitFor(() -> "审核失败".equals(text(detail, R.id.tv_act_prescription_detail_result)));
        assertEquals("用药天数超过规定上限，请调整后重新提交。", text(detail, R.id.tv_act_prescription_detail_des));
    }

    @Test
    public void forcesARejectedPrescriptionThrough() {
        PrescribeResultActivity act = result("2014");
        // Forcing execution turns the screen to passed and the stored status to PASS.
        click(act.findViewById(R.id.btn_compulsory_execution));
        waitFor(() -> "审核通过".equals(text(act, R.id.tv_status)));
        assertEquals("PASS", status("2014", "REVISIT").status);
    }

    @Test
    public void returnsARejectedPrescriptionForCorrection() {
        // As a review notice opens it: by the prescription id alone.
        PrescribeResultActivity act = launch(PrescribeResultActivity.class, new Intent(App.getAppContext(), PrescribeResultActivity.class)
                .putExtra("id", "11014").putExtra("entity", "").putExtra("type", ""));
        // The reject panel showing means the review loaded from the prescription id alone.
        waitFor(() -> act.findViewById(R.id.ll_reject).getVisibility() == View.VISIBLE);
        click(act.findViewById(R.id.btn_return_for_correction));
        assertTrue(act.isFinishing());

        // Returning for correction finishes this screen and starts the editor, which is launched
        // here from that intent.
        PrescribeActivity editor = launch(PrescribeActivity.class, started(PrescribeActivity.class));
        // The editor is ready once the rejected prescription's two drugs and four taboo rows are
        // loaded.
        waitFor(() -> rows(editor, R.id.rcv_drug) == 2 && rows(editor, R.id.rcv_taboo) == 4);
        assertEquals("0.5", text(row(editor, R.id.rcv_drug, 0), R.id.et_dosage));
        assertEquals("磺胺类", text(row(editor, R.id.rcv_taboo, 3), R.id.edt_disease_description));
        type(row(editor, R.id.rcv_drug, 0), R.id.et_use_days, "5");
        click(editor.findViewById(R.id.btn_commit));

        Intent sign = started(PrescribeDetailActivity.class);
        // The corrected prescription belongs to visit order 1014, reached from id 11014. It is
        // stored unsigned with the new use days and its earlier 0.5g dosage.
        assertEquals("1014", sign.getStringExtra("entity"));
        assertEquals("VISIT", sign.getStringExtra("type"));
        PrescribeDetailEntity p = stored("1014", "VISIT");
        assertEquals("NOTSIGN", p.checkStatus);
        assertEquals("5", p.drugs.get(0).useDay);
        assertEquals("0.5g", p.drugs.get(0).dosage);
    }
}
