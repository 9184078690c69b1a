/*
 * Paged order list request filtered by a type string; create sets page and type, and limit stays
 * at 20.
 */
package com.ellafen.demo.api.request;

public class ReqMdtOrderStateList {

    public int page;
    public int limit = 20;
    public String type;

    public static ReqMdtOrderStateList create(int page, String type) {
        ReqMdtOrderStateList reqMdtOrderStateList = new ReqMdtOrderStateList();
        reqMdtOrderStateList.page = page;
        reqMdtOrderStateList.type = type;
        return reqMdtOrderStateList;
    }


}
