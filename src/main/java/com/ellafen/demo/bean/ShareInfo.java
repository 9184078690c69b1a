package com.ellafen.demo.bean;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * A web link to share, and the platform it goes to once chosen.
 */
public class ShareInfo {

    public String title;
    public String content;
    public String url;
    public boolean isNeedCall;
    public SHARE_MEDIA plaform;

    public ShareInfo(String title, String content, String url) {
        this.title = title;
        this.content = content;
        this.url = url;
    }
}
