/*
 * Holds the signed-in user's profile, tokens and service switches as deserialized from the server.
 * The boolean checks compare switch strings with "1", so null or any other value means off.
 * hasToken treats both null and an empty token as absent. The JSON key userSig is stored in
 * imSign.
 */
package com.ellafen.demo.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {

    public String token;
    public String name;
    public String sex;
    public String tag;
    public String id;
    public String idCard;
    public String mobile;
    public String departName;
    public String officeHolderName;
    public String birthday;
    public String createTime;
    public String updateTime;
    public String gh;
    //1--没有 0--有
    public boolean hasPassWord;
    public String imgPrice;
    public String voicePrice;
    public String videoPrice;
    public String introductionText;
    public String beGoodAtText;
    public String headImg;
    public String balance;
    public String departmentName;
    public String hospitalName;
    public String orderNumber;
    public String highOpinion;
    public String meiQingDocId;

    public String isImg;
    public String isMdt;
    public String isRevisit;
    public String meiQingToken;
    /**
     * Gson fills this from JSON key userSig. Code reading the field must use imSign.
     */
    @SerializedName("userSig")
    public String imSign;

    public String yljgdm;//医联体机构代码
    public String wsjgdm;//卫生机构代码
    /**
     * Reads the isImg field. There is no separate visit flag.
     */
    public boolean isVisit() {
        return "1".equals(isImg);
    }

    public boolean isRevisit() {
        return "1".equals(isRevisit);
    }

    public boolean isMdt() {
        return "1".equals(isMdt);
    }

    public boolean hasToken() {
        // TextUtils.isEmpty treats both null and "" as no token, so either returns false here.
        return !TextUtils.isEmpty(token);
    }

    public UserInfo getIMUserInfo() {
        return null;
    }
}
