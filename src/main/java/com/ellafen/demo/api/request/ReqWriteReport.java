/*
 * Report request whose fields are all strings, including isImage and imgPath; with no factory,
 * callers set each field directly.
 */
package com.ellafen.demo.api.request;

public class ReqWriteReport {
    public String orderId;
    public String treatmentPlan;
    public String checkup;
    public String isImage;
    public String medicalHistorySummary;
    public String  demand;
    public String  consultationSummary;
    public String  imgPath;
    public String  diagnosisResults;

}
