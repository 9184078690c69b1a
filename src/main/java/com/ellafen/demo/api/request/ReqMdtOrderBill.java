/*
 * Paged bill request with 20 items per page; create sets the page and the data string.
 */
package com.ellafen.demo.api.request;

public class ReqMdtOrderBill {

    public int page;
    public int limit = 20;
    public String data;

    public static ReqMdtOrderBill create(int page, String data) {
        ReqMdtOrderBill bill = new ReqMdtOrderBill();
        bill.page = page;
        bill.data = data;
        return bill;
    }

}
