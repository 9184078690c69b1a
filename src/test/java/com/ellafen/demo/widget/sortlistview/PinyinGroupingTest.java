package com.ellafen.demo.widget.sortlistview;

import static org.junit.Assert.assertEquals;

import com.ellafen.demo.ui.patient.PatientBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The patient list groups names by the first letter of their pinyin ("#" for the rest) and sorts
 * the groups A to Z with "#" last; the search matches typed lower-case pinyin.
 */
public class PinyinGroupingTest {

    @Test
    public void namesGroupByPinyinLetterAndSortWithHashLast() {
        CharacterParser parser = CharacterParser.getInstance();
        assertEquals("zhangsan", parser.getSelling("张三"));
        assertEquals("lv1", parser.getSelling("吕1"));

        List<PatientBean> rows = new ArrayList<>();
        for (String name : new String[]{"王五", "3号床", "李四", "Amy", "张三", "刘一"}) {
            PatientBean row = new PatientBean();
            row.setName(name);
            // as PatientFrm.filledData does
            String letter = parser.getSelling(name).substring(0, 1).toUpperCase();
            row.setSortLetters(letter.matches("[A-Z]") ? letter : "#");
            rows.add(row);
        }
        Collections.sort(rows, new PinyinComparator());

        StringBuilder order = new StringBuilder();
        for (PatientBean row : rows) {
            order.append(row.getSortLetters());
        }
        assertEquals("ALLWZ#", order.toString());
        assertEquals("3号床", rows.get(5).getName());
    }
}
