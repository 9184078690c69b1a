/*
 * Shows a two-button bottom bar whose cancel and confirm texts come from the ebv_leftText and
 * ebv_rightText attributes. The constructor reads both strings, then initView inflates the layout,
 * binds the two TextViews and sets their text. ButterKnife routes taps on either button to
 * onClickView, which forwards them to an onCommClickListener if one is set. The setters change the
 * text or visibility of the bound views later.
 */
package com.ellafen.demo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellafen.demo.R;

public class ExtraBottomView extends LinearLayout {
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    private String mLeftText, mRightText;

    public ExtraBottomView(Context context) {
        this(context, null);
    }

    public ExtraBottomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtraBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExtraBottomView);
        // An absent attribute yields null, which leaves the button text empty.
        mLeftText = typedArray.getString(R.styleable.ExtraBottomView_ebv_leftText);
        mRightText = typedArray.getString(R.styleable.ExtraBottomView_ebv_rightText);
        // Recycled before initView, since both strings are already copied out.
        typedArray.recycle();
        initView();
    }

    private void initView() {
        // Binding must follow inflation, because the TextViews are found by id among the inflated
        // children.
        inflate(getContext(), R.layout.view_extra_bottom, this);
        ButterKnife.bind(this, this);
        tvCancel.setText(mLeftText);
        tvConfirm.setText(mRightText);
    }
    /**
     * Public, so it can be set directly or through setOnCommClickListener; while it is null, taps
     * do nothing.
     */
    public onCommClickListener onClickListener;
    public interface onCommClickListener{
        void onCommLeftClick();
        void onCommRightClick();
    }
    @OnClick({R.id.tvCancel, R.id.tvConfirm})
    void onClickView(View view){
        // The left button maps to onCommLeftClick and the right to onCommRightClick; any other id
        // is ignored.
        switch (view.getId()){
            case R.id.tvCancel:
                if (onClickListener != null) {
                    onClickListener.onCommLeftClick();
                }
                break;
            case R.id.tvConfirm:
                if (onClickListener != null) {
                    onClickListener.onCommRightClick();
                }
                break;
            default:
                break;

        }
    }

    /**
     * The null check covers calls before binding, when the field is still null.
     */
    public void setLeftText(String cancelText) {
        if(tvCancel!=null){
            tvCancel.setText(cancelText);
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE and passes it straight
     * through.
     */
    public void setLeftVisible(int cancelVisible) {
        if(tvCancel!=null){
            tvCancel.setVisibility(cancelVisible);
        }
    }
    public void setRightVisible(int confirmVisible) {
        if(tvConfirm!=null){
            tvConfirm.setVisibility(confirmVisible);
        }
    }

    /**
     * Returns the bound view, or null before binding.
     */
    public TextView getLeftView() {
        return tvCancel!=null?tvCancel:null;
    }
    public TextView getRightView() {
        return tvConfirm!=null?tvConfirm:null;
    }

    public void setRightText(String confirmText) {
        if(tvConfirm!=null){
            tvConfirm.setText(confirmText);
        }
    }

    public void setOnCommClickListener(onCommClickListener listener){
        this.onClickListener = listener;
    }
}
