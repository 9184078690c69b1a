/*
 * Drives the two screens a doctor writes advice in when opened from a chat, checking both the
 * screen and what the API service returns afterwards. Each test builds a launch intent holding a
 * ChatInfo with the order id and service type under "entity", waits for the screen to load, edits,
 * submits, waits for the screen to finish and reads the advice back. Revisit orders go through
 * DoctorOrderActivity and getRevisitResult; online consultations go through DoctorAdviceActivity
 * and getInquiryResult.
 */
package com.ellafen.demo.ui.prescription;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ellafen.demo.App;
import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.request.ReqId;
import com.ellafen.demo.api.request.ReqVisitOrder;
import com.ellafen.demo.widget.KeyValueView;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Before;
import org.junit.Test;

public class DoctorOrderActivityTest extends PrescriptionJobTest {

    @Before
    public void loginDoctor() {
        login(DOCTOR);
    }

    /** The extras of the chat's more-panel action for an order in chat. */
    private static Intent fromChat(Class<?> screen, String orderId, String type) {
        ChatInfo chat = new ChatInfo();
        chat.setOrderId(orderId);
        chat.setServiceType(type);
        return new Intent(App.getAppContext(), screen).putExtra("entity", chat);
    }

    @Test
    public void writesTheRevisitResultAndOrder() {
        DoctorOrderActivity act = launch(DoctorOrderActivity.class, fromChat(DoctorOrderActivity.class, "2009", "REVISIT"));
        // Waiting for the patient's name shows the order has loaded before the empty submit is
        // tried.
        waitFor(() -> "张伟".equals(((KeyValueView) act.findViewById(R.id.kv_person)).getValueText()));
        click(act.findViewById(R.id.btn_commit));
        assertEquals("请输入医嘱", lastToast());

        type(act.getWindow().getDecorView(), R.id.et_order, "多饮水，一周后复诊");
        // The counter shows the nine characters typed, the comma counted, over 500.
        assertEquals("9/500", text(act, R.id.tv_order_count));
        click(act.findViewById(R.id.btn_commit));
        waitFor(act::isFinishing);
        assertEquals("提交成功", lastToast());
        assertEquals("多饮水，一周后复诊", Api.getInstanceService().getRevisitResult(ReqId.create("2009")).blockingFirst().data.doctorAdvice);
    }

    @Test
    public void writesTheAdviceOfAnOnlineConsultation() {
        // Stores advice first, so the screen has a saved text to load and show before it is
        // replaced.
        Api.getInstanceService().commitVisitOrder(ReqVisitOrder.create("1009", "多休息")).blockingFirst();
        DoctorAdviceActivity act = launch(DoctorAdviceActivity.class, fromChat(DoctorAdviceActivity.class, "1009", "VISIT"));
        waitFor(() -> "多休息".equals(text(act, R.id.et_content)));
        type(act.getWindow().getDecorView(), R.id.et_content, "按时服药");
        click(act.findViewById(R.id.head_right_text));
        waitFor(act::isFinishing);
        assertEquals("按时服药", Api.getInstanceService().getInquiryResult(ReqId.create("1009")).blockingFirst().data.doctorAdvice);
    }
}
