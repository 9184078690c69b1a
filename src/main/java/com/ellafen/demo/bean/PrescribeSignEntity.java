package com.ellafen.demo.bean;

import java.io.Serializable;

/**
 * status mixes signing and review values; the checks below cover only the review values PASS, WAIT
 * and REJECT.
 */
public class PrescribeSignEntity implements Serializable {
    /**
     * isDisable : 1
     * status : WAIT 签名执行签名执行 NOTSIGN-未签名未签名 SIGN-已签名已签名 WAIT-待审方待审方 PASS—审方通过审方通过 REJECT-审方未通过审方未通过
     * statusName : 待审方状态 展示名称待审方状态 展示名称   NOTSIGN-未签名未签名 SIGN-已签名已签名 WAIT-待审方待审方 PASS—审方通过审方通过 REJECT-审方未通过审方未通过
     * doctorSignet : 签名熄灭签名熄灭
     * content : 处方类型 处方类型 普通处方 处方类型 处方类型 普通处方
     */

    public String isDisable;
    public String status;
    public String statusName;
    public String doctorSignet;
    public String content;

    public boolean isPass() {
        return "PASS".equals(status);
    }

    public boolean isWait() {
        return "WAIT".equals(status);
    }

    public boolean isReject() {
        return "REJECT".equals(status);
    }
}
