/*
 * Receives the patient list that PatientPresenter loads, through okPatientList.
 */
package com.ellafen.demo.ui.patient;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

public interface PatientView extends MvpView {

    void okPatientList(List<PatientBean> patientBeans);

}
