/*
 * A stored phrase, made of its id and its text content.
 */
package com.ellafen.demo.bean;

import java.io.Serializable;

public class CommonWordsEntity implements Serializable {
    public String id;
    public String content;

}
