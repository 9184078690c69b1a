/*
 * Holds a single src string and nothing else.
 */
package com.ellafen.demo.bean;

public class UploadImgEntity {

    /**
     * src : //fakeimg.pl/300x300?text=fuck&font=lobster
     */

    public String src;
}
