/*
 * Carries one order's detail record as plain string fields and turns them into yes/no answers for
 * the screen. Each check compares a field against a fixed literal such as "1", "0", "ASSISTANT" or
 * "CONSULTATION". The literal is always the receiver of equals, so a null or unexpected field
 * gives false instead of throwing. Several checks read the same flags with different expectations,
 * so change them together.
 */
package com.ellafen.demo.bean;

import java.io.Serializable;

public class MdtOrderDetailBean implements Serializable {
    /**
     * "id": "48",
     * "statusName": "费用支付中",
     * "orderNum": "2080946",
     * "createTime": "2019-09-17 15:36:06",
     * "payTime": null,
     * "status": "FEE_PAY",
     * "patientName": "测试专用",
     * "patientSex": "M",
     * "patientAge": "26",
     * "mdtRoomId": null,
     * "mdtAppointmentTime": null,
     * "doctorsOrHospitals": "",
     * "price": "10",
     * "isCanChat": "0",
     * "isCanSign": "0",
     * "isCanWrite": "0"
     */

    public String id;
    public String statusName;
    public String orderNum;
    public String createTime;
    public String payTime;

    //角色:ASSISTANT：辅助,EXPERT：专家,POOL：邀请专家
    public String userRole;
    public String status;
    public String patientName;
    public String patientSex;
    public String patientAge;
    public String mobile;
    public String mdtRoomId;
    public String mdtAppointmentTime;
    public String auditResult; //审核结果0待审核，1通过，2驳回，3撤回后审核，4撤回后通过
    public String consultantDoctors; //主治医生名称
    public String assistantDoctors; //辅助医生
    public String adminId;//管理员ID
    public String adminName;
    public String isPrescriptionDoctor;//是否协助开方医生
    public String isReportDoctor;//是否报告医生
    public String price;
    public String isHave; //是否还有全科医生同意 ：0.还有 1.没有了'
    public String isCanChat;
    public String isCanSign;
    public String isWriteReport;
    public String isAllSignReport;

    public String isAgree;//是否同意接单
    public String patientIdCard;


    /**
     * Prefixes the raw id. For example, adminId "7" gives "ADMIN_7", and a null adminId gives
     * "ADMIN_null" because of Java string concatenation.
     */
    public String getAdminId() {
        return "ADMIN_" + adminId;
    }


    /**
     * True when the field is "0". isAgree and isDataReview instead require the same field to be
     * "1", so at most one side holds.
     */
    public boolean isHave() {
        return "0".equals(isHave);
    }

    public boolean isAgree() {
        // Requires isHave "1" and isAgree "0". With isAgree "1", or with isHave "0", the result is
        // false.
        return "1".equals(isHave) && "0".equals(isAgree);
    }

    public boolean isDataReview() {
        // All three must hold: isHave "1", status ILLNESS_EXAMINE, and auditResult "0", which its
        // field comment calls pending review.
        return "1".equals(isHave) && "ILLNESS_EXAMINE".equals(status) && "0".equals(auditResult);
    }

    public boolean isInto(){
        return "1".equals(isCanChat);
    }

    /**
     * Ignores the isWriteReport field. The answer comes from status, isReportDoctor and
     * isAllSignReport, while isExamReport and isAssistantReportState read the field directly.
     */
    public boolean isWriteReport() {
        return "CONSULTATION".equals(status) && "1".equals(isReportDoctor) && "0".equals(isAllSignReport);
    }

    public boolean isExamReport() {
        // Applies to every role except ASSISTANT. isAssistantReportState covers that role with the
        // same written flag but checks isAllSignReport instead of isCanSign.
        return !"ASSISTANT".equals(userRole) && "1".equals(isWriteReport) && "0".equals(isCanSign);
    }

    public boolean isAssistantReportState(){
        return "ASSISTANT".equals(userRole) && "1".equals(isWriteReport)  && "0".equals(isAllSignReport);
    }


    public boolean isLookReport() {
        // && binds tighter than ||, so isAllSignReport "1" alone makes this true. For example,
        // status "FEE_PAY" with isAllSignReport "1" returns true.
        return ("CONSULTATION".equals(status) || "CONSULTATION_END".equals(status)) && "1".equals(isWriteReport) && "1".equals(isCanSign) || "1".equals(isAllSignReport);
    }

    public boolean isAssistantDoctor(){
        return "ASSISTANT".equals(userRole);
    }


    public boolean isWritePrescribe() {
        // Needs both the prescribing-doctor flag "1" and status CONSULTATION_END, so the answer
        // stays false while the order is still in CONSULTATION.
        return "1".equals(isPrescriptionDoctor)&&"CONSULTATION_END".equals(status);
    }

}
