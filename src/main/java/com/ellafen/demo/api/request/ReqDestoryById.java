/*
 * Request body with the verification code, sent under the JSON key code, and the free-text cause.
 */
package com.ellafen.demo.api.request;

import com.google.gson.annotations.SerializedName;

public class ReqDestoryById {

    /**
     * The code from work/sendCancelCode, not a login code.
     */
    @SerializedName("code")
    public String verifyCode;
    public String cause;

    /**
     * Either argument may be null; Gson omits null fields by default.
     */
    public static ReqDestoryById create(String verifyCode, String cause) {
        ReqDestoryById req = new ReqDestoryById();
        req.verifyCode = verifyCode;
        req.cause = cause;
        return req;
    }
}
