/*
 * Paged drug search request with 20 items per page; create turns an empty keyword into null, and
 * Gson writes keyword as drugName.
 */
package com.ellafen.demo.api.request;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ReqDrug {
    public static ReqDrug create(int page, String keyword) {
        ReqDrug reqDrug = new ReqDrug();
        reqDrug.page = page;
        reqDrug.keyword = TextUtils.isEmpty(keyword) ? null : keyword;
        return reqDrug;
    }

    @SerializedName("drugName")
    public String keyword;
    public int page;
    public int limit = 20;

}
