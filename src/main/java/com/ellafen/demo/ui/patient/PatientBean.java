/*
 * Patient row for the letter-sorted list: adds a public id to the inherited fields, and name()
 * returns the inherited name.
 */
package com.ellafen.demo.ui.patient;

import com.ellafen.demo.widget.sortlistview.GroupMemberBean;

import java.io.Serializable;

public class PatientBean extends GroupMemberBean implements Serializable{

    public String id;

    public String name(){
        return name;
    }
}
