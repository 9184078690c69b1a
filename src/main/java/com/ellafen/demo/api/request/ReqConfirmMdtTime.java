/*
 * Request carrying an order id and an isAgree flag kept as a string, built in one step by create.
 */
package com.ellafen.demo.api.request;

public class ReqConfirmMdtTime {

    public static ReqConfirmMdtTime create(String orderId, String isAgree) {
        ReqConfirmMdtTime reqConfirmMdtTime = new ReqConfirmMdtTime();
        reqConfirmMdtTime.orderId = orderId;
        reqConfirmMdtTime.isAgree = isAgree;
        return reqConfirmMdtTime;
    }

    public String  orderId;


    public String  isAgree;


}
