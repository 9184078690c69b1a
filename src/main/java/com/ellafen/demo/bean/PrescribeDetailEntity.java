package com.ellafen.demo.bean;

import java.util.List;

/**
 * Prescription detail; list fields stay null when the response omits them.
 */
public class PrescribeDetailEntity {

    /**
     * id : 71
     * orderId : 384
     * isDisable : 1
     * checkStatus : PASS 审方通过审方通过
     * prescriptionNum : 20190812115049
     * doctorSignet :  签名图片（AWS）签名图片（AWS）
     * createTime : 2019-05-08 11:12:22  处方开具时间处方开具时间
     * manualCheckPharmaceutist : 奥顶奥凹萨华沙华   药剂师姓名药剂师姓名
     * manualCheckPharmaceutistId : ORGANIZATION_2 药剂师药剂师 id（user 表）
     * checkPharmaceutist : ORGANIZATION_2
     * manualCheckTime : 2019-04-16 15:17:23   审方时间审方时间
     * departName : 胸胸   就诊科室就诊科室
     * manualCheckContent : 详详   审方详情（错误药品明细）审方详情（错误药品明细）
     * checkContent : 详详
     * medicalCertificate : MDTT号号  就诊卡号就诊卡号
     * age : 45-54
     * sickName : dnJKLDNG   疾病诊断疾病诊断
     * sex : M
     * feeType : SELF_FUC_FEE 费用形式费用形式 medical_insurance 医保结算 self_fuc_fee 自费结算
     * name : gsgg  所用病人所用病人
     * diseases : [{"diseaseCode":"fadsf","diseaseName":"dnJKLDNG"},{"diseaseCode":"Nice","diseaseName":"Hello"}] 疾病集合疾病集合
     * drugs : [{"externalCode":"dsgfds","drugId":"b64d90a1-c374-4b62-9f32-29c4c0689320","routeAdmiCode":"fasdf","routeAdmiName":"只用途类型1只用途类型1","number":"4545 ","freqMedCode":"fadfds","freqMedName":"用法类型1用法类型1","packUnitName":"包装单位1包装单位1","useDay":"3","dosage":"1","doseUnit":"酒石酸101","size":"486","content":"内容内容","name":"酒石酸101","unitMeasure":"12"}]
     * taboos : [{"name":"frdt","content":"tyde","type":"SPC_POP"},{"name":"erter","content":"fgdtrew","type":"TABOO_DRUG"}]  当前类型 SPC_POP 特殊人群   TABOO_DRUG 禁忌用药当前类型 SPC_POP 特殊人群   TABOO_DRUG 禁忌用药
     */

    public String id;
    public String orderId;
    /**
     * The order's kind: VISIT, REVISIT or MDT.
     */
    public String type;
    public String isDisable;
    /**
     * checkStatus carries both review values such as PASS and the signing values tested below.
     */
    public String checkStatus;
    public String prescriptionNum;
    public String doctorSignet;
    public String createTime;
    public String mobile;
    public String manualCheckPharmaceutist;
    public String manualCheckPharmaceutistId;
    public String checkPharmaceutist;
    public String manualCheckTime;
    public String departName;
    public String manualCheckContent;
    public String checkContent;
    public String medicalCertificate;
    public String age;
    public String sickName;
    public String sex;
    public String feeType;
    public List<DiseasesBean> diseases;
    public List<DrugsBean> drugs;
    public List<TabooBean> taboos;

    /**
     * True only for exactly "NOTSIGN"; null gives false.
     */
    public boolean isNotSign() {
        return "NOTSIGN".equals(checkStatus);
    }

    /**
     * Commit is allowed only when checkStatus is exactly "SIGN"; every other value, including
     * null, blocks it.
     */
    public boolean isCanCommit() {
        return "SIGN".equals(checkStatus);
    }

    /**
     * Static nested, so it can be created without a PrescribeDetailEntity instance.
     */
    public static class DiseasesBean {
        /**
         * diseaseCode : fadsf
         * diseaseName : dnJKLDNG
         */

        public String diseaseCode;
        public String diseaseName;
    }

    /**
     * Has no externalCode field, so that key in the response is dropped on parsing; all values,
     * even counts like useDay, are strings.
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
         * doseUnit : 酒石酸101
         * size : 486
         * content : 内容内容
         * name : 酒石酸101
         * unitMeasure : 12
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
        public String doseUnit;
        public String size;
        public String content;
        public String name;
        public String unitMeasure;
    }
}
