/*
 * Serializable consultation order whose fields arrive as strings, mostly "1"/"0" flags and status
 * codes. The helpers turn them into display text and booleans that decide which actions the
 * current expert may take. Each check is written as constant.equals(field), so a null field simply
 * yields false.
 */
package com.ellafen.demo.base;

import java.io.Serializable;

public class MdtOrderBean implements Serializable {

    public String id;  //订单id
    public String mdtAppointmentTime;  //预约时间
    public String status;  //会诊状态
    public String price; //支付价格
    public String isHave;  //是否拥有当前会诊接口的权限
    public String isCanChat;// 是否可以进入聊天室 1：可以
    public String isWriteReport;//当前专家是否可以填写报告
    public String isPrescriptionDoctor;  //是否拥有处方权  1是  0：否
    public String isAllSignReport;   //所有专家是否签署报告  1：是  0：否
    public String isAgree;  // 当前专家是否同意参加此次会诊
    public String adminId; //主持专家的用户名信息
    public String mdtRoomId; //会诊id
    public String auditResult; // 资料审核结果  0：待审核
    public String isCanSign;//当前专家是否可以签署报告
    public String userRole;//当前专家角色
    public String isReportDoctor;//当前专家是否可以填写报告   1：可以
    public String patientName;
    public String patientSex;
    public String patientAge;
    public String statusName;
    public String doctors;//专家名字

    public String getPatientSex() {
        // Any value other than "0", null included, shows as male.
        return "0".equals(patientSex) ? "女" : "男";
    }

    public String getAdminId() {
        // Prefixes the raw id, so a null adminId gives "ADMIN_null".
        return "ADMIN_" + adminId;
    }

    public boolean isHave() {
        // True only when isHave is "0", while isAgree and isDataReview require isHave to be "1".
        return "0".equals(isHave);
    }

    public boolean isAgree() {
        // True when isHave is "1" and isAgree is still "0".
        return "1".equals(isHave) && "0".equals(isAgree);
    }

    public boolean isDataReview() {
        /*
        * 资料审核   "会诊状态为审核资料"   && 专家拥有会诊 && 审核结果为待审核*/
        return "1".equals(isHave) && "ILLNESS_EXAMINE".equals(status) && "0".equals(auditResult);
    }

    //是否可以进入会诊
    public boolean isInto() {
        return "1".equals(isCanChat);
    }

    //是否可以填写报告 会诊中 && isReportDoctor==1 && 专家未全部签署
    public boolean isWriteReport() {
        return "CONSULTATION".equals(status)  && "1".equals(isReportDoctor) && "0".equals(isAllSignReport);
    }

    //是否可以查看签署报告  小助手不能看
    public boolean isExamReport() {
        // Reads the isWriteReport field, not the isWriteReport() method.
        return !"ASSISTANT".equals(userRole) && "1".equals(isWriteReport) && "0".equals(isCanSign);
    }

    //是否可以查看报告
    //会诊中或者会诊结束 && 报告可见  && 当前专家可签署  || 所有人签完
    public boolean isLookReport() {
        // && binds tighter than ||, so isAllSignReport "1" alone makes this true, e.g. a null
        // status with isAllSignReport "1" returns true.
        return ("CONSULTATION".equals(status) || "CONSULTATION_END".equals(status)) && "1".equals(isWriteReport)  && "1".equals(isCanSign)  || "1".equals(isAllSignReport);
    }

    //是否为会诊小助手
    public boolean isAssistantDoctor(){
        return "ASSISTANT".equals(userRole);
    }

    public boolean isWritePrescribe(){
        return "1".equals(isPrescriptionDoctor) && "CONSULTATION_END".equals(status);
    }
}
