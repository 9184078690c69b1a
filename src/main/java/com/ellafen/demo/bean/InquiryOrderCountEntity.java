/*
 * Inquiry order counts, held as strings under success and wait.
 */
package com.ellafen.demo.bean;

import java.io.Serializable;

public class InquiryOrderCountEntity implements Serializable {

    public String success;
    public String wait;
}
