/*
 * Describes an app update returned by the server, with several JSON keys renamed onto clearer
 * fields through @SerializedName. isForce turns the int flag into a boolean. isNewVersion is
 * static and compares a dotted server version against the fixed local string "2.1.2", segment by
 * segment, reporting true only when the server is strictly higher.
 */
package com.ellafen.demo.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class VersionBean {

    /**
     * versionNum : 2.0.0
     * packSize : null
     * fullVersionURL : null
     * type : ios
     * appType : C
     * remark : 2、页面响应式适配。 1、页面响应式适配。
     * publishTime : 2019/09/24 00:00:00
     * number : 0
     * pushed : 0
     * isForce : 1
     * id : 16
     */

    @SerializedName("packSize")
    public String apkSize;
    public String type;
    public String appType;//app 端 F-基层，C-专家
    /**
     * Filled from JSON key versionDescription, not from remark.
     */
    @SerializedName("versionDescription")
    public String remark;
    public String publishTime;
    public String name;
    /**
     * Filled from JSON key isMust. Only 1 makes isForce() true.
     */
    @SerializedName("isMust")
    public int isForce; //是否强制0：更新，1强制：更新
    /**
     * Filled from JSON key downloadUrl. getDownloadUrl returns it unchanged.
     */
    @SerializedName("downloadUrl")
    public String url;
    @SerializedName("versionId")
    public int id;
    public String number;
    public String hasUpdate;

    public String content; //更新文字
    public String pushed;
    public String versionNum;//版本号

    public String getDownloadUrl() {
        return url;
    }

    public boolean isForce() {
        return isForce == 1;
    }

    /**
     * 版本号比较：服务端版本号段数与本地一致且更高时返回 true
     *
     * @param serviceVersion
     * @return
     */
    public static boolean isNewVersion(String serviceVersion) {
        String localVersion = "2.1.2";
        // null or "" skip comparison and return false.
        if (!TextUtils.isEmpty(serviceVersion)) {
            String[] cur = serviceVersion.split("\\.");
            String[] local = localVersion.split("\\.");
            // Segment counts must match. For example, "3.0" against "2.1.2" returns false without
            // comparing.
            if (cur.length == local.length) {
                for (int i = 0; i < cur.length; i++) {
                    // The first differing segment decides. "2.2.0" gives true at the second
                    // segment, "2.0.9" gives false there, and "2.1.2" runs through to false. A
                    // non-numeric segment throws NumberFormatException.
                    if (Integer.parseInt(cur[i]) > Integer.parseInt(local[i])) {
                        return true;
                    } else if (Integer.parseInt(cur[i]) < Integer.parseInt(local[i])) {
                        return false;
                    }
                }
            }
        }
        return false;
    }


}
