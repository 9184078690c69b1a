/*
 * Follow-up visit request; create sets the order id, which Gson writes under the name id, and the
 * message as doctorAdvice.
 */
package com.ellafen.demo.api.request;

import com.google.gson.annotations.SerializedName;

public class ReqReVisitOrder {
    @SerializedName("id")
    public String orderId;
    public String doctorAdvice;

    public static ReqReVisitOrder create(String orderId, String message) {
        ReqReVisitOrder reqReVisitOrder = new ReqReVisitOrder();
        reqReVisitOrder.orderId = orderId;
        reqReVisitOrder.doctorAdvice = message;
        return reqReVisitOrder;
    }


}
