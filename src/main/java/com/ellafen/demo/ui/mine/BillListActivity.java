/*
 * Shows a paged list of bills under a header with the balance and the monthly income, and lets the
 * user filter the list by a picked time or by an order type. Both filters write into the
 * activity's own reqBillList, pass that same object to the presenter with setReqBillEntity, and
 * then call requestData. The balance comes from the "entity" intent extra. The monthly income is
 * pushed back by BillListPresenter through setMonthlyIncome after each successful load. Order
 * types are fetched from the presenter each time before their wheel dialog opens.
 */
package com.ellafen.demo.ui.mine;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.demo.R;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.BillOrderTypeEntity;
import com.ellafen.demo.api.request.ReqBillList;
import com.ellafen.demo.base.BaseDialog;
import com.ellafen.demo.base.BaseLCEAct;
import com.ellafen.demo.bean.BillListEntity;
import com.ellafen.demo.utils.ViewHelper;
import com.ellafen.demo.widget.KeyValueView;
import com.ellafen.demo.widget.PingFangScMediumTextView;
import com.ellafen.demo.widget.timepicker.pickerview.OrderTypeWheelAdapter;
import com.ellafen.demo.widget.timepicker.pickerview.builder.TimePickerBuilder;
import com.ellafen.demo.widget.timepicker.pickerview.listener.OnTimeSelectChangeListener;
import com.ellafen.demo.widget.timepicker.pickerview.listener.OnTimeSelectListener;
import com.ellafen.demo.widget.timepicker.pickerview.view.TimePickerView;
import com.ellafen.demo.widget.timepicker.view.WheelView;

import java.util.Date;
import java.util.List;

public class BillListActivity extends BaseLCEAct<BillListEntity, BillListPresenter> {

    @BindView(R.id.kv_amount)
    KeyValueView kvAmount;
    @BindView(R.id.rcv_bill)
    RecyclerView rcvBill;
    @BindView(R.id.tv_select_time)
    PingFangScMediumTextView tvSelectTime;
    @BindView(R.id.kv_income)
    KeyValueView kvIncome;
    @BindView(R.id.ptv_order_type)
    PingFangScMediumTextView ptvOrderType;
    private String balance;
    /**
     * Filter request that both dialogs share. Each selection changes this one object and hands the
     * same instance to the presenter, so filters add up: choosing a type after a date keeps the
     * date.
     */
    private ReqBillList reqBillList = new ReqBillList();

    @Override
    protected void initEvent() {
        balance = getIntent().getStringExtra("entity");
        super.initEvent();
        kvAmount.setValueText("¥" + balance);
    }

    @Override
    protected RecyclerView createRecycler() {
        return rcvBill;
    }

    @Override
    protected void convert(ViewHelper helper, BillListEntity item) {
        helper.setKeyValue(R.id.kv_money, item.remark, item.changeAmount);
        // Amounts starting with "+" are shown red (0xFFFF3B30) and all others grey. For example
        // "+12.00" is red and "-5.00" is grey.
        helper.setValueTextColor(R.id.kv_money, item.changeAmount
                .startsWith("+") ? 0xFFFF3B30 : 0xFF999999);
        helper.setText(R.id.tv_time, item.creatTime);
    }

    @Override
    protected void onItemClick(View view, BillListEntity item) {
    }

    @Override
    public BillListPresenter createPresenter() {
        return new BillListPresenter();
    }

    @Override
    protected void initEmpty(TextView empty) {
    }

    @OnClick({R.id.tv_select_time, R.id.ptv_order_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_time:
                showSelectTimeDialog();
                break;
            case R.id.ptv_order_type:
                // The order types are requested again on every tap. The dialog opens only from
                // onSuccess, with the list just fetched.
                getPresenter().getOderTypeList().subscribe(new ResponseBoxSubscriber<List<BillOrderTypeEntity>>() {
                    @Override
                    public void onSuccess(List<BillOrderTypeEntity> results) {
                        showSelectOrderTypeDialog(results);
                    }
                });
                break;
        }
    }


    /**
     * Called by BillListPresenter after each successful bill load, with the response's count
     * field.
     */
    public void setMonthlyIncome(String count) {
        kvIncome.setValueText("￥" + count);
    }

    /**
     * Builds a bottom dialog whose non-cyclic wheel shows 5 rows of the fetched order types,
     * styled with a teal divider and grey or dark text.
     */
    private void showSelectOrderTypeDialog(List<BillOrderTypeEntity> results) {
        final BaseDialog dialog = new BaseDialog.Builder(this)
                .setContentRes(R.layout.dialog_order_type_select)
                .setAnimationGravity(Gravity.BOTTOM)
                .setGravity(Gravity.BOTTOM)
                .create();
        WheelView view = dialog.getView(R.id.type);


        view.setCyclic(false);
        view.setItemsVisibleCount(5);
        // 设置分割线的颜色(就是上下两条线)
        view.setDividerColor(0xFF81D8CF);


        view.setTextSize(15);
        // 设置选中与未选中的颜色
        view.setTextColorOut(0xFF999999);
        view.setTextColorCenter(0xFF333333);


        view.setAdapter(new OrderTypeWheelAdapter<>(results));


        dialog.getView(R.id.tv_confirm).setOnClickListener(v -> {
            // The wheel's adapter is built from the same results list, so getCurrentItem indexes
            // into it directly.
            ptvOrderType.setText(results.get(view.getCurrentItem()).name);
            reqBillList.type = results.get(view.getCurrentItem()).code;
            // The request is handed to the presenter every time, so the presenter never keeps a
            // separate copy without the new type.
            getPresenter().setReqBillEntity(reqBillList);
            requestData();
            dialog.dismiss();
        });

        dialog.getView(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }


    /**
     * Opens a picker with all six fields switched on through setType, shown as a dialog with 5
     * visible rows. A confirmed selection arrives as a string, which is written to the label and
     * to reqBillList.date before reloading. The change and cancel listeners do nothing.
     */
    private void showSelectTimeDialog() {
        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(String date, View v) {
                tvSelectTime.setText(date);
                reqBillList.date = date;
                getPresenter().setReqBillEntity(reqBillList);
                requestData();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})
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
        // getDialog can return null. Only when a dialog exists is the container stretched to full
        // width at the bottom with zero side margins, and the window given the slide animation,
        // bottom gravity and a 0.3 dim.
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改为底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pickerView.show();

    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_bill_list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_list;
    }
}
