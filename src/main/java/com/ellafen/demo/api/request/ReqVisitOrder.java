/*
 * Visit order request; Gson writes orderId as id and advice as doctorAdvice, and the two factories
 * differ only in whether firstVisit is set.
 */
package com.ellafen.demo.api.request;

import com.google.gson.annotations.SerializedName;

public class ReqVisitOrder {
    @SerializedName("id")
    public String orderId;
    @SerializedName("doctorAdvice")
    public String advice;
    public  String firstVisit;
    /**
     * Leaves firstVisit null; use the three-argument factory to set it.
     */
    public static ReqVisitOrder create(String orderId, String message) {
        ReqVisitOrder reqVisitOrder = new ReqVisitOrder();
        reqVisitOrder.orderId = orderId;
        reqVisitOrder.advice = message;
        return reqVisitOrder;
    }
    /**
     * Same as the two-argument factory plus the firstVisit string.
     */
    public static ReqVisitOrder create(String orderId, String message,String firstVisit) {
        ReqVisitOrder reqVisitOrder = new ReqVisitOrder();
        reqVisitOrder.orderId = orderId;
        reqVisitOrder.advice = message;
        reqVisitOrder.firstVisit = firstVisit;
        return reqVisitOrder;
    }

}
