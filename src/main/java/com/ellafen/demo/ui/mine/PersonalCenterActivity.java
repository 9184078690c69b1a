/*
 * Shows and edits the current user's profile. Every onResume calls requestData, which fetches user
 * info, caches it, and fills the avatar and the key-value rows. The good-at and intro rows open
 * GoodAtActivity and IntroActivity with the cached text as the "entity" extra. Those screens save
 * and finish, and the next onResume refetch shows the new value.
 */
package com.ellafen.demo.ui.mine;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.common.widget.CircleImageView;
import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.base.BaseAct;
import com.ellafen.demo.bean.UserInfo;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.utils.GlideUtils;
import com.ellafen.demo.widget.KeyValueView;
import com.bumptech.glide.Glide;

public class PersonalCenterActivity extends BaseAct {

    public static final int CHANGE_GOOD_AT = 1;
    public static final int CHANGE_INTRODUCTION = 2;

    @BindView(R.id.civ_head) CircleImageView civHead;
    @BindView(R.id.kv_doctor_name) KeyValueView kvDoctorName;
    @BindView(R.id.kv_doctor_female) KeyValueView kvDoctorFemale;
    @BindView(R.id.kv_doctor_birthday) KeyValueView kvDoctorBirthday;
    @BindView(R.id.kv_doctor_hospital) KeyValueView kvDoctorHospital;
    @BindView(R.id.kv_doctor_department) KeyValueView kvDoctorDepartment;
    @BindView(R.id.kv_doctor_goodAt) KeyValueView kvDoctorGoodAt;
    @BindView(R.id.kv_doctor_intro) KeyValueView kvDoctorIntro;

    /**
     * This is null until the first response arrives, and onViewClicked depends on it.
     */
    private UserInfo userInfo;

    @Override
    public void requestData() {
        super.requestData();
        Api.getInstanceService()
                .getUserInfo()
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo results) {
                        // The cache is replaced before the views are filled, so the clicks use the
                        // data now on screen.
                        userInfo = results;
                        setData(results);
                    }
                });
    }

    private void setData(UserInfo info) {
        GlideUtils.setUpAHeadDefaultImage(civHead, info.headImg);
        kvDoctorName.setValueText(info.name);
        kvDoctorFemale.setValueText(info.sex);
        kvDoctorBirthday.setValueText(info.birthday);
        kvDoctorHospital.setValueText(info.hospitalName);
        kvDoctorDepartment.setValueText(info.departName);
        kvDoctorGoodAt.setValueText(info.beGoodAtText);
        kvDoctorIntro.setValueText(info.introductionText);
    }

    @OnClick({R.id.civ_head, R.id.kv_doctor_goodAt, R.id.kv_doctor_intro})
    public void onViewClicked(View view) {
        // user info is only available once the request has returned
        if (userInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.kv_doctor_goodAt:
                // The editor gets the current text so it opens prefilled. No result comes back
                // here; the refresh on resume picks up the change.
                startActivity(new Intent(this, GoodAtActivity.class).putExtra("entity", userInfo.beGoodAtText));
                break;
            case R.id.kv_doctor_intro:
                startActivity(new Intent(this, IntroActivity.class).putExtra("entity", userInfo.introductionText));
                break;
        }
    }

    @Override
    protected void onImageChooseResult(String compressImagePath) {
        // Shows the chosen, compressed local image in the avatar view with Glide. Nothing in this
        // method sends the image to the server.
        Glide.with(this).load(compressImagePath).into(civHead);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume, the first one included, keeps the rows current after
        // returning from an editor.
        requestData();
    }
}
