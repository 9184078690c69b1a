/*
 * Envelope for API replies: Gson fills data, msg and the JSON field code (held in status), and the
 * success and unauthorized checks compare status with ApiException's constants.
 */
package com.ellafen.demo.base;

import com.ellafen.demo.api.ApiException;
import com.google.gson.annotations.SerializedName;

/**
 * App BaseResponse 基类
 *
 * @param <T>
 */
public class BaseResponse<T> {
    public T data;
    public String msg;
    @SerializedName(value = "code")
    public String status;

    public BaseResponse() {
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return status.equals(ApiException.SUCCESS);
    }

    public boolean isUnAuthorized() {
        return status.equals(ApiException.UNAUTHORIZED);
    }

    public T getResults() {
        return data;
    }

    /**
     * String.valueOf turns a null status into the text "null" instead of returning null.
     */
    public String getCode() {
        return String.valueOf(status);
    }

}
