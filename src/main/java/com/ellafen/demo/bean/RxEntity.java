package com.ellafen.demo.bean;

/**
 * An RxBus event: from names the event, rxType carries its payload (e.g. an image path).
 */
public class RxEntity {

    public String from;
    public String rxType;

    public static RxEntity create(String from) {
        RxEntity entity = new RxEntity();
        entity.from = from;
        return entity;
    }

    public static RxEntity create(String rxType, String from) {
        RxEntity entity = create(from);
        entity.rxType = rxType;
        return entity;
    }
}
