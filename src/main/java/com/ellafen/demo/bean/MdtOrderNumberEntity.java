/*
 * Three list-size counters held together, with no behaviour of their own.
 */
package com.ellafen.demo.bean;

public class MdtOrderNumberEntity {
    public int oldListSize;//suoyou
    public int agreeListSize;//nomorechaoguoyigedian
    public int haveListSize;//ontheway
}
