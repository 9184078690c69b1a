/*
 * Shows a waiting-process card with a label, one line of patient name, sex and age, and an
 * unread-count badge. Starting values come from the HomeWaitProcessView XML attributes. initView
 * inflates the layout into this frame, binds the three TextViews with ButterKnife and only then
 * fills them, because every setter writes straight to a bound view. Each setter updates both the
 * cached field and the shown text. The name, sex and age setters each rebuild the whole info line
 * from all three cached fields.
 */
package com.ellafen.demo.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellafen.demo.R;

public class HomeWaitProcessView extends FrameLayout {
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_patient_info)
    TextView tvPatientInfo;
    @BindView(R.id.tv_count)
    TextView tvCount;
    private String label;
    private String patientName;
    private String patientSex;
    private String patientAge;
    /**
     * Public, and set again by every setUnreadCount call, so it holds the last count passed in,
     * including zero or negative values.
     */
    public int unReadCount;

    public HomeWaitProcessView(@NonNull Context context) {
        this(context, null);
    }

    public HomeWaitProcessView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeWaitProcessView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomeWaitProcessView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeWaitProcessView);
        label = typedArray.getString(R.styleable.HomeWaitProcessView_hwp_label);
        patientName = typedArray.getString(R.styleable.HomeWaitProcessView_hwp_patientName);
        patientSex = typedArray.getString(R.styleable.HomeWaitProcessView_hwp_patientSex);
        // The age attribute gets the 岁 suffix here, while setPatientAge stores its argument as
        // given.
        patientAge = typedArray.getString(R.styleable.HomeWaitProcessView_hwp_patientAge) + "岁";
        unReadCount = typedArray.getInt(R.styleable.HomeWaitProcessView_hwp_unreadCount, 0);
        // The TypedArray is released once every value has been copied into a field, and it is not
        // read again after this.
        typedArray.recycle();

        //解析View资源
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this with attach true makes the layout a child of the frame, so the bind on the
        // next line finds the IDs under this view.
        inflater.inflate(R.layout.view_process, this, true);
        ButterKnife.bind(this, this);
        // This must follow the bind because setUnreadCount writes to tvCount, which stays null
        // until ButterKnife fills it.
        setUnreadCount(unReadCount);
        tvLabel.setText(label);
        // The pattern joins the three values with two spaces between each, for example "A  B
        // 30岁".
        tvPatientInfo.setText(String.format("%1$s  %2$s  %3$s", patientName, patientSex, patientAge));
    }

    public void setUnreadCount(int num) {
        unReadCount = num;
        // A zero or negative count hides the badge and leaves its text at "0". Counts from 1 to 99
        // show as they are, and larger counts are capped, so 150 shows "99+".
        if (num <= 0) {
            tvCount.setText(String.valueOf(0));
            tvCount.setVisibility(GONE);
        } else {
            tvCount.setVisibility(VISIBLE);
            if (num > 99) {
                tvCount.setText("99+");
            } else {
                tvCount.setText(String.valueOf(num));
            }
        }
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        tvLabel.setText(label);
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
        // The new name is combined with the cached sex and age, so calling the three setters in
        // any order gives the same final line.
        tvPatientInfo.setText(String.format("%1$s  %2$s  %3$s", patientName, patientSex, patientAge));
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
        tvPatientInfo.setText(String.format("%1$s  %2$s  %3$s", patientName, patientSex, patientAge));
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
        tvPatientInfo.setText(String.format("%1$s  %2$s  %3$s", patientName, patientSex, patientAge));
    }
}
