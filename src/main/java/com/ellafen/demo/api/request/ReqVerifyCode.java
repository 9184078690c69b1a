/*
 * Verification code request; create sets phone, which Gson writes under the name mobile.
 */
package com.ellafen.demo.api.request;

import com.google.gson.annotations.SerializedName;

public class ReqVerifyCode {

    public static ReqVerifyCode create(String phone) {
        ReqVerifyCode req = new ReqVerifyCode();
        req.phone = phone;
        return req;
    }

    @SerializedName("mobile")
    public String phone;

}
