/*
 * Request holding an id, an order id and a type string, all set at once by create.
 */
package com.ellafen.demo.api.request;

public class ReqId2 {

    public  String id;
    public  String orderId;
    public  String type;

    public static ReqId2 create(String id ,String orderId  ,String type) {
        ReqId2 reqId = new ReqId2();
        reqId.id = id;
        reqId.orderId =orderId;
        reqId.type =type;
        return reqId;
    }
}
