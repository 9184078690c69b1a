package com.ellafen.demo.bean;

import java.io.Serializable;

public class SelectDrugListEntity implements Serializable {

    /**
     * code : 7JR1056909685589
     * name : 连翘清热解毒颗粒	12g*6袋(单)
     */

    public String code;
    /**
     * name may hold the drug name and its pack size separated by a tab.
     */
    public String name;
}
