/*
 * Cancel-order request; create puts the order id in id and the cancel message in msg.
 */
package com.ellafen.demo.api.request;

public class ReqCancelOrder {

    public static ReqCancelOrder create(String orderId, String cancelMsg) {
        ReqCancelOrder reqCancelOrder = new ReqCancelOrder();
        reqCancelOrder.id = orderId;
        reqCancelOrder.msg = cancelMsg;
        return reqCancelOrder;
    }

    public String  id;

    public String  msg;

}
