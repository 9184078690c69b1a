/*
 * Tests the inquiry and follow-up order lists on the home screen and on a patient's own order
 * screens. Tests find list pages by their status argument through page(), tap row buttons through
 * row() and dialog(), and read the tab titles through texts(). The counts in those titles move as
 * orders change state.
 */
package com.ellafen.demo.ui.mine.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ellafen.demo.R;
import com.ellafen.demo.ui.home.HomeAct;
import com.ellafen.demo.ui.patient.PatientInfoActivity;
import com.ellafen.demo.widget.BottomBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Served;

public class OrderListTest extends OrderJobTest {

    private HomeAct home() {
        login(DOCTOR);
        return launch(HomeAct.class, new Intent(RuntimeEnvironment.getApplication(), HomeAct.class));
    }

    @Test
    public void tabsCountTheOrdersAndPageTheLists() {
        // With the 25 copies of order 1016, the finished count reads 36, which is 11 plus 25. That
        // is enough to need a second page of 20.
        Served.copy("1016", 25);
        HomeAct home = home();
        waitFor(() -> texts(home.findViewById(R.id.tab_layout)).equals("未完成(9)|已完成(36)|"));
        InquiryOrderFragment wait = page(home, InquiryOrderFragment.class, "wait");
        waitFor(() -> wait.getAdapter().getData().size() == 9);
        Bundle extras = new Bundle(); // a row travels whole, its buttons' settings included
        extras.putSerializable("entity", wait.getAdapter().getItem(0));
        // Writing the bundle into a Parcel serializes the row item, so a field that cannot be
        // serialized makes this call throw.
        Parcel.obtain().writeBundle(extras);

        ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.vp_tab)).setCurrentItem(1);
        InquiryOrderFragment done = page(home, InquiryOrderFragment.class, "success");
        // The first load stops at 20 rows. Scrolling to position 20 reaches the end of the list,
        // and the remaining 16 rows are then loaded.
        waitFor(() -> done.getAdapter().getData().size() == 20);
        done.rcvCommon.scrollToPosition(20);
        waitFor(() -> done.getAdapter().getData().size() == 36);

        click(((BottomBar) home.findViewById(R.id.bottomBar)).getItem(HomeAct.REVISIT));
        // The follow-up tabs keep their own counts, separate from the inquiry tabs.
        waitFor(() -> texts(home.findViewById(R.id.tab_layout_revisit)).equals("未完成(9)|已完成(11)|"));
        FollowUpOrderFragment revisits = page(home, FollowUpOrderFragment.class, "wait");
        waitFor(() -> revisits.getAdapter().getData().size() == 9);
    }

    @Test
    public void acceptRefuseAndCancelFromTheListsMoveTheCounts() {
        HomeAct home = home();
        InquiryOrderFragment wait = page(home, InquiryOrderFragment.class, "wait");
        waitFor(() -> wait.getAdapter().getData().size() == 9);
        assertEquals("1001", wait.getAdapter().getItem(0).orderId);

        // Accepting keeps order 1001 in the open list and changes only its status code to HAVE, so
        // the same first row can then be cancelled.
        click(row(wait.rcvCommon, 0).findViewById(R.id.tv_receive));
        waitFor(() -> "HAVE".equals(wait.getAdapter().getItem(0).statusCode));
        assertEquals("HAVE", visitStatus("1001"));

        click(row(wait.rcvCommon, 0).findViewById(R.id.tv_cancel_order));
        // Confirming with the reason still empty only raises the prompt toast, and the dialog
        // stays open for the next step.
        click(dialog(home, R.id.tv_confirm));
        assertEquals("请输入取消原因", lastToast());
        ((EditText) dialog(home, R.id.tv_content)).setText("患者要求取消");
        click(dialog(home, R.id.tv_confirm));
        // A cancel moves one order from open to finished, so 9 and 11 become 8 and 12.
        waitFor(() -> texts(home.findViewById(R.id.tab_layout)).equals("未完成(8)|已完成(12)|"));
        assertEquals("CANCEL", visitStatus("1001"));

        // After the cancel the list refreshes and order 1002 moves to the top before its refuse
        // button is tapped.
        waitFor(() -> "1002".equals(wait.getAdapter().getItem(0).orderId));
        click(row(wait.rcvCommon, 0).findViewById(R.id.tv_refuse));
        ((EditText) dialog(home, R.id.tv_content)).setText("不在执业范围");
        click(dialog(home, R.id.tv_confirm));
        // Refusing moves one more order across, giving 7 and 13, and the server records it as
        // DECLINE.
        waitFor(() -> texts(home.findViewById(R.id.tab_layout)).equals("未完成(7)|已完成(13)|"));
        assertEquals("DECLINE", visitStatus("1002"));

        click(((BottomBar) home.findViewById(R.id.bottomBar)).getItem(HomeAct.REVISIT));
        FollowUpOrderFragment revisits = page(home, FollowUpOrderFragment.class, "wait");
        waitFor(() -> revisits.getAdapter().getData().size() == 9);
        click(row(revisits.rcvCommon, 0).findViewById(R.id.tv_receive));
        // Follow-up rows report acceptance through isProcessing rather than through a compared
        // status code.
        waitFor(() -> revisits.getAdapter().getItem(0).isProcessing());
        assertEquals("HAVE", revisitStatus("2001"));
    }

    @Test
    public void firstVisitInformationShowsTheQuestionnaireAndLabResultsWithTheirImages() {
        HomeAct home = home();
        click(((BottomBar) home.findViewById(R.id.bottomBar)).getItem(HomeAct.REVISIT));
        FollowUpOrderFragment revisits = page(home, FollowUpOrderFragment.class, "wait");
        waitFor(() -> revisits.getAdapter().getData().size() == 9);
        click(row(revisits.rcvCommon, 0).findViewById(R.id.tv_first_info));
        ViewGroup screen = home.findViewById(android.R.id.content);
        // The newest child of the content view is the dialog, and waiting until it holds
        // tv_content means the first-visit information has arrived.
        waitFor(() -> screen.getChildAt(screen.getChildCount() - 1).findViewById(R.id.tv_content) != null);
        assertEquals("首诊信息|", texts(dialog(home, R.id.tv_title)));
        TextView content = (TextView) dialog(home, R.id.tv_content);
        assertEquals("健康问卷\n目前是否有不适症状？\n偶有头晕\n是否按时服药？\n是\n\n检验结果\n血常规：未见明显异常  查看图片",
                content.getText().toString());
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        // The test clicks the first clickable span, the image link at the end of the text, and an
        // indicator reading 1/1 then shows a viewer for the single image.
        assertEquals("1/1|", texts(dialog(home, R.id.tv_indicator)));
    }

    @Test
    public void aPatientsOwnOrdersOpenFromThePatientScreen() {
        login(DOCTOR);
        PatientInfoActivity patient = launch(PatientInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PatientInfoActivity.class).putExtra("entity", "102"));
        click(patient.findViewById(R.id.kv_inquiry_order));
        InquiryOrderActivity inquiries = launch(InquiryOrderActivity.class, nextStarted());
        InquiryOrderFragment visits = page(inquiries, InquiryOrderFragment.class, "wait");
        waitFor(() -> visits.getAdapter().getData().size() == 1);
        assertEquals("1002", visits.getAdapter().getItem(0).orderId);

        click(patient.findViewById(R.id.kv_second_order));
        FollowUpOrderActivity followUps = launch(FollowUpOrderActivity.class, nextStarted());
        assertEquals("复诊订单|", texts(followUps.findViewById(R.id.head_title)));
        FollowUpOrderFragment revisits = page(followUps, FollowUpOrderFragment.class, "wait");
        waitFor(() -> revisits.getAdapter().getData().size() == 1);
        assertEquals("2002", revisits.getAdapter().getItem(0).orderId);
    }
}
