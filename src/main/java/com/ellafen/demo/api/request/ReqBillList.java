/*
 * Paged bill list request; create sets only page, leaving date and type null and limit at 20.
 */
package com.ellafen.demo.api.request;

public class ReqBillList {

    public int page;
    public int limit = 20;

    public String date;
    public String type;

    public static ReqBillList create(int page) {
        ReqBillList reqBillList = new ReqBillList();
        reqBillList.page = page;
        return reqBillList;
    }


}
