package com.ellafen.demo.utils;

import com.ellafen.common.utils.RxDataUtils;

public class DataUtils {

    /**
     * True for null, an empty char sequence, collection, map or array.
     */
    public static boolean isEmpty(Object obj) {
        return RxDataUtils.isEmpty(obj);
    }

    /**
     * A flag of the server ("1" is yes) as display text.
     */
    public static String isOrNot(String flag) {
        return "1".equals(flag) ? "是" : "否";
    }
}
