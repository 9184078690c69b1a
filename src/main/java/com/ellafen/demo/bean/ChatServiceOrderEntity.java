/*
 * Chat-related order state; isCanChat() treats only the exact string "1" as true, so null or any
 * other value gives false.
 */
package com.ellafen.demo.bean;

import java.io.Serializable;

public class ChatServiceOrderEntity implements Serializable {

    public String type;
    public String isCanChat;
    public String orderStatus;
    public String cutDown;
    public String orderId;
    public String msg;

    public boolean isCanChat() {
        return "1".equals(isCanChat);
    }
}
