/*
 * Connects WriteReportActivity's annotated fields to views in its layout, routes taps on the
 * commit button to onViewClicked, and undoes all of it in unbind. Each lookup is required: a
 * missing view or one of the wrong type makes construction fail with an exception naming the
 * field, so layout ids and field types must stay in step. The base binding is set up first and
 * torn down last.
 */
package com.ellafen.demo.ui.mdt;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;
import com.ellafen.demo.widget.KeyValueView;

public class WriteReportActivity_ViewBinding extends BaseMvpAct_ViewBinding {
    /**
     * Cleared in unbind; null marks the binding as already released.
     */
    private WriteReportActivity target;

    /**
     * Kept apart from the field so unbind can detach the listener after the field itself is set to
     * null.
     */
    private View tvCommitView;

    public WriteReportActivity_ViewBinding(WriteReportActivity target) {
        // Binds against the window's decor view, so the layout must already be set on the activity
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public WriteReportActivity_ViewBinding(final WriteReportActivity target, View source) {
        super(target, source);

        this.target = target;

        target.kvUsername = Utils.findRequiredViewAsType(source, R.id.kv_username, "field 'kvUsername'", KeyValueView.class);
        target.kvSex = Utils.findRequiredViewAsType(source, R.id.kv_sex, "field 'kvSex'", KeyValueView.class);
        target.kvAge = Utils.findRequiredViewAsType(source, R.id.kv_age, "field 'kvAge'", KeyValueView.class);
        target.kvDoctorAssistant = Utils.findRequiredViewAsType(source, R.id.kv_doctor_assistant, "field 'kvDoctorAssistant'", KeyValueView.class);
        target.kvDoctorName = Utils.findRequiredViewAsType(source, R.id.kv_doctor_name, "field 'kvDoctorName'", KeyValueView.class);
        target.kvTime = Utils.findRequiredViewAsType(source, R.id.kv_time, "field 'kvTime'", KeyValueView.class);
        target.etDiseaseHistory = Utils.findRequiredViewAsType(source, R.id.et_disease_history, "field 'etDiseaseHistory'", EditText.class);
        target.etConsultationSummary = Utils.findRequiredViewAsType(source, R.id.et_consultation_summary, "field 'etConsultationSummary'", EditText.class);
        target.etDiagnosisResult = Utils.findRequiredViewAsType(source, R.id.et_diagnosis_result, "field 'etDiagnosisResult'", EditText.class);
        target.etTreatmentPlan = Utils.findRequiredViewAsType(source, R.id.et_treatment_plan, "field 'etTreatmentPlan'", EditText.class);
        // The commit view is looked up once and cast afterwards, since the same view serves both
        // the field and the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        // DebouncingOnClickListener ignores taps that arrive before the previous click's re-enable
        // has run on the main thread, so a quick double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.etConsultationRequest = Utils.findRequiredViewAsType(source, R.id.et_consultation_request, "field 'etConsultationRequest'", EditText.class);
        target.etInspectionReport = Utils.findRequiredViewAsType(source, R.id.et_inspection_report, "field 'etInspectionReport'", EditText.class);
    }

    @Override
    public void unbind() {
        WriteReportActivity target = this.target;
        // Unbinding twice fails fast instead of silently nulling an already released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.kvUsername = null;
        target.kvSex = null;
        target.kvAge = null;
        target.kvDoctorAssistant = null;
        target.kvDoctorName = null;
        target.kvTime = null;
        target.etDiseaseHistory = null;
        target.etConsultationSummary = null;
        target.etDiagnosisResult = null;
        target.etTreatmentPlan = null;
        target.tvCommit = null;
        target.llBottom = null;
        target.etConsultationRequest = null;
        target.etInspectionReport = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;

        super.unbind();
    }
}
