/*
 * Prescription detail request; create stores the prescription id in id, along with the order id
 * and type, all as strings.
 */
package com.ellafen.demo.api.request;

public class ReqPrescribeDetail {

    public static ReqPrescribeDetail create(String prescribeId,String orderId,String type) {
        ReqPrescribeDetail reqPrescribeDetail = new ReqPrescribeDetail();
        reqPrescribeDetail.id = prescribeId;
        reqPrescribeDetail.orderId = orderId;
        reqPrescribeDetail.type = type;
        return reqPrescribeDetail;
    }

    public String id;
    public String orderId;
    public String type;

}
