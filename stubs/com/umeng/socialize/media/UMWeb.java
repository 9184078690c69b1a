// Stand-in for Umeng share's UMWeb (com.umeng.socialize): a web link to share; nothing of it is kept,
// as there is no sharing here (see ShareAction).
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
