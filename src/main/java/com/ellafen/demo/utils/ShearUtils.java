/*
 * Shares a link to the given platform with a fixed title, description and remote thumbnail image.
 * Umeng's ShareAction sends it, and every outcome goes to the listener the caller passes in; the
 * only page-specific input is the URL.
 */
package com.ellafen.demo.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShearUtils {

    public static void shearXm(Activity activity, String url, SHARE_MEDIA plartform, UMShareListener umShareListener) {
        UMImage image = new UMImage(activity, "http://images.example:8001/ic_launcher.png");//网络图片
        UMWeb web = new UMWeb(url);
        web.setTitle("鱼掌门");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("面向中国高净值人群推出的海外房掌上管理应用");//描述
        new ShareAction(activity).setPlatform(plartform)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }
}
