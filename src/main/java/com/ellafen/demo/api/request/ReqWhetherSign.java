/*
 * Sign-or-refuse request with an approval id, an accept code and con_id, all integers set together
 * by create.
 */
package com.ellafen.demo.api.request;

public class  ReqWhetherSign {
    public int approval_id;
    public int accept;  //  1 签字 2 拒绝
    public int con_id;   //申请会诊Id

    public static ReqWhetherSign create(int approval_id, int accept ,int con_id) {
        ReqWhetherSign reqWhetherSign = new ReqWhetherSign();
        reqWhetherSign.approval_id = approval_id;
        reqWhetherSign.accept=accept;
        reqWhetherSign.con_id=con_id;
        return reqWhetherSign;
    }
}
