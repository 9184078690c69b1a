/*
 * One report approval entry. isApproval is true only when report_approval_state is 1, so other
 * values, including 0, are false.
 */
package com.ellafen.demo.bean;

import java.io.Serializable;

public class WhetherSignEntity implements Serializable {
    public int approval_id;
    public String user_name;
    public int report_approval_state;
    public String ctime;

    public boolean isApproval() {
        return 1 == report_approval_state;
    }
}
