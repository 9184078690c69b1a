package com.ellafen.demo.bean;

/**
 * Two page links used as sent; type 1 is the privacy policy, type 2 the legal terms.
 */
public class PrivacyLawEntity {

    /**
     * privacyPolicyUrl : https://web.example/termsOfType.html?type=1
     * legalStatementyUrl : https://web.example/termsOfType.html?type=2
     *用户隐私政策 类型 1    legalStatementyUrl  法律条款2
     */

    public String privacyPolicyUrl;
    public String legalStatementyUrl;

}
