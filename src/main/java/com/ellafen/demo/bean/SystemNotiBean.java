package com.ellafen.demo.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A notice of doctorChat/pushMessage: SYSTEM announcements and SERVICE order reminders. otherType
 * says what otherId points at: VISIT, REVISIT, PRESCRIPTION or MDT.
 */
public class SystemNotiBean implements Serializable {

    public String title;
    public String intro;
    public String content;
    public String img;
    public String setTime;
    public String otherId;
    public String otherType;

    public boolean isShowImg() {
        return !TextUtils.isEmpty(img);
    }

    public boolean isVisit() {
        return "VISIT".equals(otherType);
    }

    public boolean isReVisit() {
        return "REVISIT".equals(otherType);
    }

    public boolean isPrescription() {
        return "PRESCRIPTION".equals(otherType);
    }

    public boolean isMDT() {
        return "MDT".equals(otherType);
    }
}
