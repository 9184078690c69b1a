/*
 * Consultation report data: patient details, demand, checkup findings, diagnosis results, a list
 * of signatures, MDT times, and the report's authors and summaries.
 */
package com.ellafen.demo.bean;

import java.io.Serializable;
import java.util.List;

public class ConsultationReportEntity implements Serializable {

    public String orderNum;
    public String demand;
    public String sickName;
    public String age;
    public String sex;
    public String sexName;
    public String isImg;
    public String reportUrl;
    public String checkup;
    public String diagnosisResults;
    public List<String> signList;
    public String mdtAppointmentTime;
    public String mdtStartTime;
    public String mdtEndTime;

    public String reportAuthor;//报告医生
    public String medicalHistorySummary;//病情简介
    public String treatmentPlan;//诊疗建议
    public String consultationSummary;//诊疗小结
    public String consultationDoctor;//会诊医生



    /**
     * Only the exact string "1" counts as true; null, empty or any other value gives false.
     */
    public boolean isImg() {
        return "1".equals(isImg);
    }
}
