/*
 * Request body for one order-list page. create fills page and con_b_state, while per_page keeps
 * its default of 20.
 */
package com.ellafen.demo.bean;

public class ReqMdtOrderList {
    public int page;
    public int per_page=20;
    public int con_b_state;

    public static ReqMdtOrderList create( int page, int con_b_state) {
        ReqMdtOrderList req = new ReqMdtOrderList();
        req.page = page;
        req.con_b_state = con_b_state;
        return req;
    }

}
