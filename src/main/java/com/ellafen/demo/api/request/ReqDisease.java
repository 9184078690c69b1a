/*
 * Paged disease search request; create turns a null or empty keyword into null, and Gson writes
 * keyword under the name diseaseName.
 */
package com.ellafen.demo.api.request;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ReqDisease {
    public static ReqDisease create(int page, String keyword) {
        ReqDisease reqDisease = new ReqDisease();
        reqDisease.page = page;
        reqDisease.keyword = TextUtils.isEmpty(keyword) ? null : keyword;
        return reqDisease;
    }

    @SerializedName("diseaseName")
    public String keyword;
    public int page;
    /**
     * Default page size of 20.
     */
    public int limit = 20;

}
