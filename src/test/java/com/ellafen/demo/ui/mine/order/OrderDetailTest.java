/*
 * Tests the inquiry and follow-up order detail screens: what each order state shows, accepting and
 * cancelling from the detail, and which screens its buttons start. inquiry() and followUp() launch
 * a detail by order id and return it only once shown() sees its state loaded. Most assertions
 * compare the pipe-joined dump that texts() makes of a view subtree, where hidden views add
 * nothing, so an empty string means the whole area is hidden.
 */
package com.ellafen.demo.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ellafen.demo.R;
import com.ellafen.demo.im.chat.ChatActivity;
import com.ellafen.demo.ui.WebAct;
import com.ellafen.demo.ui.home.HomeAct;
import com.ellafen.demo.ui.patient.PrescriptionDetailActivity;
import com.ellafen.demo.ui.prescription.PrescribeResultActivity;
import com.ellafen.demo.widget.ninephoto.BGASortableNinePhotoLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Served;

public class OrderDetailTest extends OrderJobTest {

    private static InquiryOrderDetailActivity inquiry(String id) {
        // Inquiry details take the order id under the "entity" extra, while follow-up details take
        // it under "order_id".
        return shown(launch(InquiryOrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                InquiryOrderDetailActivity.class).putExtra("entity", id)));
    }

    private static FollowUpOrderDetailActivity followUp(String id) {
        return shown(launch(FollowUpOrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                FollowUpOrderDetailActivity.class).putExtra("order_id", id)));
    }

    /**
     * Blocks until the state label holds real text, so callers never assert on a screen that is
     * still waiting for its detail request.
     */
    private static <T extends Activity> T shown(T detail) {
        waitFor(() -> text(detail, R.id.tv_state).length() > 1); // more than the empty text's "|"
        return detail;
    }

    private static String text(Activity activity, int id) {
        return texts(activity.findViewById(id));
    }

    @Test
    public void detailsShowTheOrderAndTheCountdownOfItsState() {
        login(DOCTOR);
        HomeAct home = launch(HomeAct.class, new Intent(RuntimeEnvironment.getApplication(), HomeAct.class));
        InquiryOrderFragment wait = page(home, InquiryOrderFragment.class, "wait");
        // Waiting for the full open list before the tap means the first row is in place when it is
        // clicked.
        waitFor(() -> wait.getAdapter().getData().size() == 9);
        click(row(wait.rcvCommon, 0));
        Intent open = nextStarted();
        assertEquals("1001", open.getStringExtra("entity"));
        // The intent the list started is the one launched, so the detail is checked exactly as the
        // list opens it.
        Activity paid = shown(launch(InquiryOrderDetailActivity.class, open));
        assertEquals("已支付|", text(paid, R.id.tv_state));
        assertEquals("张伟|男|45岁|", text(paid, R.id.tv_name) + text(paid, R.id.tv_sex) + text(paid, R.id.tv_age));
        assertEquals("反复咳嗽一周，夜间加重，伴少量白痰，无发热。|", text(paid, R.id.tv_desc));
        assertEquals(2, ((BGASortableNinePhotoLayout) paid.findViewById(R.id.bga_photo)).getImageData().size());
        // Only the seconds are left open in the pattern, because they change while the test runs.
        assertTrue(text(paid, R.id.kv_time).matches("剩余接诊时间\\|23:59:\\d\\d\\|"));
        // Joining two views and expecting an empty string asserts that both are hidden for a paid
        // order.
        assertEquals("", text(paid, R.id.fl_doctor_advice_title) + text(paid, R.id.kv_complete_time));
        assertEquals("拒绝|接诊|", text(paid, R.id.ll_bottom));

        Activity started = inquiry("1009");
        assertTrue(text(started, R.id.kv_time).startsWith("剩余|23:59:"));
        assertEquals("自动结束问诊|", text(started, R.id.tv_state_time));

        // A completed follow-up shows the patient's rating where the countdown was, along with the
        // advice, diagnosis and completion time.
        Activity done = followUp("2014");
        assertEquals("已完成|", text(done, R.id.tv_state));
        assertEquals("患者评价  |满意|", text(done, R.id.kv_time));
        assertEquals("医嘱|", text(done, R.id.fl_doctor_advice_title));
        assertEquals("初步诊断：原发性高血压2级|", text(done, R.id.tv_first_result));
        assertTrue(text(done, R.id.kv_complete_time).startsWith("完成时间|"));
        assertEquals("聊天记录|重新开方|", text(done, R.id.ll_bottom));
    }

    @Test
    public void acceptAndCancelFromTheDetailsReloadTheOrder() {
        login(DOCTOR);
        Activity inquiry = inquiry("1003");
        click(inquiry.findViewById(R.id.tv_receive));
        // The wait is on the screen's own state text, and the server status is then checked
        // separately through the API.
        waitFor(() -> text(inquiry, R.id.tv_state).equals("待开始|"));
        assertEquals("HAVE", visitStatus("1003"));
        assertEquals("未进入诊室，系统自动取消订单|", text(inquiry, R.id.tv_state_time));

        // The cancel tap opens a dialog over the content, and its reason field and confirm button
        // are found through dialog().
        click(inquiry.findViewById(R.id.tv_cancel_order));
        ((EditText) dialog(inquiry, R.id.tv_content)).setText("患者联系不上");
        click(dialog(inquiry, R.id.tv_confirm));
        waitFor(() -> text(inquiry, R.id.tv_state).equals("已取消|"));
        assertEquals("CANCEL", visitStatus("1003"));
        // Once an order is cancelled, neither the countdown row nor the bottom buttons remain
        // visible.
        assertEquals("", text(inquiry, R.id.kv_time) + text(inquiry, R.id.ll_bottom));

        // the countdown of the state before ends soon: its timer must not outlive the reload and reload again
        Served.deadline("2003", 30);
        Activity followUp = followUp("2003");
        click(followUp.findViewById(R.id.tv_receive));
        waitFor(() -> text(followUp, R.id.tv_state).equals("待开始|"));
        // The counter is taken after the acceptance has shown. Idling the main looper for 31
        // seconds then runs past the 30 seconds set above, and the test expects the new countdown,
        // the status still HAVE and exactly one detail load counted.
        AtomicInteger loads = Served.count("hosRevisit/revisitData");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(text(followUp, R.id.kv_time).startsWith("剩余|23:59:"));
        assertEquals("HAVE", revisitStatus("2003"));
        assertEquals(1, loads.get());
    }

    @Test
    public void intoOpensTheChatOfTheOrderInProgress() {
        login(DOCTOR);
        // Order 1005 is in progress, so its into button starts the chat. The id, service type,
        // order and patient from chat_info are joined into one string for a single comparison.
        click(inquiry("1005").findViewById(R.id.tv_into));
        ChatInfo chat = (ChatInfo) nextStarted().getSerializableExtra("chat_info");
        assertEquals("PATIENT_101|VISIT|1005|101", chat.getId() + "|" + chat.getServiceType() + "|"
                + chat.getOrderId() + "|" + chat.getPatientId());

        HomeAct home = launch(HomeAct.class, new Intent(RuntimeEnvironment.getApplication(), HomeAct.class));
        click(((com.ellafen.demo.widget.BottomBar) home.findViewById(R.id.bottomBar)).getItem(HomeAct.REVISIT));
        FollowUpOrderFragment wait = page(home, FollowUpOrderFragment.class, "wait");
        waitFor(() -> wait.getAdapter().getData().size() == 9);
        // The ninth row must be order 2009, so that the into button on it is the one expected to
        // open that order's chat.
        assertEquals("2009", wait.getAdapter().getItem(8).orderId);
        click(row(wait.rcvCommon, 8).findViewById(R.id.tv_into));
        Intent started = nextStarted();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2009", ((ChatInfo) started.getSerializableExtra("chat_info")).getOrderId());
    }

    @Test
    public void firstInfoAsksForThePatientsArchives() {
        login(DOCTOR);
        // The counter is taken before the tap, so it counts only the archive requests that the tap
        // sends.
        AtomicInteger asked = Served.count("hosRevisit/getArchives");
        click(followUp("2001").findViewById(R.id.tv_first_info));
        waitFor(() -> asked.get() == 1);
    }

    @Test
    public void finishedOrdersOpenTheChatRecordAndThePrescription() {
        login(DOCTOR);
        Activity passed = inquiry("1012");
        click(passed.findViewById(R.id.tv_look_prescription));
        Intent prescription = nextStarted();
        assertEquals(PrescriptionDetailActivity.class.getName(), prescription.getComponent().getClassName());
        // The id extra is expected to be an empty string, because concatenation would turn a null
        // into "null". The detail is instead identified by the order id and the VISIT type.
        assertEquals("|1012|VISIT", prescription.getStringExtra("id") + "|" + prescription.getStringExtra("order_id")
                + "|" + prescription.getStringExtra("type"));

        Activity rejected = followUp("2014");
        click(rejected.findViewById(R.id.tv_resubmit_prescription));
        // This start is polled until it appears, unlike the other taps here, where the intent is
        // read straight after the tap.
        Intent result = waitForStarted();
        assertEquals(PrescribeResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("2014|REVISIT", result.getStringExtra("entity") + "|" + result.getStringExtra("type"));

        click(rejected.findViewById(R.id.tv_look_record));
        Intent record = nextStarted();
        assertEquals(WebAct.class.getName(), record.getComponent().getClassName());
        assertEquals("聊天记录", record.getStringExtra("title"));
        // Only the fixed part of the record URL is checked, and what follows startTime is left
        // open.
        assertTrue(record.getStringExtra("url").contains("patientUserId=101&doctorUserId=1&startTime="));
    }

    /**
     * Polls nextStarted until it yields an intent, with the one-element array carrying the value
     * out of the lambda.
     */
    private static Intent waitForStarted() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }
}
