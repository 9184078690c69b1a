/*
 * Request for an MDT prescription: an order id and a list of drug lines of the
 * ReqCreatePrescribe.ReqDrugs type. A nested ReqDrugs has the same drug fields, with a factory
 * that copies a DrugEntity and identity based on drugId alone, so a line matches either another
 * line or a DrugEntity of the same id. getNumber reads the quantity string as an int.
 */
package com.ellafen.demo.api.request;

import android.text.TextUtils;

import com.ellafen.demo.bean.DrugEntity;

import java.io.Serializable;
import java.util.List;

public class ReqCreateMdtPrescribe {
    public String orderId;
    public List<ReqCreatePrescribe.ReqDrugs> drugs;

    public static class ReqDrugs implements Serializable{
        public String drugId;
        public String freqMedCode;
        public String routeAdmiCode;
        public String number;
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
         * Builds a ReqCreatePrescribe.ReqDrugs, the type the drugs list holds. It takes dosage
         * from drugDosCode, starts number at "1", and leaves useDay and unitMeasure null.
         */
        public static ReqCreatePrescribe.ReqDrugs create(DrugEntity entity) {
            ReqCreatePrescribe.ReqDrugs drugs = new ReqCreatePrescribe.ReqDrugs();
            drugs.drugId = entity.id;
            drugs.dosage = entity.drugDosCode;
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
            return drugs;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            // A DrugEntity counts as equal when its id equals drugId, so a drug line can be
            // matched straight against a selected entity.
            if (obj instanceof DrugEntity) {
                return ((DrugEntity) obj).id.equals(this.drugId);
            } else if (obj.getClass() == this.getClass()) {
                ReqDrugs other = (ReqDrugs) obj;
                return other.drugId.equals(this.drugId);
            }

            return false;
        }

        /**
         * drugId alone, as in equals; a null drugId gives 0.
         */
        @Override
        public int hashCode() {
            return drugId != null ? drugId.hashCode() : 0;
        }

        /**
         * Null or empty number gives 0; otherwise Integer.parseInt, so "3" gives 3 and a
         * non-numeric string throws NumberFormatException.
         */
        public int getNumber() {
            if (!TextUtils.isEmpty(number)) {
                return Integer.parseInt(number);
            }
            return 0;
        }
    }

}
