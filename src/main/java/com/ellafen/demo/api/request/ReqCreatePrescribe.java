/*
 * Request body for creating a prescription: the order, kidney, liver and woman status strings,
 * diagnosis codes, a type and a list of nested ReqDrugs lines. Each drug line is built from a
 * DrugEntity by create and compared by drugId alone, so it can match either another line or a
 * DrugEntity. getNumber exposes its quantity string as an int.
 */
package com.ellafen.demo.api.request;

import android.text.TextUtils;

import com.ellafen.demo.bean.DrugEntity;

import java.io.Serializable;
import java.util.List;

public class ReqCreatePrescribe {

    public String id;
    public String orderId;
    public String kidneyStatus;


    public String liverStatus;
    public String womanStatus;
    public String allegeName;
    public List<String> diseaseCodes;
    public List<ReqDrugs> drugs;
    public String  type;

    public static class ReqDrugs implements Serializable {
        public String drugId;
        public String freqMedCode;
        public String routeAdmiCode;
        public String number;
        public String unitMeasure;
        public String useDay;
        public String dosage;
        public String drugName;
        public String drugUnit;
        public String drugSpec;
        public String frequency;
        public String usage;
        public String intro;
        public String doseUnit;

        //drugUnit  packUnitName 单位  1  frequency  freqMedName  频率 2  usage  routeAdmiName  用法 3  drugName  name  名称 4  drugSpec  size  规格 5  intro  content 5

        public ReqDrugs() {
        }

        /**
         * Copies codes and display fields, including unitMeasure, from a DrugEntity; number starts
         * at "1", while dosage and useDay stay null for the caller to set.
         */
        public static ReqDrugs create(DrugEntity entity) {
            ReqDrugs drugs = new ReqDrugs();
            drugs.drugId = entity.id;
            drugs.freqMedCode = entity.freqMedCode;
            drugs.routeAdmiCode = entity.routeAdmiCode;
            drugs.number = String.valueOf(1);
            drugs.drugName = entity.name;
            drugs.drugUnit = entity.packUnitName;
            drugs.drugSpec = entity.size;
            drugs.frequency = entity.freqMedName;
            drugs.usage = entity.routeAdmiName;
            drugs.intro = entity.content;
            drugs.doseUnit = entity.doseUnit;
           drugs.unitMeasure = entity.unitMeasure;
            return drugs;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            // A DrugEntity is equal when its id equals drugId, which lets a line be matched
            // against a selected entity directly.
            if (obj instanceof DrugEntity) {
                return ((DrugEntity) obj).id.equals(this.drugId);
            } else if (obj.getClass() == this.getClass()) {
                ReqDrugs other = (ReqDrugs) obj;
                return other.drugId.equals(this.drugId);
            }

            return false;
        }

        @Override
        public int hashCode() {
            // drugId alone, as in equals, so a DrugEntity of the same id hashes alike; null gives 0.
            return drugId != null ? drugId.hashCode() : 0;
        }

        /**
         * Null or empty number gives 0; otherwise it is parsed, so "2" gives 2 and non-numeric
         * text throws NumberFormatException.
         */
        public int getNumber() {
            if (!TextUtils.isEmpty(number)) {
                return Integer.parseInt(number);
            }
            return 0;
        }
    }

}
