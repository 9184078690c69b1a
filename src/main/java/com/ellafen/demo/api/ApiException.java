/*
 * Throwable that carries a server status code string with its message; ErrorHandleSubscriber shows
 * the message of any ApiException as a toast.
 */
package com.ellafen.demo.api;

/**
 * Function: 服务器异常类
 */

public class ApiException extends Throwable {
    final static String CONNECT_ERROR = "500";
    public final static String UNAUTHORIZED = "401";
    public final static String SUCCESS = "200";
    public final static String ERROR_BUSSINESS = "501";
    public final static String EXPIRED = "911";
    private String code;

    public ApiException(String code, String msg) {
        super(msg);
        this.setCode(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Compares the code with "401"; a null code throws NullPointerException here.
     */
    public boolean isUnAuthorized() {
        return getCode().equals(UNAUTHORIZED);
    }
}
