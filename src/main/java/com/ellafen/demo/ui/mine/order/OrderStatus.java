/*
 * Holds the status strings for inquiry, follow-up, consultation, phone inquiry and prescription
 * records, plus a source-only annotation named Status.
 */
package com.ellafen.demo.ui.mine.order;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OrderStatus {

    /**
     * 问诊单状态 （待支付、待接收、拒绝、取消、进行中、已完成）
     * WAIT_PAY、WAIT_HAVE、DECLINE、CANCEL、START、END
     */
    public static final String ORDER_WAIT_PAY = "WAIT";
    /**
     * ORDER_WAIT_PAY above and PATIENT_PRESCRIBE_WAIT below share the value WAIT, so a bare status
     * string does not say which record type it belongs to.
     */
    public static final String ORDER_WAIT_HAVE = "WAIT_HAVE";
    public static final String ORDER_START = "START";
    public static final String ORDER_CANCEL = "CANCEL";
    public static final String ORDER_DECLINE = "DECLINE";
    public static final String ORDER_FINISH = "END";


    /**
     * 随访单状态 待支付、已支付、待接收、进行中、已完成、（拒绝和取消和问诊单公用）
     */
    public static final String ORDER_ALL = "ALL";
    public static final String ORDER_PAY = "PAY";
    public static final String ORDER_DONE = "DONE";
    public static final String ORDER_HAVE = "HAVE";

    /**
     * 会诊单
     */
    public static final String CONSULTATION = "CONSULTATION";
    public static final String CONSULTATION_CONFIRM = "CONSULTATION_CONFIRM";
    public static final String CONSULTATION_END = "CONSULTATION_END";


    /**
     * 电话问诊
     */
    public static final String ILLNESS_EXAMINE= "ILLNESS_EXAMINE";
    public static final String ILLNESS_EXAMINE_PASS= "ILLNESS_EXAMINE_PASS";

    /**-----------------------全部处方状态----------------------*/
    public static final String PATIENT_PRESCRIBE_ALL = "NOTSIGN,SIGN,WAIT,PASS,REJECT";
    /**-----------------------待审核处方状态----------------------*/
    public static final String PATIENT_PRESCRIBE_WAIT = "WAIT";
    /**-----------------------通过处方状态----------------------*/
    public static final String PATIENT_PRESCRIBE_PASS = "PASS";
    /**-----------------------拒绝处方状态----------------------*/
    public static final String PATIENT_PRESCRIBE_REJECT = "REJECT";

    /**
     * SOURCE retention means the compiler drops the annotation, so it never reaches the class file
     * or reflection; it declares no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {

    }
}
