package com.ellafen.demo.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A taboo question of a prescription (pre/taboo). type is SELECT (answer picked from value) or
 * TEXT (answer typed; value is empty). Equal by code, so a taboo loaded with a prescription matches
 * the same one of the catalogue.
 */
public class TabooBean implements MyTaboo {

    private String code;
    private String name;
    private String type;
    private List<TabooType> value = new ArrayList<>();

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<TabooType> getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TabooBean other = (TabooBean) obj;
        return code != null ? code.equals(other.code) : other.code == null;
    }

    @Override
    public int hashCode() {
        return code != null ? code.hashCode() : 0;
    }

    /**
     * One answer of a SELECT taboo.
     */
    public static class TabooType implements MyTaboo {

        private String code;
        private String name;

        @Override
        public String getCode() {
            return code;
        }

        @Override
        public String getName() {
            return name;
        }
    }
}
