/*
 * Checks BillListActivity as opened from HomeAct through kv_my_patients: the balance and this
 * month's income, the entries in order, the colour of a withdrawal, and filtering first by order
 * type and then by month, with both filters applying together. bills() returns only after the
 * first entries have loaded; value and remarks read KeyValueView values and row remarks for the
 * assertions.
 */
package com.ellafen.demo.ui.mine;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellafen.demo.JobTest;
import com.ellafen.demo.R;
import com.ellafen.demo.bean.BillListEntity;
import com.ellafen.demo.ui.home.HomeAct;
import com.ellafen.demo.widget.KeyValueView;
import com.ellafen.demo.widget.timepicker.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BillListActivityTest extends JobTest {

    static BillListActivity bills() {
        // MineFrmTest.mine() supplies the HomeAct whose kv_my_patients item starts the bill list,
        // and the Intent it starts is launched as is.
        HomeAct home = MineFrmTest.mine();
        click(home.findViewById(R.id.kv_my_patients));
        BillListActivity bills = launch(BillListActivity.class, nextStarted());
        // The entries arrive asynchronously, so callers get the screen only once the list is not
        // empty.
        waitFor(() -> !bills.getAdapter().getData().isEmpty());
        return bills;
    }

    static String value(View screen, int id) {
        return ((KeyValueView) screen.findViewById(id)).getValueText();
    }

    /** The remark of each row, newest first. */
    static List<String> remarks(BillListActivity bills) {
        List<String> remarks = new ArrayList<>();
        // Remarks come in adapter order, which the assertions compare against newest first.
        for (BillListEntity row : bills.getAdapter().getData()) {
            remarks.add(row.remark);
        }
        return remarks;
    }

    @Test
    public void showsTheBalanceEntriesAndThisMonthsIncome() {
        BillListActivity bills = bills();
        // The balance is expected with "¥" and the income with the full-width "￥". Changing either
        // sign in the screen breaks these checks.
        assertEquals("¥260.00", value(bills.getWindow().getDecorView(), R.id.kv_amount));
        assertEquals("￥80.00", value(bills.getWindow().getDecorView(), R.id.kv_income));
        assertEquals(List.of("提现", "复诊购药-李娜", "在线复诊-张伟", "在线复诊-陈静", "会诊收入-王芳", "复诊购药-赵磊"), remarks(bills));
        // The first laid-out child is the withdrawal. Its amount is negative, and its value
        // TextView, child 1 of the KeyValueView, is drawn in 0xFF999999.
        View withdrawal = ((RecyclerView) bills.findViewById(R.id.rcv_bill)).getChildAt(0);
        assertEquals("-100.00", value(withdrawal, R.id.kv_money));
        assertEquals(0xFF999999, ((TextView) ((KeyValueView) withdrawal.findViewById(R.id.kv_money)).getChildAt(1)).getCurrentTextColor());
    }

    @Test
    public void filtersByOrderTypeThenByMonthTogether() {
        BillListActivity bills = bills();
        click(bills.findViewById(R.id.ptv_order_type));
        // The type wheel exists only once the picker is shown, so the test waits for it.
        waitFor(() -> bills.findViewById(R.id.type) != null);
        ((WheelView) bills.findViewById(R.id.type)).setCurrentItem(1);
        // Wheel item 1 is the type labelled "在线复诊收入", which leaves the two matching entries.
        click(bills.findViewById(R.id.tv_confirm));
        waitFor(() -> remarks(bills).size() == 2);
        assertEquals(List.of("在线复诊-张伟", "在线复诊-陈静"), remarks(bills));
        assertEquals("在线复诊收入", ((TextView) bills.findViewById(R.id.ptv_order_type)).getText().toString());

        // Calendar.add rolls January back to December of the year before.
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        click(bills.findViewById(R.id.tv_select_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.year)).setCurrentItem(lastMonth.get(Calendar.YEAR) - 1900);
        ((WheelView) picker.findViewById(R.id.month)).setCurrentItem(lastMonth.get(Calendar.MONTH));
        ((WheelView) picker.findViewById(R.id.day)).setCurrentItem(0);
        // The year wheel index is the year minus 1900. The month index is 0-based, like
        // Calendar.MONTH. Day 0 is the first item.
        click(picker.findViewById(R.id.btnSubmit));
        waitFor(() -> remarks(bills).size() == 1);
        assertEquals(List.of("在线复诊-陈静"), remarks(bills));
        // The month filter applies on top of the type filter, leaving one entry; the income shown
        // switches to that month's figure.
        assertEquals("￥230.00", value(bills.getWindow().getDecorView(), R.id.kv_income));
        // MONTH is 0-based, hence the +1: March is index 2, which gives "03" in the "yyyy-MM"
        // label.
        String month = String.format("%d-%02d", lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH) + 1);
        assertEquals(month, ((TextView) bills.findViewById(R.id.tv_select_time)).getText().toString().substring(0, 7));
    }
}
