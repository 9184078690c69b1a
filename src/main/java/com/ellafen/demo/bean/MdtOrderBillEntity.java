/*
 * Bill line for an MDT order with doctor names, amount change, appointment time and creation time.
 */
package com.ellafen.demo.bean;

import java.io.Serializable;

public class MdtOrderBillEntity implements Serializable {


    public String doctorNames;
    public String changeAmount;
    public String appointmentTime;
    public String createTime;

}
