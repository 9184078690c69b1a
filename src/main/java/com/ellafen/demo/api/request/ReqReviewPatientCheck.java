package com.ellafen.demo.api.request;

/**
 * Audit request; auditResult is a string code, as noted on its field.
 */
public class ReqReviewPatientCheck {

    public String orderId;
    public String auditResult;   //审核结果   1不通过  2通过
    public String auditOpinion;   //审核意见


}
