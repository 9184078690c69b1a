/*
 * Walks a doctor through the pickers the prescription editor opens, and through the drug details
 * screen. The editor starts each picker for a result. The test takes that intent from the shadow,
 * parcels it as a device would and launches the picker itself, then parcels the picker's result
 * back into the editor. The set checks show that a ticked row is still equal to, and hashed like,
 * the row it was before the tap.
 */
package com.ellafen.demo.ui.prescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ellafen.demo.App;
import com.ellafen.demo.R;
import com.ellafen.demo.widget.KeyValueView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class DrugListActivityTest extends PrescriptionJobTest {

    @Test
    public void searchesDiseasesAndDrugsAndReadsADrug() {
        login(DOCTOR);
        PrescribeActivity editor = prescribe("2005");
        click(editor.findViewById(R.id.tv_add_disease));
        DiseaseListActivity diseases = launch(DiseaseListActivity.class,
                parcelled(shadowOf(editor).getNextStartedActivityForResult().intent));
        search(diseases, "高血压");
        assertEquals("原发性高血压", text(row(diseases, R.id.rcv_disease, 0), R.id.tv_disease_name));
        // A tap flips the row's check; the row is still found among the rows put in a set before.
        Set<Object> shown = new HashSet<>(diseases.getAdapter().getData());
        click(row(diseases, R.id.rcv_disease, 0));
        assertTrue(shown.contains(diseases.getAdapter().getItem(0)));

        click(editor.findViewById(R.id.tv_add_drug));
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        DrugListActivity drugs = launch(DrugListActivity.class, parcelled(started.intent));
        search(drugs, "银翘");
        shown = new HashSet<>(drugs.getAdapter().getData());
        // In the drug list only the check icon ticks a drug; a tap on the whole row, as further
        // on, opens the drug's details instead.
        click(row(drugs, R.id.rcv_disease, 0).findViewById(R.id.iv_check));
        assertTrue(shown.contains(drugs.getAdapter().getItem(0)));
        click(drugs.findViewById(R.id.btn_confirm));
        // Handing the picker's result to the editor is what makes the next opening count the
        // chosen drug.
        shadowOf(editor).receiveResult(started.intent, shadowOf(drugs).getResultCode(), parcelled(shadowOf(drugs).getResultIntent()));

        // Opened again, the picker's first page does not hold the chosen drug, which still counts.
        click(editor.findViewById(R.id.tv_add_drug));
        DrugListActivity again = launch(DrugListActivity.class, parcelled(shadowOf(editor).getNextStartedActivityForResult().intent));
        waitFor(() -> rows(again, R.id.rcv_disease) > 0);
        assertEquals("确定（1）", text(again, R.id.tv_button));
        click(row(again, R.id.rcv_disease, 0));
        // The row tap starts the details screen, which is launched here from the intent the app
        // started.
        DrugIntroActivity intro = launch(DrugIntroActivity.class, started(DrugIntroActivity.class));
        waitFor(() -> "阿莫西林胶囊".equals(value(intro, R.id.kv_drug_name)));
        assertEquals("0.25g*24粒", value(intro, R.id.kv_drug_spec));
        assertEquals("是", value(intro, R.id.kv_drug_antibiotic));
        assertEquals("否", value(intro, R.id.kv_drug_injection));
        click(intro.findViewById(R.id.kv_drug_intro));
        Intent web = started(com.ellafen.demo.ui.WebAct.class);
        assertEquals("药品说明书", web.getStringExtra("title"));
        // The instructions open in the web screen with a fixed title and a URL ending in the
        // drug's page.
        assertTrue(web.getStringExtra("url").endsWith("pages/drug_1"));
    }

    @Test
    public void aDrugThatFailedToLoadOpensNoInstructions() {
        login(DOCTOR);
        // With "0" as the drug the load fails with a toast, and the instructions row must then
        // start no screen.
        DrugIntroActivity intro = launch(DrugIntroActivity.class, new Intent(App.getAppContext(), DrugIntroActivity.class)
                .putExtra("entity", "0"));
        awaitRequests();
        assertEquals("药品不存在", lastToast());
        click(intro.findViewById(R.id.kv_drug_intro));
        assertNull(nextStarted());
    }

    /**
     * Waits for the picker's first page (more than one row), types the keyword, fires the
     * keyboard's search action and waits until the list holds just one row. Callers rely on row 0
     * being that match.
     */
    private static void search(Activity picker, String keyword) {
        TextView field = picker.findViewById(R.id.et_search);
        waitFor(() -> rows(picker, R.id.rcv_disease) > 1);
        awaitRequests(); // a next page on its way would land after the search's rows
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(picker, R.id.rcv_disease) == 1);
    }

    /**
     * Reads the value half of a key-value row in the drug details.
     */
    private static String value(Activity screen, int id) {
        return ((KeyValueView) screen.findViewById(id)).getValueText();
    }
}
