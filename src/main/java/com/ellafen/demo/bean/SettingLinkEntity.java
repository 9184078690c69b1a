/*
 * Three link strings for the about, legal and privacy settings entries, filled from the response
 * as plain fields.
 */
package com.ellafen.demo.bean;

public class SettingLinkEntity {


    /**
     * aboutUs : https://web.example/termsOfType.html?type=3#spstart
     * legal : https://web.example/termsOfType.html?type=2#spstart
     * privacyPolicy : https://web.example/termsOfType.html?type=1#spstart
     */

    public String aboutUs;
    public String legal;
    public String privacyPolicy;

}
