/*
 * Paged list request with a default page size of 20 and an optional status filter; the
 * three-argument factory also sets sickId.
 */
package com.ellafen.demo.api.request;

public class ReqBaseList {

    public int page;
    public int limit = 20;
    public String status;
    public String sickId;

    public static ReqBaseList create(int page, String status) {
        ReqBaseList reqBaseList = new ReqBaseList();
        reqBaseList.page = page;
        reqBaseList.status = status;
        return reqBaseList;
    }

    /**
     * Same as the two-argument factory but also sets sickId, which the other leaves null.
     */
    public static ReqBaseList create(int page, String status, String sickId) {
        ReqBaseList reqBaseList = new ReqBaseList();
        reqBaseList.page = page;
        reqBaseList.status = status;
        reqBaseList.sickId = sickId;
        return reqBaseList;
    }

}
