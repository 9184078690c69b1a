package com.ellafen.demo.bean;

import com.ellafen.demo.api.request.ReqCreatePrescribe;

import java.io.Serializable;

/**
 * A drug is identified by id alone when compared.
 */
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
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (createTime != null ? createTime.hashCode() : 0);
        result = 31 * result + (updateTime != null ? updateTime.hashCode() : 0);
        result = 31 * result + (createUserId != null ? createUserId.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (size != null ? size.hashCode() : 0);
        result = 31 * result + (drugDosCode != null ? drugDosCode.hashCode() : 0);
        result = 31 * result + (drugDosName != null ? drugDosName.hashCode() : 0);
        result = 31 * result + (unitMeasure != null ? unitMeasure.hashCode() : 0);
        result = 31 * result + (packUnitCode != null ? packUnitCode.hashCode() : 0);
        result = 31 * result + (packUnitName != null ? packUnitName.hashCode() : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (freqMedCode != null ? freqMedCode.hashCode() : 0);
        result = 31 * result + (freqMedName != null ? freqMedName.hashCode() : 0);
        result = 31 * result + (routeAdmiCode != null ? routeAdmiCode.hashCode() : 0);
        result = 31 * result + (routeAdmiName != null ? routeAdmiName.hashCode() : 0);
        result = 31 * result + (isAntibiotics != null ? isAntibiotics.hashCode() : 0);
        result = 31 * result + (isInjection != null ? isInjection.hashCode() : 0);
        result = 31 * result + (isAnesthesia != null ? isAnesthesia.hashCode() : 0);
        result = 31 * result + (isMonitor != null ? isMonitor.hashCode() : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (isCheck ? 1 : 0);
        return result;
    }

    public String isAntibiotics() {
        return null;
    }
}
