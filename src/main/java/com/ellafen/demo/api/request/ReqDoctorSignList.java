/*
 * Request with a single con_id, set through create.
 */
package com.ellafen.demo.api.request;

public class ReqDoctorSignList {
    public int con_id;

    public static ReqDoctorSignList create(int con_id) {
        ReqDoctorSignList reqDoctorSignList=new ReqDoctorSignList();
        reqDoctorSignList.con_id=con_id;
        return reqDoctorSignList;
    }

}
