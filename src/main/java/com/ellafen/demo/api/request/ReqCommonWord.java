/*
 * Request body holding an id and its text content.
 */
package com.ellafen.demo.api.request;

public class ReqCommonWord {

    public String id;
    public String content;
}
