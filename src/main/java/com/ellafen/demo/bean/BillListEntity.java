/*
 * One bill record with count, creation time, change type, amount change and remark; list nests
 * further records of the same type.
 */
package com.ellafen.demo.bean;

import java.io.Serializable;
import java.util.List;

public class BillListEntity implements Serializable {

    public String count;
    public String creatTime;
    public String type;// 变化类型
    public String changeAmount;//余额变化
    public String remark;


    public List<BillListEntity> list;

}
