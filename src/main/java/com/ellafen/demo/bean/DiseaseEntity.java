package com.ellafen.demo.bean;

import java.io.Serializable;

/**
 * Equality looks only at code, so two entries with the same code are equal whatever their id or
 * name. The other object's code must be non-null.
 */
public class DiseaseEntity implements Serializable {

    public String id;
    public String name;
    public String code;
    public String isDelete;
    public boolean isCheck;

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
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (isDelete != null ? isDelete.hashCode() : 0);
        result = 31 * result + (isCheck ? 1 : 0);
        return result;
    }
}
