/*
 * Request body that names one record by its id.
 */
package com.ellafen.demo.api.request;

public class ReqId {

    public String id;

    public static ReqId create(String id) {
        ReqId reqId = new ReqId();
        reqId.id = id;
        return reqId;
    }
}
