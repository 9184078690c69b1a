/*
 * Lists MDT order bill entries and lets the user filter them by a time picked in a bottom-anchored
 * picker dialog. Each row shows createTime as the key text of one field, then the appointment
 * time, the amount prefixed with a yuan sign, and the consultation doctors. Picking a time writes
 * it into the label, stores it on the presenter and calls requestData, so the next load uses the
 * new date.
 */
package com.ellafen.demo.ui.mdt;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.common.itemDecoration.linear.EndOffsetItemDecoration;
import com.ellafen.common.utils.DeviceUtils;
import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseLCEFragment;
import com.ellafen.demo.bean.MdtOrderBillEntity;
import com.ellafen.demo.utils.ViewHelper;
import com.ellafen.demo.widget.timepicker.pickerview.builder.TimePickerBuilder;
import com.ellafen.demo.widget.timepicker.pickerview.listener.OnTimeSelectChangeListener;
import com.ellafen.demo.widget.timepicker.pickerview.listener.OnTimeSelectListener;
import com.ellafen.demo.widget.timepicker.pickerview.view.TimePickerView;

import java.util.Date;

public class MdtOrderBillFragment extends BaseLCEFragment<MdtOrderBillEntity, MdtOrderBillPresenter> {
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.rcv_common)
    RecyclerView rcvCommon;

    /**
     * The status goes into the arguments under "entity", which keeps it with the fragment if the
     * fragment is recreated.
     */
    public static MdtOrderBillFragment newInstance(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("entity", status);
        MdtOrderBillFragment fragment = new MdtOrderBillFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected RecyclerView createRecycler() {
        // Adds an end offset of 20dp, converted to pixels for the current device.
        rcvCommon.addItemDecoration(new EndOffsetItemDecoration(DeviceUtils.dipToPX(20f)));
        return rcvCommon;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_mdt_order_bill;
    }

    @Override
    protected void initEmpty(TextView empty) {
        // The empty state shows the order-empty icon above the bill-empty text.
        empty.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(_mActivity, R.mipmap.icon_order_empty), null, null);
        empty.setText(R.string.bill_empty);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_mdt_order_bill;
    }

    @Override
    protected void onItemClick(View view, MdtOrderBillEntity entity) {

    }

    @Override
    protected void convert(ViewHelper helper, MdtOrderBillEntity entity) {
        helper.setKeyText(R.id.kv_patient_status, entity.createTime);
        helper.setValueText(R.id.kv_mdt_time, entity.appointmentTime);
        // The amount is concatenated as is after the ¥ sign, with no number formatting.
        helper.setText(R.id.tv_amount, "¥" + entity.changeAmount);
        helper.setValueText(R.id.kv_mdt_doctors, entity.doctorNames);//会诊医生
    }

    @Override
    public MdtOrderBillPresenter createPresenter() {
        return new MdtOrderBillPresenter();
    }

    @OnClick(R.id.tv_select_time)
    public void onViewClicked() {
        // A new picker is built on every tap of the time label.
        TimePickerView mTimePickerView = new TimePickerBuilder(_mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(String date, View v) {
                tvSelectTime.setText(date);
                // setDate must run before requestData so the reload sends the newly picked date.
                getPresenter().setDate(date);
                requestData();
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // The dialog may be null, so the layout and window changes apply only when it exists.
        Dialog mDialog = mTimePickerView.getDialog();
        if (mDialog != null) {
            // The container spans the full width with no side margins and sits at the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mTimePickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Dims the content behind the picker to 0.3.
                dialogWindow.setDimAmount(0.3f);
            }
        }
        mTimePickerView.show();
    }
}
