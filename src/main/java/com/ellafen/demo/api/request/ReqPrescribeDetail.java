package com.ellafen.demo.api.request;

public class ReqPrescribeDetail {

    /**
     * The prescribe id is sent under the key id, alongside orderId and type.
     */
    public static ReqPrescribeDetail create(String prescribeId,String orderId,String type) {
        ReqPrescribeDetail reqPrescribeList = new ReqPrescribeDetail();
        reqPrescribeList.id = prescribeId;
        reqPrescribeList.orderId = orderId;
        reqPrescribeList.type = type;
        return reqPrescribeList;
    }

    public String id;
    public String orderId;
    public String type;

}
