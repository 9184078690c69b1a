/*
 * Phone login body, which Gson writes as {"mobile": ..., "code": ...} through the SerializedName
 * keys.
 */
package com.ellafen.demo.api.request;

import com.google.gson.annotations.SerializedName;

public class ReqLoginPhone {

    public static ReqLoginPhone create(String phone, String verifyCode) {
        ReqLoginPhone req = new ReqLoginPhone();
        req.phone = phone;
        req.verifyCode = verifyCode;
        return req;
    }

    /**
     * Sent under the key mobile, as ReqVerifyCode does.
     */
    @SerializedName("mobile")
    public String phone;

    /**
     * Renamed to code in the JSON, so the Java field name never reaches the server.
     */
    @SerializedName("code")
    public String verifyCode;
}
