/*
 * Request body that carries the feedback text under the key content.
 */
package com.ellafen.demo.api.request;

public class ReqFeedback {

    public String content;

    public static ReqFeedback create(String content) {
        ReqFeedback req = new ReqFeedback();
        req.content = content;
        return req;
    }
}
