/*
 * Drug catalog entry with price, unit, frequency, route and dosage codes, plus a local isCheck
 * selection flag. Equality is keyed on id, so a drug list can be searched with either another
 * DrugEntity or a prescription request drug.
 */
package com.ellafen.demo.bean;

import com.ellafen.demo.api.request.ReqCreatePrescribe;

import java.io.Serializable;

public class DrugEntity implements Serializable {
    public String id;
    public String createTime;
    public String updateTime;
    public String createUserId;
    public String name;
    public String size;
    public String isAntibiotics;
    public String isAnesthesia;
    public String isMonitor;
    public String isInjection;
    public String price;
    public String packUnitName;
    public String unitMeasure;
    public String doseUnit;
    public String packUnitCode;

    public String freqMedCode;
    public String freqMedName;
    public String routeAdmiCode;
    public String routeAdmiName;
    public String drugDosCode;
    public String drugDosName;
    public String content;
    public String status;


    public boolean isCheck;

    /**
     * A ReqCreatePrescribe.ReqDrugs matches when its drugId equals this id, and another DrugEntity
     * matches on id; any other type is unequal. hashCode uses id alone, which matches the
     * DrugEntity-to-DrugEntity comparison.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof ReqCreatePrescribe.ReqDrugs) {
            return ((ReqCreatePrescribe.ReqDrugs) obj).drugId.equals(id);
        } else if (obj.getClass() == getClass()) {
            DrugEntity that = (DrugEntity) obj;
            return that.id.equals(id);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    public String isAntibiotics() {
        return null;
    }
}
