/*
 * Puts "#" after every other sort letter and orders the rest by String.compareTo. Two "#" values
 * reach compareTo and compare equal. Sort letters must be set, or compareTo throws.
 */
package com.ellafen.demo.widget.sortlistview;

import java.util.Comparator;

/**
 * Orders by sort letter A to Z, with "#" last.
 */
public class PinyinComparator implements Comparator<GroupMemberBean> {

    @Override
    public int compare(GroupMemberBean o1, GroupMemberBean o2) {
        if ("#".equals(o1.getSortLetters()) && !"#".equals(o2.getSortLetters())) {
            return 1;
        } else if ("#".equals(o2.getSortLetters()) && !"#".equals(o1.getSortLetters())) {
            return -1;
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
