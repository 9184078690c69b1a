/*
 * Tests the prescription records screen, a patient's page and the patient list. records() launches
 * the records screen with an optional patient id. page() picks a type tab and then a status tab
 * inside that type's own pager, and row() scrolls a fragment's list so a row view can be read.
 * Tests chain these and check row statuses, buttons and the screens a tap starts. patients() and
 * search() play the same role for the patient list, whose letter bar is read from SideBar.letters.
 */
package com.ellafen.demo.ui.patient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ellafen.demo.JobTest;
import com.ellafen.demo.R;
import com.ellafen.demo.ui.mine.MineFrmTest;
import com.ellafen.demo.ui.mine.order.FollowUpOrderActivity;
import com.ellafen.demo.ui.mine.order.InquiryOrderActivity;
import com.ellafen.demo.widget.KeyValueView;
import com.ellafen.demo.widget.sortlistview.SideBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Prescribed;
import server.Served;

/** Prescription records, a patient's page and the patient list, as the app opens them. */
public class PatientJobsTest extends JobTest {

    /** The records screen as "mine" opens it, or as a patient's page does with the patient id. */
    private static PrescriptionRecordActivity records(String patientId) {
        login(DOCTOR);
        return launch(PrescriptionRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrescriptionRecordActivity.class).putExtra("patient_id", patientId));
    }

    /** A status page of a type page: shows it and waits for its rows. */
    private static PrescriptionRecordFragment page(PrescriptionRecordActivity records, int type, int pagerId, int status, int rows) {
        ((ViewPager) records.findViewById(R.id.vp_tab)).setCurrentItem(type);
        // Idling the main looper lets the outer pager settle on the type page before its inner
        // pager is looked up by id.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = records.findViewById(pagerId);
        pager.setCurrentItem(status);
        // The page is read back through the adapter at the status index and waited on until its
        // list holds the expected number of rows.
        PrescriptionRecordFragment page = (PrescriptionRecordFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(status);
        waitFor(() -> page.getAdapter().getData().size() == rows);
        return page;
    }

    private static View row(PrescriptionRecordFragment page, int position) {
        page.rcvCommon.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling and idling come first, because findViewByPosition returns null for a position
        // that is not laid out.
        return page.rcvCommon.getLayoutManager().findViewByPosition(position);
    }

    private static String status(View row) {
        return ((KeyValueView) row.findViewById(R.id.kv_patient_status)).getValueText();
    }

    @Test
    public void recordsComeTwentyToAPageAndMoreOnScrolling() {
        // With the 15 copies of record 11006, the all-status list holds 25 records. The first page
        // brings 20, and scrolling to position 20 brings the other 5.
        Prescribed.copy("11006", "101", 15);
        PrescriptionRecordFragment all = page(records(null), 0, R.id.vp_tab_first, 0, 20);
        row(all, 20); // the load-more row
        waitFor(() -> all.getAdapter().getData().size() == 25);
    }

    @Test
    public void eachTypeAndReviewStatusListsItsRecordsAndARecordOpensItsDetail() {
        PrescriptionRecordActivity records = records(null);
        // On the first type page, status index 3 is the rejected list, and it holds two records.
        PrescriptionRecordFragment rejected = page(records, 0, R.id.vp_tab_first, 3, 2);
        assertEquals("审核未通过", status(row(rejected, 0)));
        // both ways out of a rejection; forcing only where the review allows it
        assertEquals(View.VISIBLE, row(rejected, 0).findViewById(R.id.tv_compulsory_execution).getVisibility());
        assertEquals(View.GONE, row(rejected, 1).findViewById(R.id.tv_compulsory_execution).getVisibility());
        assertEquals(View.VISIBLE, row(rejected, 1).findViewById(R.id.tv_return_for_correction).getVisibility());
        // This chained call reads the first row of the second type page at status index 1.
        assertEquals("审核中", status(row(page(records, 1, R.id.vp_tab_second, 1, 2), 0)));

        PrescriptionRecordFragment passed = page(records, 2, R.id.vp_tab_third, 2, 2);
        // Record 13020 on the third type page is of type MDT. Tapping its row starts the detail
        // with that id, and the test launches that intent to check the result, patient name and
        // audit opinion.
        assertEquals("MDT", passed.getAdapter().getItem(0).type);
        assertEquals("审核成功", status(row(passed, 0)));
        click(row(passed, 0));
        Intent open = nextStarted();
        assertEquals("13020", open.getStringExtra("id"));
        PrescriptionDetailActivity detail = launch(PrescriptionDetailActivity.class, open);
        waitFor(() -> "审核成功".contentEquals(detail.tv_act_prescription_detail_result.getText()));
        assertEquals("张伟", detail.tvName.getText().toString());
        assertEquals("处方合理，审核通过。", detail.kvv_audit_opinion.getValueText());
    }

    @Test
    public void aRejectedRecordForcedThroughFromItsDetailShowsPassedWithoutTheRejectionButtons() {
        // The first rejected record is the one offering forcing, so its detail shows the forcing
        // button.
        click(row(page(records(null), 0, R.id.vp_tab_first, 3, 2), 0));
        PrescriptionDetailActivity detail = launch(PrescriptionDetailActivity.class, nextStarted());
        waitFor(() -> "审核失败".contentEquals(detail.tv_act_prescription_detail_result.getText()));
        click(detail.sbt_compulsory_execution);
        waitFor(() -> "审核成功".contentEquals(detail.tv_act_prescription_detail_result.getText()));
        assertEquals(View.GONE, detail.sbt_compulsory_execution.getVisibility());
        assertEquals(View.GONE, detail.sbt_return_for_correction.getVisibility());
    }

    @Test
    public void aPatientsPageShowsThePatientAndOpensTheirOrdersAndPrescriptions() {
        // One copy of record 11006 for patient 102 gives that patient's records page exactly one
        // row, which is checked at the end.
        Prescribed.copy("11006", "102", 1);
        login(DOCTOR);
        PatientInfoActivity info = launch(PatientInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PatientInfoActivity.class).putExtra("entity", "102"));
        waitFor(() -> "李娜".contentEquals(info.tvName.getText()));
        assertEquals("女  32岁", info.tvSex.getText().toString());
        click(info.kvInquiryOrder);
        assertOpens(InquiryOrderActivity.class, "102");
        click(info.kvSecondOrder);
        assertOpens(FollowUpOrderActivity.class, "102");
        click(info.kvPrescriptionRecord);
        Intent open = assertOpens(PrescriptionRecordActivity.class, "102");
        PrescriptionRecordActivity records = launch(PrescriptionRecordActivity.class, open);
        page(records, 0, R.id.vp_tab_first, 0, 1);
    }

    /**
     * Checks the next started intent's target class and patient_id extra, and returns the intent
     * so the caller can launch it.
     */
    private static Intent assertOpens(Class<?> type, String patientId) {
        Intent open = nextStarted();
        assertEquals(type.getName(), open.getComponent().getClassName());
        assertEquals(patientId, open.getStringExtra("patient_id"));
        return open;
    }

    /** The patient list as "mine" opens it. */
    private static PatientFrm patients() {
        click(MineFrmTest.mine().findViewById(R.id.kv_patient_list));
        PatientListActivity list = launch(PatientListActivity.class, nextStarted());
        assertEquals("我的患者", ((TextView) list.findViewById(R.id.head_title)).getText().toString());
        PatientFrm patients = list.findFragment(PatientFrm.class);
        // The list is expected to hold five patients, and waiting for that ensures it is filled
        // before the letter bar is read.
        waitFor(() -> patients.sortListView.getCount() == 5);
        return patients;
    }

    private static void search(PatientFrm patients, String text) {
        patients.filter_edit.setText(text);
        // Idling runs any work the text change posted, so the filtered list is in place when
        // counts are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePatientListGroupsByLetterSearchesByNameOrPinyinAndOpensAPatient() {
        PatientFrm patients = patients();
        // SideBar.letters is read through the class, so it holds whatever the latest list set.
        // Here it holds the four initial letters of the five patients.
        assertArrayEquals(new String[]{"C", "L", "W", "Z"}, SideBar.letters);
        // A pinyin prefix matches two patients, and the bar narrows to their single letter.
        search(patients, "zh");
        assertEquals(2, patients.sortListView.getCount());
        // the bar follows the rows shown
        assertArrayEquals(new String[]{"Z"}, SideBar.letters);
        search(patients, "李");
        assertEquals(1, patients.sortListView.getCount());
        // performItemClick on the first visible child opens the one match, and the started intent
        // is launched to check that the patient page loads.
        patients.sortListView.performItemClick(patients.sortListView.getChildAt(0), 0, 0);
        PatientInfoActivity info = launch(PatientInfoActivity.class, nextStarted());
        waitFor(() -> "李娜".contentEquals(info.tvName.getText()));
    }

    @Test
    public void theLetterBarWaitsForTheListAndAPatientWithoutANameGoesUnderTheHash() {
        // Patient 102 gets an empty name, and the patient-list reply is taken with Served.hold, so
        // the bar can be touched before any list data arrives.
        Served.rename("102", "");
        Runnable reply = Served.hold("patient/patientList");
        click(MineFrmTest.mine().findViewById(R.id.kv_patient_list));
        PatientFrm patients = launch(PatientListActivity.class, nextStarted()).findFragment(PatientFrm.class);
        // The bar is touched at (1,1) while the list is still empty, and only then is the held
        // reply run.
        patients.sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        reply.run();
        waitFor(() -> patients.sortListView.getCount() == 5);
        // With patient 102 nameless, L drops out and # comes last for the entry with no name.
        assertArrayEquals(new String[]{"C", "W", "Z", "#"}, SideBar.letters);
    }

    @Test
    public void aNameNoPatientHasShowsThatThereIsNone() {
        PatientFrm patients = patients();
        search(patients, "钱");
        assertEquals(0, patients.sortListView.getCount());
        // A search with no match empties the list and shows the no-patient title, and clearing the
        // search brings all five back.
        assertEquals("没有可以选择的患者", patients.title.getText().toString());
        search(patients, "");
        assertEquals(5, patients.sortListView.getCount());
    }
}
