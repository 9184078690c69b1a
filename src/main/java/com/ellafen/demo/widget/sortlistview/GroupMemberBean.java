package com.ellafen.demo.widget.sortlistview;

import java.io.Serializable;

/**
 * A person of a list grouped by the first letter of the name's pinyin (sortLetters, set by the
 * app, "#" for other first letters).
 */
public class GroupMemberBean implements Serializable {

    protected String name;
    public String age;
    public String sex;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
