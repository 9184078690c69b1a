/*
 * Carries an order id and a service type as extra chat data; create() fills both fields on a new
 * instance in one call.
 */
package com.ellafen.demo.bean;

import java.io.Serializable;

public class ChatExtraEntity implements Serializable {
    public String serviceType;
    public String orderId;

    public static ChatExtraEntity create(String orderId, String serviceType) {
        ChatExtraEntity entity = new ChatExtraEntity();
        entity.orderId = orderId;
        entity.serviceType = serviceType;
        return entity;
    }
}
