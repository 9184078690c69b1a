/*
 * Shows the current user's profile summary on the mine tab and dispatches its row clicks. Each
 * time the fragment becomes visible it fetches user info, caches it in userInfo, and fills the
 * header and the two stats. The click handler needs that cache only for the row that passes the
 * balance. The other rows open their screens directly.
 */
package com.ellafen.demo.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.common.widget.CircleImageView;
import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.base.BaseFragment;
import com.ellafen.demo.bean.UserInfo;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.ui.mine.aboutus.AboutUsActivity;
import com.ellafen.demo.ui.patient.PatientListActivity;
import com.ellafen.demo.ui.patient.PrescriptionRecordActivity;
import com.ellafen.demo.utils.GlideUtils;
import com.ellafen.demo.utils.CommonUtils;
import com.ellafen.demo.widget.KeyValueView;
import com.ellafen.demo.widget.TextWithExtraView;

public class MineFrm extends BaseFragment {
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_job_title)
    TextView tvJobTitle;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.kv_custom)
    KeyValueView kvCustomer;
    @BindView(R.id.tv_praise_rate)
    TextWithExtraView tvPraiseRate;
    @BindView(R.id.tv_receive_count)
    TextWithExtraView tvReceiveCount;

    /**
     * This is null until the first getUserInfo response. It is replaced on each later success and
     * kept while the fragment is hidden.
     */
    private UserInfo userInfo;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        Api.getInstanceService()
                .getUserInfo()
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo results) {
                        userInfo = results;
                        setData(results);
                    }
                });

    }

    private void setData(UserInfo info) {
        GlideUtils.setUpAHeadDefaultImage(civHead, info.headImg);
        tvDoctorName.setText(info.name);
        tvJobTitle.setText(info.officeHolderName);
        tvHospital.setText(info.hospitalName);
        tvDepartment.setText(info.departName);

        // The praise rate and the order count go into the top text of their stat views.
        tvPraiseRate.setTopText(info.highOpinion);
        tvReceiveCount.setTopText(info.orderNumber);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.frm_mine;
    }

    @OnClick({R.id.civ_head, R.id.fit_window_view, R.id.kv_about_us,
            R.id.kv_feedback, R.id.kv_my_patients, R.id.kv_setting, R.id.kv_custom,R.id.kv_prescription_record,
            R.id.kv_patient_list})
    public void onViewClicked(View view) {
        // civ_head and fit_window_view share a case, so tapping the avatar or that header view
        // opens PersonalCenterActivity.
        switch (view.getId()) {
            case R.id.civ_head:
            case R.id.fit_window_view:
                AppManager.get().startActivity(PersonalCenterActivity.class);
                break;
            case R.id.kv_custom:
                // The call uses whatever the customer row currently shows as its value text.
                CommonUtils.callPhone(kvCustomer.getValueText(), true, _mActivity);
                break;
            case R.id.kv_my_patients:
                // user info is only available once the request has returned
                if (userInfo != null) {
                    // Opens BillListActivity and passes the cached balance under "entity".
                    startActivity(new Intent(getActivity(), BillListActivity.class).putExtra("entity", userInfo.balance));
                }
                break;
            case R.id.kv_feedback:
                AppManager.get().startActivity(FeedbackActivity.class);
                break;
            case R.id.kv_about_us:
                AppManager.get().startActivity(AboutUsActivity.class);
                break;
            case R.id.kv_setting:
                AppManager.get().startActivity(SettingActivity.class);
                break;
            case R.id.kv_prescription_record:
                // An explicit Intent is built from the host activity here, while the other rows
                // pass only a class to AppManager.
                Intent mIntent = new Intent(_mActivity, PrescriptionRecordActivity.class);
                AppManager.get().startActivity(mIntent);
                break;
            case R.id.kv_patient_list:
                AppManager.get().startActivity(PatientListActivity.class);
                break;
            // Only ids listed in the OnClick annotation reach this switch; default just keeps it
            // complete.
            default:
                break;
        }
    }

}
