package com.ellafen.demo.bean;

import java.io.Serializable;

/**
 * Two status fields: checkStatus holds the review result, status the signing state.
 */
public class PrescribeRecordEntity implements Serializable{

    /**
     * age : 18-27
     * isDisable : 1
     * checkStatus : PASS  审方结果审方结果   WAIT-待审方待审方  PASS—审方通过审方通过 REJECT-审方未通过审方未通过
     * medicalCertificate : 2424 就诊卡号就诊卡号
     * id : 8815    id
     * totalPrice : 0.0213  总金额总金额
     * checkStatusName : 审方未通过审方未通过 审方结果名称审方结果名称
     * status : NOTSIGN 签名执行签名执行 NOTSIGN-未签名未签名 SIGN-已签名已签名
     * type : ROUTINE 处方类型处方类型  general 普通处方
     * otherId : 24  关联ID关联ID
     * createTime : 2019-06-03 17:40:34   处方开具时间处方开具时间
     * drugName : 酒石酸101、酒石酸asdfads101  药品名称药品名称（带、）
     * name : 是否 所用病人所用病人
     * sex : M   性别性别  F-女女  M-男男
     */

    public String age;
    public String mobile;
    public String isDisable;
    public String checkStatus;
    public String medicalCertificate;
    public String id;
    /**
     * A String keeps the amount exactly as sent, e.g. "0.0213".
     */
    public String totalPrice;
    public String checkStatusName;
    public String status;
    public String type;
    public String otherId;
    public String createTime;
    public String drugName;
    public String name;
    public String sex;

    public boolean isPass() {
        return "PASS".equals(checkStatus);
    }

    /**
     * Resubmitting applies to a rejected review; only exactly "REJECT" qualifies.
     */
    public boolean isResubmit() {
        return "REJECT".equals(checkStatus);
    }

    public boolean isWait() {
        return "WAIT".equals(checkStatus);
    }
}
