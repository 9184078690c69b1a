/*
 * Request with a single integer con_id, built by create; the int field is 0 when left unset.
 */
package com.ellafen.demo.api.request;

public class ReqConsultationReport {
    public int con_id;  // 申请会诊ID

    public static ReqConsultationReport create(int con_id) {
        ReqConsultationReport reqConsultationReport=new ReqConsultationReport();
        reqConsultationReport.con_id=con_id;
        return reqConsultationReport;
    }
}
