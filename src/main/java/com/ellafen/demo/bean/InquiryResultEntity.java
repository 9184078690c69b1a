package com.ellafen.demo.bean;

import java.io.Serializable;

/**
 * Result of one consultation, with every field kept as text.
 */
public class InquiryResultEntity implements Serializable {

    public String date;// 时间
    public String doctorAdvice;// 医嘱
    public String firstVisit;// 是否初次就诊
    public String content; //病情描述
    public String type;// 咨询类型
    public String sickName;//疾病名称
}
