package com.ellafen.demo.api.request;

public class ReqType {

    /**
     * "YYPC" (dosing frequency) or "ROUTE_ADMI" (route of administration).
     */
    public String type;

    public static ReqType create(String type) {
        ReqType req = new ReqType();
        req.type = type;
        return req;
    }
}
