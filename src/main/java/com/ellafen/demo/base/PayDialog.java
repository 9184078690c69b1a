/*
 * Bottom payment dialog that shows the amount and two mutually exclusive choices, and reports the
 * chosen one through SetLintenter when pay is tapped. The constructor sets the layout, binds the
 * views, and places a transparent, screen-wide window at the bottom. It also makes the dialog
 * non-cancelable, so only the close or pay button dismisses it.
 */
package com.ellafen.demo.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellafen.common.utils.DeviceUtils;
import com.ellafen.demo.R;

public class PayDialog extends Dialog {
    @BindView(R.id.cb_one)
    CheckBox cb_one;
    @BindView(R.id.cb_two)
    CheckBox cb_two;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.pay_money)
    TextView pay_money;
    private Context context;
    private SetLintenter lintenter;
    /**
     * 0 for the first box and 1 for the second; it starts at 0, matching cb_one being checked
     * initially.
     */
    private int type;

    public PayDialog(Context context, SetLintenter linteter, String money) {
        super(context);
        setContentView(R.layout.act_payment);
        // Must follow setContentView so the views exist; the bound fields are null before this
        // call.
        ButterKnife.bind(this);
        setCancelable(false);
        this.context = context;
        this.lintenter = linteter;
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        layoutParams.width = DeviceUtils.getScreenWidth();
        layoutParams.windowAnimations = R.style.dialog_bottom_top;
        window.setAttributes(layoutParams);
        // Runs before the listeners are attached, so no listener fires and type keeps its default
        // of 0.
        cb_one.setChecked(true);
        cb_one.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking acts: checking cb_two unchecks cb_one, whose listener then sees
                // false and does nothing, so the two callbacks do not loop.
                if (isChecked) {
                    cb_one.setChecked(true);
                    cb_two.setChecked(false);
                    type = 0;
                }
            }
        });
        cb_two.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_one.setChecked(false);
                    cb_two.setChecked(true);
                    type = 1;

                }
            }
        });
        pay_money.setText("¥" + money);
    }

    @OnClick({R.id.iv_close, R.id.tv_pay})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_pay:
                // The dialog is dismissed before the callback runs, and the listener receives 0 or
                // 1 from type.
                dismiss();
                if (lintenter != null) {
                    lintenter.sure(type);
                }
                break;
        }
    }


    public interface SetLintenter {
        void sure(int type);
    }
}
