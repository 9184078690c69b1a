/*
 * Fills PrescriptionDetailActivity's twenty-one view fields by looking each id up under a root
 * view, and nulls them on unbind so the activity no longer holds those views.
 */
package com.ellafen.demo.ui.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;
import com.ellafen.demo.widget.KeyValueView;
import com.ellafen.demo.widget.PingFangScMediumTextView;
import com.ellafen.demo.widget.ShadowButton;

public class PrescriptionDetailActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private PrescriptionDetailActivity target;

  /**
   * The one-argument form searches the activity window's decor view, so every bound id must be in
   * the inflated content.
   */
  public PrescriptionDetailActivity_ViewBinding(PrescriptionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrescriptionDetailActivity_ViewBinding(PrescriptionDetailActivity target, View source) {
    // Base-class bindings are made before this class's fields are filled.
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the root or the view
    // is not of the given class, so a layout change that drops or retypes a view fails here rather
    // than later.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", PingFangScMediumTextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", PingFangScMediumTextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", PingFangScMediumTextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", PingFangScMediumTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", PingFangScMediumTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", PingFangScMediumTextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", PingFangScMediumTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", PingFangScMediumTextView.class);
    target.tvInquiryResult = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_result, "field 'tvInquiryResult'", PingFangScMediumTextView.class);
    // The activity's initEvent needs rcvDrug set here before it attaches the drug adapter.
    target.rcvDrug = Utils.findRequiredViewAsType(source, R.id.rcv_drug, "field 'rcvDrug'", RecyclerView.class);
    target.ivAuthImg = Utils.findRequiredViewAsType(source, R.id.iv_auth_img, "field 'ivAuthImg'", ImageView.class);
    target.tvCheckName = Utils.findRequiredViewAsType(source, R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
    // These two text views are the ones getDetailData hides when their text is empty.
    target.tv_act_prescription_detail_result = Utils.findRequiredViewAsType(source, R.id.tv_act_prescription_detail_result, "field 'tv_act_prescription_detail_result'", TextView.class);
    target.tv_act_prescription_detail_des = Utils.findRequiredViewAsType(source, R.id.tv_act_prescription_detail_des, "field 'tv_act_prescription_detail_des'", TextView.class);
    // These four rows are each shown or hidden by the activity on their own manual-review field.
    target.kvv_audit_pharmacist_job_number = Utils.findRequiredViewAsType(source, R.id.kvv_audit_pharmacist_job_number, "field 'kvv_audit_pharmacist_job_number'", KeyValueView.class);
    target.kvv_audit_pharmacist_name = Utils.findRequiredViewAsType(source, R.id.kvv_audit_pharmacist_name, "field 'kvv_audit_pharmacist_name'", KeyValueView.class);
    target.kvv_audit_time = Utils.findRequiredViewAsType(source, R.id.kvv_audit_time, "field 'kvv_audit_time'", KeyValueView.class);
    target.kvv_audit_opinion = Utils.findRequiredViewAsType(source, R.id.kvv_audit_opinion, "field 'kvv_audit_opinion'", KeyValueView.class);
    // Both buttons are bound whatever the status; the activity sets their visibility on each load.
    target.sbt_return_for_correction = Utils.findRequiredViewAsType(source, R.id.sbt_return_for_correction, "field 'sbt_return_for_correction'", ShadowButton.class);
    target.sbt_compulsory_execution = Utils.findRequiredViewAsType(source, R.id.sbt_compulsory_execution, "field 'sbt_compulsory_execution'", ShadowButton.class);
    target.ll_manually_review = Utils.findRequiredViewAsType(source, R.id.ll_manually_review, "field 'll_manually_review'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PrescriptionDetailActivity target = this.target;
    // Reading target before nulling it lets this call clear the activity's fields, while a second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field filled in the constructor is nulled here, so a field added above needs a
    // matching line below.
    target.tvNum = null;
    target.tvAge = null;
    target.tvPayType = null;
    target.tvDepartment = null;
    target.tvDate = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.tvInquiryResult = null;
    target.rcvDrug = null;
    target.ivAuthImg = null;
    target.tvCheckName = null;
    target.tv_act_prescription_detail_result = null;
    target.tv_act_prescription_detail_des = null;
    target.kvv_audit_pharmacist_job_number = null;
    target.kvv_audit_pharmacist_name = null;
    target.kvv_audit_time = null;
    target.kvv_audit_opinion = null;
    target.sbt_return_for_correction = null;
    target.sbt_compulsory_execution = null;
    target.ll_manually_review = null;

    // The base class unbinds last, after this class's fields are cleared.
    super.unbind();
  }
}
