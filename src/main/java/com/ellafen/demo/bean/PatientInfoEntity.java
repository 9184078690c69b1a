package com.ellafen.demo.bean;

import java.io.Serializable;

/**
 * Age is kept as a String, as sent; sex uses letter codes like "M".
 */
public class PatientInfoEntity implements Serializable {

    /**
     * sex : M
     * name : 测试3
     * age : 13
     */

    public String sex;//性别
    public String name;//病人姓名
    public String age;//年龄
}
