package com.ellafen.demo.api.request;

public class ReqChatInfo {

    public String orderId;
    /**
     * "VISIT" or "REVISIT".
     */
    public String type;
}
