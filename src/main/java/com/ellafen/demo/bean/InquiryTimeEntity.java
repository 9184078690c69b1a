/*
 * Countdown threshold and display message, both held as strings.
 */
package com.ellafen.demo.bean;

import java.io.Serializable;

public class InquiryTimeEntity implements Serializable {

    public String cutDown;//临界时间
    public String msg;//显示
}
