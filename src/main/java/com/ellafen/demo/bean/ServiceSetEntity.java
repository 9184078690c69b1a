package com.ellafen.demo.bean;

import java.io.Serializable;

/**
 * Switches arrive as "1"/"0" strings; only exactly "1" counts as on, so null reads as off.
 */
public class ServiceSetEntity implements Serializable {

    /**
     * isImg : 0 图文开关 1：开, 0：关
     * isRevisit : 0  复诊开关 1：开, 0：关
     * isVideo : 0  视频开关 1：开, 0：关
     * isVoice : 0 语音开关 1：开, 0：关
     */

    public String isImg;
    public String isRevisit;
    public String isVideo;
    public String isVoice;

    public boolean isImg() {
        return "1".equals(isImg);
    }

    public boolean isVoice() {
        return "1".equals(isVoice);
    }

    public boolean isVideo() {
        return "1".equals(isVideo);
    }

    public boolean isRevisit() {
        return "1".equals(isRevisit);
    }
}
