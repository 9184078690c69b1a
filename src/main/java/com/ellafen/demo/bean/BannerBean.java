package com.ellafen.demo.bean;

/**
 * One banner page: the picture's URL.
 */
public class BannerBean {

    public String picture;
}
