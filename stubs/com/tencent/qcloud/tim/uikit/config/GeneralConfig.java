// Stand-in for Tencent's TUIKit (the IM UI kit), over the in-memory IM stand-in.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
    private String userNickname;

    /** Not kept: avatars are drawn as a name's first character, no image is loaded. */
    public void setUserFaceUrl(String userFaceUrl) {
    }

    /** The own name; its first character is the own avatar in a chat. */
    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }
}
