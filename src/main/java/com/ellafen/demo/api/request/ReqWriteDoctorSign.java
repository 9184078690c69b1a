/*
 * Request pairing con_id with a report id, both integers set together by create.
 */
package com.ellafen.demo.api.request;

public class ReqWriteDoctorSign {

    public int con_id;
    public int con_report_id;      //报告单Id

    public static ReqWriteDoctorSign create(int con_id, int con_report_id) {
        ReqWriteDoctorSign reqWriteDoctorSign = new ReqWriteDoctorSign();
        reqWriteDoctorSign.con_id = con_id;
        reqWriteDoctorSign.con_report_id = con_report_id;
        return reqWriteDoctorSign;
    }
}
