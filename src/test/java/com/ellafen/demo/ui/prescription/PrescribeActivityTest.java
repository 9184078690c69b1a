/*
 * Covers the prescription editor opened for order 2005 with a doctor logged in. It tests filling
 * in diseases, drugs and taboos, the checks made on submit, and how taboo and drug rows keep their
 * entries when the list binds them again or reorders them. Pickers are run through pick, which
 * hands their result back to the editor. What was stored is read back from the API service with
 * stored and status.
 */
package com.ellafen.demo.ui.prescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellafen.demo.R;
import com.ellafen.demo.bean.PrescribeDetailEntity;
import com.ellafen.demo.ui.adapter.TabooAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Taboos;

public class PrescribeActivityTest extends PrescriptionJobTest {

    @Before
    public void loginDoctor() {
        login(DOCTOR);
    }

    @Test
    public void writesAPrescriptionAndOpensItToSign() {
        PrescribeActivity act = prescribe("2005");
        // Ticks the first and second diseases by tapping whole rows; the second, at index 1, is
        // checked later by its code.
        pick(act, R.id.tv_add_disease, DiseaseListActivity.class, 0, 0, 1);
        // Drugs are ticked by their check icon, so two drug rows come back to the editor.
        pick(act, R.id.tv_add_drug, DrugListActivity.class, R.id.iv_check, 0, 2);
        View first = row(act, R.id.rcv_drug, 0);
        // One tap on the increase button gives the first drug the number stored later as "2".
        click(first.findViewById(R.id.btn_increase));
        type(first, R.id.et_use_days, "7");
        type(row(act, R.id.rcv_drug, 1), R.id.et_use_days, "3");
        // With no further input, the added taboo row is the liver status, stored with the answer
        // code NORMAL.
        click(act.findViewById(R.id.tv_add_taboo));
        click(act.findViewById(R.id.btn_commit));

        // Submitting stores the prescription as not yet signed and starts the detail screen for
        // signing with the order id and type.
        Intent sign = started(PrescribeDetailActivity.class);
        assertEquals("2005", sign.getStringExtra("entity"));
        assertEquals("REVISIT", sign.getStringExtra("type"));
        PrescribeDetailEntity p = stored("2005", "REVISIT");
        assertEquals("NOTSIGN", p.checkStatus);
        assertEquals("J06.900", p.diseases.get(1).diseaseCode);
        assertEquals("2", p.drugs.get(0).number);
        assertEquals("7", p.drugs.get(0).useDay);
        assertEquals("0.3g", p.drugs.get(1).dosage);
        assertEquals("liverStatus", p.taboos.get(0).getCode());
        assertEquals("NORMAL", p.taboos.get(0).getValue().get(0).getCode());

        // The editor stays open under the next screen: a second submit sends the same dosage.
        click(act.findViewById(R.id.btn_commit));
        started(PrescribeDetailActivity.class);
        assertEquals("0.5g", stored("2005", "REVISIT").drugs.get(0).dosage);
    }

    @Test
    public void checksEachFieldBeforeSubmitting() {
        PrescribeActivity act = prescribe("2005");
        // The checks stop at the first thing missing, in this order: diseases, then drugs, then
        // the drugs' details.
        click(act.findViewById(R.id.btn_commit));
        assertEquals("请选择疾病", lastToast());
        pick(act, R.id.tv_add_disease, DiseaseListActivity.class, 0, 0);
        click(act.findViewById(R.id.btn_commit));
        assertEquals("请选择药品", lastToast());
        pick(act, R.id.tv_add_drug, DrugListActivity.class, R.id.iv_check, 0);
        click(act.findViewById(R.id.btn_commit));
        assertEquals("请输入药品信息", lastToast());
        // Lets posted work run before checking that nothing was stored: status finds no
        // prescription for the order.
        settle();
        assertNull(status("2005", "REVISIT"));
    }

    @Test
    public void aLoneTabooTypeIsAddedOnce() {
        // With allegeName as the only taboo type, one row is the most allowed: a second add is
        // refused with a toast, and deleting the row lets it be added again.
        Taboos.only("allegeName");
        PrescribeActivity act = prescribe("2005");
        click(act.findViewById(R.id.tv_add_taboo));
        assertEquals("过敏药物", text(row(act, R.id.rcv_taboo, 0), R.id.tv_name_of_disease));
        click(act.findViewById(R.id.tv_add_taboo));
        assertEquals("已达到最大数量", lastToast());
        click(row(act, R.id.rcv_taboo, 0).findViewById(R.id.ibt_delete));
        click(act.findViewById(R.id.tv_add_taboo));
        assertEquals(1, rows(act, R.id.rcv_taboo));

        // The trailing space is typed on purpose: both the rebound row and the adapter's map hold
        // the text trimmed.
        type(row(act, R.id.rcv_taboo, 0), R.id.edt_disease_description, "青霉素 ");
        RecyclerView list = act.findViewById(R.id.rcv_taboo);
        list.getAdapter().notifyDataSetChanged(); // the row is bound again, as when scrolled
        assertEquals("青霉素", text(row(act, R.id.rcv_taboo, 0), R.id.edt_disease_description));
        assertEquals("青霉素", ((TabooAdapter) list.getAdapter()).getTabooHashMap().get("allegeName"));
    }

    @Test
    public void aSelectTabooRowShowsItsAnswerWhenBoundAgain() {
        PrescribeActivity act = prescribe("2005");
        click(act.findViewById(R.id.tv_add_taboo));
        // Tapping the answer opens a popup list; item 1 is shown as 轻度异常 and kept in the map as
        // MILD.
        click(row(act, R.id.rcv_taboo, 0).findViewById(R.id.tv_disease_description));
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .performItemClick(null, 1, 0);
        // A second row is added and deleted so that the first row is bound again; its chosen
        // answer must survive that.
        click(act.findViewById(R.id.tv_add_taboo));
        click(row(act, R.id.rcv_taboo, 1).findViewById(R.id.ibt_delete));
        assertEquals("轻度异常", text(row(act, R.id.rcv_taboo, 0), R.id.tv_disease_description));
        RecyclerView list = act.findViewById(R.id.rcv_taboo);
        assertEquals("MILD", ((TabooAdapter) list.getAdapter()).getTabooHashMap().get("liverStatus"));
    }

    @Test
    public void drugRowsKeepTheirOwnEntries() {
        PrescribeActivity act = prescribe("2005");
        pick(act, R.id.tv_add_drug, DrugListActivity.class, R.id.iv_check, 0, 2);
        type(row(act, R.id.rcv_drug, 0), R.id.et_use_days, "7");
        type(row(act, R.id.rcv_drug, 1), R.id.et_use_days, "3");
        // Unticked and ticked again, the first drug comes back last: the rows show the drugs swapped.
        pick(act, R.id.tv_add_drug, DrugListActivity.class, R.id.iv_check, 0, 0);
        View first = row(act, R.id.rcv_drug, 0);
        assertEquals("布洛芬缓释胶囊", text(first, R.id.tv_drug_name));
        // The entries follow the drug and not the row position: the use days typed for each drug
        // moved with it.
        assertEquals("3", text(first, R.id.et_use_days));
        assertEquals("7", text(row(act, R.id.rcv_drug, 1), R.id.et_use_days));
        // Typing into the first row must leave the second row's entry as it was.
        type(first, R.id.et_use_days, "5");
        assertEquals("7", text(row(act, R.id.rcv_drug, 1), R.id.et_use_days));
    }
}
