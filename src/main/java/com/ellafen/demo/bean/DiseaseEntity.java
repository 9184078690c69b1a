/*
 * A disease entry with id, name, code and delete flag, plus a local isCheck selection flag.
 */
package com.ellafen.demo.bean;

import java.io.Serializable;

public class DiseaseEntity implements Serializable {

    public String id;
    public String name;
    public String code;
    public String isDelete;
    public boolean isCheck;

    /**
     * Equality and hashCode depend only on code. Two entries with the same code therefore match in
     * sets and in list lookups, whatever their name or isCheck values.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DiseaseEntity other = (DiseaseEntity) obj;
        return other.code.equals(code);
    }

    @Override
    public int hashCode() {
        return code != null ? code.hashCode() : 0;
    }
}
