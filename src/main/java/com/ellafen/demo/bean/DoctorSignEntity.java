/*
 * A doctor's signature on a report, with name, remark, image and state; isSign() is true only for
 * state 2.
 */
package com.ellafen.demo.bean;

import java.io.Serializable;

public class DoctorSignEntity implements Serializable {

    public String doc_name;
    public String report_approval_remark; //签章描述
    public String report_approval_zip; //签章图片
    public int report_approval_state; //签章状态，2=已签章

    public boolean isSign() {
        return report_approval_state == 2;
    }

}
