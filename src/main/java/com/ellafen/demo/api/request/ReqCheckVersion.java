package com.ellafen.demo.api.request;

public class ReqCheckVersion {

    public String versionNum;
    public String type = "android";
    /**
     * "C" for this (expert) app.
     */
    public String appType = "C";
}
