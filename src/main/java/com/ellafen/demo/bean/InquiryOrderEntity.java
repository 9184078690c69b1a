/*
 * Summary of an inquiry order for list display, with the JSON key status mapped onto statusCode.
 * Its status predicates follow the same code groups as the detail entity. btnJson holds one string
 * per button action, and isClickReceive is a locally set flag.
 */
package com.ellafen.demo.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InquiryOrderEntity implements Serializable {

    public String patientId;
    public String name;
    public String date;
    public String orderId;

    /**
     * Gson reads the JSON field "status" into this field, so renaming the Java field does not
     * change the name used in the data.
     */
    @SerializedName("status")
    public String statusCode;// 订单状态, PAY=已支付, WAIT_HAVE=待接入, HAVE=已接入, START=开始服务, END=结束服务

    public String statusName;  //状态名字
    public String type;
    public String typeName;  //咨询名字
    public String createTime;
    public String endTime;
    public String content;
    public String checkStatus;// 处方审核状态 PASS=审核通过, REJECT=审核不通过
    public String totalPrice;
    public BtnJsonBean btnJson;
    public boolean isClickReceive;
    public String isCanChat;//是否可以聊天

    public void setIsClickReceive(boolean isClickReceive) {
        this.isClickReceive = isClickReceive;
    }

    public boolean getIsClickReceive() {
        return isClickReceive;
    }

    public boolean isCanChat() {
        return "1".equals(isCanChat);
    }

    /**
     * Button control strings, one per action; the detail entity reuses this nested type for its
     * own btnJson.
     */
    public static class BtnJsonBean implements Serializable {
        public String agree;
        public String refuse;
        public String transfer;
        public String details;

        public String into;
        public String prescription;

    }

    /**
     * Calls equals on statusCode, so statusCode must be non-null here, while the predicates that
     * compare from the constant side return false on null.
     */
    public boolean isFinish() {
        return statusCode.equals("END");
    }

    //待接诊，以及已支付待接诊
    public boolean isWaitReceive() {
        return "PAY".equals(statusCode) || "WAIT_HAVE".equals(statusCode);
    }

    //状态显示
    public String getStatusDisplay() {
        return statusName;
    }

    //正在服务,已经接入，都是正在问诊中
    public boolean isProcessing() {
        return "HAVE".equals(statusCode) || "START".equals(statusCode);
    }

    //是否可查看处方
    public boolean isLookPrescription() {
        return statusCode.equals("END") && "PASS".equals(checkStatus);
    }

    public boolean isResubmitPrescription() {
        return statusCode.equals("END") && "REJECT".equals(checkStatus);
    }

    /**
     * Uses the same chat id format as the detail entity: the fixed prefix followed by patientId.
     */
    public String getImId() {
        return "PATIENT_" + patientId;
    }

}
