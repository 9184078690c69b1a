/*
 * Exercises the actions on MdtOrderDetailActivity for orders in different states on the test
 * server: confirming the consultation time, reviewing patient data by rejecting with a reason or
 * agreeing, writing and then signing the report, contacting the manager, and opening the
 * prescription screen that suits the order. Each test logs in as DOCTOR, opens the detail with
 * detail(orderId) and follows the screen it starts. Results are then checked through serverDetail,
 * so a change is proved stored on the server, not only shown.
 */
package com.ellafen.demo.ui.mdt;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellafen.demo.R;
import com.ellafen.demo.im.chat.ChatActivity;
import com.ellafen.demo.ui.prescription.PrescribeActivity;
import com.ellafen.demo.ui.prescription.PrescribeDetailActivity;
import com.ellafen.demo.ui.prescription.PrescribeResultActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Before;
import org.junit.Test;

/** The jobs started from an MDT order's detail screen. */
public class MdtOrderDetailTest extends MdtJobTest {

    @Before
    public void loginDoctor() {
        login(DOCTOR);
    }

    @Test
    public void confirmsTheConsultationTime() {
        MdtOrderDetailActivity detail = detail("3005");
        // Confirming the time opens a dialog. Its tv_content shows the order's appointment time,
        // and tv_confirm sends the confirmation.
        click(detail.tvConfirmTime);
        assertEquals("会诊时间：" + detail.entity.mdtAppointmentTime,
                ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        click(detail.findViewById(R.id.tv_confirm));
        // The confirm-time button disappears only once the server has answered.
        waitFor(() -> detail.tvConfirmTime.getVisibility() == View.GONE);
        assertEquals("操作成功", lastToast());
        // The server now records the time as agreed, with isAgree "1".
        assertEquals("1", serverDetail("3005").isAgree);
    }

    @Test
    public void reviewsThePatientsDataThenViewsItReadOnly() {
        MdtOrderDetailActivity detail = detail("3003");
        click(detail.tvDataReview);
        MdtMedicalHistoryActivity review = follow(MdtMedicalHistoryActivity.class);
        waitFor(() -> review.getAdapter().getData().size() == 2);
        Bundle extras = new Bundle(); // a record travels whole, its files and images included
        extras.putSerializable("entity", review.getAdapter().getItem(0));
        Parcel.obtain().writeBundle(extras);
        // Choosing to reject and confirming with an empty reason shows a toast asking for the
        // reason, and nothing is sent.
        click(review.tvNotAgree);
        click(review.findViewById(R.id.tv_confirm));
        assertEquals("请输入拒绝原因", lastToast());
        ((EditText) review.findViewById(R.id.tv_content)).setText("缺少近期血常规");
        click(review.findViewById(R.id.tv_confirm));
        waitFor(review::isFinishing);
        assertEquals("操作成功", lastToast());
        // A rejection is stored as auditResult "2", and the detail screen then hides its review
        // button.
        assertEquals("2", serverDetail("3003").auditResult);
        waitFor(() -> detail.tvDataReview.getVisibility() == View.GONE);

        click(detail.tvPatientInfo);
        MdtMedicalHistoryActivity data = follow(MdtMedicalHistoryActivity.class);
        waitFor(() -> data.getAdapter().getData().size() == 2);
        // The same history screen opened from tvPatientInfo hides llBottom, so the agree and
        // reject actions are not offered.
        assertEquals(View.GONE, data.llBottom.getVisibility());

        // Order 3004 is still awaiting review. Agreeing moves its status to CONSULTATION_CONFIRM.
        click(detail("3004").tvDataReview);
        MdtMedicalHistoryActivity other = follow(MdtMedicalHistoryActivity.class);
        click(other.tvAgree);
        waitFor(other::isFinishing);
        assertEquals("CONSULTATION_CONFIRM", serverDetail("3004").status);
    }

    @Test
    public void writesTheReportAndGoesOnToSignIt() {
        MdtOrderDetailActivity detail = detail("3007");
        click(detail.tvWriteReport);
        // The write-report button opens a panel that also holds tv_upload_report. tv_write_report
        // is looked up through that parent so the panel's button is clicked, not another view with
        // the same id.
        click(((View) detail.findViewById(R.id.tv_upload_report).getParent()).findViewById(R.id.tv_write_report));
        WriteReportActivity write = follow(WriteReportActivity.class);
        // An empty form stops at the first required field, the consultation request.
        click(write.tvCommit);
        assertEquals("请输入会诊要求", lastToast());
        // All six fields are filled with the same text, so the report screen shown next can be
        // checked against it.
        for (EditText field : new EditText[]{write.etConsultationRequest, write.etInspectionReport, write.etDiseaseHistory,
                write.etConsultationSummary, write.etDiagnosisResult, write.etTreatmentPlan}) {
            field.setText("冠心病");
        }
        click(write.tvCommit);
        waitFor(write::isFinishing);
        assertEquals("提交成功", lastToast());
        // After a successful commit the app goes on to ConsultationReportActivity, which loads the
        // saved report.
        ConsultationReportActivity check = follow(ConsultationReportActivity.class);
        waitFor(() -> "冠心病".contentEquals(check.tvTreatmentPlan.getText()));
    }

    @Test
    public void signsTheReportAndReadsItWithTheSignatures() {
        // Order 3009 has a report ready for signing, opened through tvExamReport.
        click(detail("3009").tvExamReport);
        ConsultationReportActivity check = follow(ConsultationReportActivity.class);
        waitFor(() -> check.tvDiagnosisResult.getText().length() > 0);
        click(check.findViewById(R.id.tv_sign));
        waitFor(check::isFinishing);
        assertEquals("签名成功", lastToast());
        LookMdtReportActivity look = follow(LookMdtReportActivity.class);
        // The signed report lists two signatures, and its diagnosis matches the report that was
        // signed.
        waitFor(() -> look.tagSign.getChildCount() == 2);
        assertEquals(check.tvDiagnosisResult.getText().toString(), look.tvDiagnosisResult.getText().toString());
        // Signing ends the consultation on the server.
        assertEquals("CONSULTATION_END", serverDetail("3009").status);
    }

    @Test
    public void contactsTheManagerAndOpensThePrescriptionOfItsState() {
        MdtOrderDetailActivity detail = detail("3013");
        click(detail.tvConnectManage);
        Intent chat = started();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen gets the manager as a Serializable ChatInfo under "chat_info".
        ChatInfo manager = (ChatInfo) chat.getSerializableExtra("chat_info");
        assertEquals("ADMIN_900", manager.getId());
        assertEquals("会诊管理员", manager.getChatName());
        // none yet: a new one; NOTSIGN: its detail; WAIT: the review's result
        String[][] cases = {{"3013", PrescribeActivity.class.getName()}, {"3014", PrescribeDetailActivity.class.getName()},
                {"3018", PrescribeResultActivity.class.getName()}};
        // Each order gets a fresh detail screen. Every case must start the expected screen with
        // type "MDT" and the order id as "entity".
        for (String[] c : cases) {
            click(detail(c[0]).tvMdtPrescribe);
            Intent prescribe = started();
            assertEquals(c[1], prescribe.getComponent().getClassName());
            assertEquals("MDT", prescribe.getStringExtra("type"));
            assertEquals(c[0], prescribe.getStringExtra("entity"));
        }
    }
}
