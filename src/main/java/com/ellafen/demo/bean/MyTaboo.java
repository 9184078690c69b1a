package com.ellafen.demo.bean;

/**
 * What a taboo and one of its answers show in the pick lists.
 */
public interface MyTaboo {

    String getCode();

    String getName();
}
