/*
 * Holds one prescription's header fields with its diseases and drug lines. DiseasesBean and
 * DrugsBean are static nested classes, so Gson can build each list element without an outer
 * instance. Every value, numeric or not, is a String, so any arithmetic needs explicit parsing
 * first.
 */
package com.ellafen.demo.bean;

import java.io.Serializable;
import java.util.List;

public class PrescriptionDetailEntity implements Serializable{

    public String sex;
    public String age;

    public String id;
    public String orderId;
    public String prescriptionNum;
    public String checkStatus;
    public String doctorSignet;
    public String createTime;
    public String mobile;
    public String departName;
    public String checkPharmaceutist;
    public String medicalCertificate;
    public String sickName;
    public String feeType;
    /**
     * Each element pairs a disease code with its name. The list may be null if the key is missing.
     */
    public List<DiseasesBean> diseases;
    public List<DrugsBean> drugs;

    public static class DiseasesBean {
        /**
         * diseaseCode : fadsf
         * diseaseName : dnJKLDNG
         */

        public String diseaseCode;
        public String diseaseName;
    }

    /**
     * One drug line on the prescription. number, useDay and dosage are strings, so something like
     * a total quantity needs Integer.parseInt, which throws on blank or non-numeric text.
     */
    public static class DrugsBean {
        /**
         * drugId : b64d90a1-c374-4b62-9f32-29c4c0689320
         * routeAdmiCode : fasdf
         * routeAdmiName : 只用途类型1只用途类型1
         * number : 4545
         * freqMedCode : fadfds
         * freqMedName : 用法类型1用法类型1
         * packUnitName : 包装单位1包装单位1
         * useDay : 3
         * dosage : 1
         * size : 486
         * name : 酒石酸101
         */

        public String drugId;
        public String routeAdmiCode;
        public String routeAdmiName;
        public String number;
        public String freqMedCode;
        public String freqMedName;
        public String packUnitName;
        public String useDay;
        public String dosage;
        public String size;
        public String name;
    }
}
