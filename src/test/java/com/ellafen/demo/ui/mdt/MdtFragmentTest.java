/*
 * Checks the MDT tab of HomeAct against the test server's orders. Tab titles carry per-state
 * counts, the first page lists offered orders with an accept button, accepting moves an order into
 * the tasks page, a report image is filed for the chosen task, and the bill page filters to the
 * picked month. Each test starts from home() and reaches a page through page(), both in
 * MdtJobTest; page() also switches the pager. Values that depend on a network answer are read only
 * inside waitFor.
 */
package com.ellafen.demo.ui.mdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.request.ReqMdtOrderDetail;
import com.ellafen.demo.ui.home.HomeAct;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The MDT tab of home: counts, the order lists, the bill. */
public class MdtFragmentTest extends MdtJobTest {

    @Test
    public void tabShowsTheCountsAndTheOrdersOfEachState() {
        HomeAct home = home();
        // The first wait covers the count request. The other titles come from the same answer, so
        // they are read directly: 2 offered, 10 tasks, 11 in the log.
        waitFor(() -> "我的接单(2)".equals(tab(home, 0)));
        assertEquals("我的任务(10)", tab(home, 1));
        assertEquals("我的日志(11)", tab(home, 2));
        MdtOrderFragment offered = page(home, 0);
        waitFor(() -> offered.getAdapter().getData().size() == 2);
        // row() scrolls order 3001 into view so its receive button can be found in the laid-out
        // row.
        assertEquals(View.VISIBLE, row(offered, "3001").findViewById(R.id.tv_receive).getVisibility());
        MdtOrderFragment ended = page(home, 2);
        waitFor(() -> ended.getAdapter().getData().size() == 11);
        assertEquals("会诊结束", ended.getAdapter().getItem(0).statusName);
    }

    @Test
    public void rowOpensTheOrderInDetail() {
        MdtOrderFragment offered = page(home(), 0);
        waitFor(() -> offered.getAdapter().getData().size() == 2);
        // Clicking the row itself, not a button inside it, opens the detail. Index 1 of this
        // two-item list is order 3002.
        click(row(offered, "3002"));
        MdtOrderDetailActivity detail = follow(MdtOrderDetailActivity.class);
        waitFor(() -> detail.entity != null);
        assertEquals("3002", detail.entity.id);
        assertEquals(offered.getAdapter().getItem(1).patientName, detail.kvUsername.getValueText());
        // A still-offered order shows the receive button on the detail screen too.
        assertEquals(View.VISIBLE, detail.tvReceive.getVisibility());
    }

    @Test
    public void acceptedOrderMovesToMyTasks() {
        HomeAct home = home();
        MdtOrderFragment offered = page(home, 0);
        waitFor(() -> offered.getAdapter().getData().size() == 2);
        click(row(offered, "3001").findViewById(R.id.tv_receive));
        // Both numbers must change before the test goes on: tasks rises from 10 to 11 and the
        // offered list drops from 2 to 1.
        waitFor(() -> "我的任务(11)".equals(tab(home, 1)) && offered.getAdapter().getData().size() == 1);
        assertEquals("您已成功接单，请到我的任务中查看订单", lastToast());
        assertEquals("我的接单(1)", tab(home, 0));
    }

    @Test
    public void reportImageIsFiledOnceForTheChosenOrder() throws Exception {
        // The permission is granted so the picker can read the image that picture() writes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        picture();
        HomeAct home = home();
        MdtOrderFragment tasks = page(home, 1);
        waitFor(() -> tasks.getAdapter().getData().size() == 10);
        click(row(tasks, "3007").findViewById(R.id.tv_write_report));
        // tv_upload_report is found on home, not in the row. The screen it starts carries the
        // chosen order id as "entity".
        click(home.findViewById(R.id.tv_upload_report));
        assertEquals("3007", started().getStringExtra("entity"));
        // the other pages' calls, if any, have answered by now
        Thread.sleep(1000);
        // Running the queued main-thread work delivers those answers, so the toast checks below
        // see every page's result.
        shadowOf(Looper.getMainLooper()).idle();
        // No "order does not exist" toast means no page filed the upload against another order.
        assertFalse(ShadowToast.showedToast("会诊订单不存在"));
        assertEquals("提交成功", lastToast());
        // The server's report for 3007 now has isImg "1".
        assertEquals("1", Api.getInstanceService().getConsultationReport(ReqMdtOrderDetail.create("3007")).blockingFirst().data.isImg);
    }

    @Test
    public void billShowsTheMonthPicked() {
        MdtOrderBillFragment bill = page(home(), 3);
        waitFor(() -> bill.getAdapter().getData().size() == 2);
        click(bill.tvSelectTime);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Submitting without turning any wheel accepts the picker's default. The assertions below
        // show the default is the current month.
        click(picker.findViewById(R.id.btnSubmit));
        waitFor(() -> bill.getAdapter().getData().size() == 1);
        // "yyyy-MM" matches the first 7 characters of both the label and the createTime of the one
        // remaining entry.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        assertEquals(month, bill.tvSelectTime.getText().toString().substring(0, 7));
        assertEquals(month, bill.getAdapter().getItem(0).createTime.substring(0, 7));
    }
}
