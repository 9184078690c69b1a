/*
 * One page of the order list: paging counters plus list, whose elements are MdtOrderEntity items.
 */
package com.ellafen.demo.bean;

import java.io.Serializable;
import java.util.List;

public class MdtOrderListEntity implements Serializable {
    /**
     * "page": "1",
     * "total": 36,
     * "per_page": "20",
     * "con_b_state": 0
     */
    public int page;
    public int total;
    public int per_page;
    public List<MdtOrderEntity> list;

}
