/*
 * Request with three integer fields, con_date_id, is_pick and con_id, set together by create; any
 * int left unset is 0.
 */
package com.ellafen.demo.api.request;

public class ReqReceiveMdtOrder {
    public static ReqReceiveMdtOrder create(int con_date_id, int is_pick , int con_id) {
        ReqReceiveMdtOrder reqReceiveMdtOrder=new ReqReceiveMdtOrder();
        reqReceiveMdtOrder.con_date_id=con_date_id;
        reqReceiveMdtOrder.is_pick=is_pick;
        reqReceiveMdtOrder.con_id=con_id;
        return reqReceiveMdtOrder;
    }

    public int con_date_id ;
    public int is_pick ;
    public int con_id ;

}
