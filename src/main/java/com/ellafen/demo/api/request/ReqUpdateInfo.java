/*
 * Request body carrying introductionText and beGoodAtText strings.
 */
package com.ellafen.demo.api.request;

public class ReqUpdateInfo {

    public String introductionText;
    public String beGoodAtText;
}
