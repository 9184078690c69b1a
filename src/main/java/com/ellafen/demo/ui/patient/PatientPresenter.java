/*
 * Fetches the patient list from the API service and hands it to the attached PatientView through
 * okPatientList.
 */
package com.ellafen.demo.ui.patient;

import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.base.LifePresenter;
import com.ellafen.demo.lifecycle.RxUtils;

import java.util.List;

public class PatientPresenter extends LifePresenter<PatientView> {
    public void getPatientList() {
        Api.getInstanceService().getPatientList()
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<List<PatientBean>>() {
                    @Override
                    public void onSuccess(List<PatientBean> data) {
                        // The view is checked again when the response arrives, so a result that
                        // comes back after getView() returns null is dropped.
                        if (getView() != null) {
                            getView().okPatientList(data);
                        }
                    }
                });
    }
}
