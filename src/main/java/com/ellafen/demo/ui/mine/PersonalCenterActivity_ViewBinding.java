package com.ellafen.demo.ui.mine;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.common.widget.CircleImageView;
import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;
import com.ellafen.demo.widget.KeyValueView;

public class PersonalCenterActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private PersonalCenterActivity target;

  private View civHeadView;

  private View kvDoctorGoodAtView;

  private View kvDoctorIntroView;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.kvDoctorName = Utils.findRequiredViewAsType(source, R.id.kv_doctor_name, "field 'kvDoctorName'", KeyValueView.class);
    target.kvDoctorFemale = Utils.findRequiredViewAsType(source, R.id.kv_doctor_female, "field 'kvDoctorFemale'", KeyValueView.class);
    target.kvDoctorBirthday = Utils.findRequiredViewAsType(source, R.id.kv_doctor_birthday, "field 'kvDoctorBirthday'", KeyValueView.class);
    target.kvDoctorHospital = Utils.findRequiredViewAsType(source, R.id.kv_doctor_hospital, "field 'kvDoctorHospital'", KeyValueView.class);
    target.kvDoctorDepartment = Utils.findRequiredViewAsType(source, R.id.kv_doctor_department, "field 'kvDoctorDepartment'", KeyValueView.class);
    view = Utils.findRequiredView(source, R.id.kv_doctor_goodAt, "field 'kvDoctorGoodAt' and method 'onViewClicked'");
    target.kvDoctorGoodAt = Utils.castView(view, R.id.kv_doctor_goodAt, "field 'kvDoctorGoodAt'", KeyValueView.class);
    kvDoctorGoodAtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kv_doctor_intro, "field 'kvDoctorIntro' and method 'onViewClicked'");
    target.kvDoctorIntro = Utils.castView(view, R.id.kv_doctor_intro, "field 'kvDoctorIntro'", KeyValueView.class);
    kvDoctorIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_head, "method 'onViewClicked'");
    civHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.kvDoctorName = null;
    target.kvDoctorFemale = null;
    target.kvDoctorBirthday = null;
    target.kvDoctorHospital = null;
    target.kvDoctorDepartment = null;
    target.kvDoctorGoodAt = null;
    target.kvDoctorIntro = null;

    civHeadView.setOnClickListener(null);
    civHeadView = null;
    kvDoctorGoodAtView.setOnClickListener(null);
    kvDoctorGoodAtView = null;
    kvDoctorIntroView.setOnClickListener(null);
    kvDoctorIntroView = null;

    super.unbind();
  }
}
