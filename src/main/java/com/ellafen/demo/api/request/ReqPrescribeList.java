/*
 * Paged prescription list request; create fills page, id, checkStatus and type, while limit stays
 * at its default of 20 items per page.
 */
package com.ellafen.demo.api.request;

public class ReqPrescribeList {

    public static ReqPrescribeList create(int page, String checkStatus, String id, String type) {
        ReqPrescribeList reqPrescribeList = new ReqPrescribeList();
        reqPrescribeList.page = page;
        reqPrescribeList.id = id;
        reqPrescribeList.checkStatus = checkStatus;
        reqPrescribeList.type = type;
        return reqPrescribeList;
    }

    public int page;
    public int limit = 20;
    public String id;
    public String checkStatus;
    public String type;   //0患者处方 1会诊处方
}
