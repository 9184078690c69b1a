package com.ellafen.demo.bean;

import java.io.Serializable;

/**
 * Order counts for each list tab, grouped as in the key notes above.
 */
public class MdtOrderNumEntity implements Serializable {
    /**
     * "pick_1": 0,待接单
     * "pick_2": 、1，病史资料审核 2.会诊中 3.未进行
     * "finish": 36  4.已结束
     */
    public int pick_1;
    public int pick_2;
    public int finish;

}
