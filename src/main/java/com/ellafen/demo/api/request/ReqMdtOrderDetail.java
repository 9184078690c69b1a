/*
 * Order detail request carrying only the order id, set through create.
 */
package com.ellafen.demo.api.request;

public class ReqMdtOrderDetail {

    public static ReqMdtOrderDetail create(String  orderId) {
        ReqMdtOrderDetail reqMdtOrderDetail = new ReqMdtOrderDetail();
        reqMdtOrderDetail.orderId = orderId;
        return reqMdtOrderDetail;
    }

    public String  orderId;

}
