package com.ellafen.demo.bean;

/**
 * Declares no fields, so parsing into it keeps none of the keys described in its notes.
 */
public class PrescribeDrugEntity {

    /**
     * externalCode : dfv  药品编码药品编码
     * drugId : 484554  药品编码药品编码
     * name : abe  药品通用名药品通用名
     * routeAdmiCode : sdfgadfv   给药途径给药途径
     * routeAdmiName : sfvdf  给药途径给药途径
     * number : 1  用药数量用药数量
     * freqMedCode : sdcasdfa 用法用药频次编码用法用药频次编码
     * freqMedName : sdcasdfa 用法用药频次名称用法用药频次名称
     * packUnitName : dsav    包装单位包装单位
     * useDay : 23    用药天数用药天数
     * dosage : 12    每次剂量每次剂量
     * doseUnit : 5    剂量单位剂量单位
     * unitMeasure : sadf      数量单位数量单位
     * size : 5 规格规格
     * content : adfv  药品详情药品详情
     */

}
