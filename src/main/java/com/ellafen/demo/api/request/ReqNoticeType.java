/*
 * Paged notice query; it always sends limit 20, because create leaves limit at its default.
 */
package com.ellafen.demo.api.request;

public class ReqNoticeType {

    /**
     * "SYSTEM" or "SERVICE".
     */
    public String noticeType;
    public int page;
    public int limit = 20;

    public static ReqNoticeType create(String noticeType, int page) {
        ReqNoticeType req = new ReqNoticeType();
        req.noticeType = noticeType;
        req.page = page;
        return req;
    }
}
