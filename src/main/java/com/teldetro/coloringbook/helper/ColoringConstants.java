/*
 * Shared constants: user and content tier codes, integer true and false, ad network and
 * subscription keys, Adjust tokens, and event names for ad loads, impressions, displays and
 * errors.
 */
package com.teldetro.coloringbook.helper;

public class ColoringConstants {
    public static final int FREE_USER = 0;
    public static final int PREMIUM_USER = 1;
    public static final int TRUE  = 1 ;
    public static final int FALSE = 0;
    /**
     * Content flags are numbered the other way from the user codes, with FREE as 1 and PREMIUM as
     * 0, so a user code must not be compared with these.
     */
    public static final int FREE = 1;
    public static final int PREMIUM = 0;
    public static final String SUBSCRIPTION = "in_app_purchase_android";
    public static final String ADMOB = "admob";
    public static final String FACEBOOK = "facebook";

    public static final String ADJUST_PURCHASE_TOKEN = "YOUR_ADJUST_EVENT_TOKEN";
    public static final String ADJUST_ID = "YOUR_ADJUST_APP_TOKEN";


    /**
     * Event names for the adm network, each made of a network prefix, an ad kind and a stage.
     */
    public static final String ADM_NAT_AD_IMPRESSION = "adm_nat_ad_impression";
    public static final String ADM_INT_AD_IMPRESSION = "adm_int_ad_impression";
    public static final String ADM_NAT_AD_LOADED = "adm_nat_ad_loaded";
    public static final String ADM_INT_AD_LOADED = "adm_int_ad_loaded";
    public static final String ADM_INT_AD_DISPLAYED = "adm_int_ad_displayed";

    public static final String ADM_NAT_AD_ERROR = "adm_int_ad_error";
    public static final String ADM_INT_AD_ERROR = "adm_int_ad_error";
    public static final String ADM_INT_AD_ERROR_CODE = "adm_int_ad_error_code";


    /**
     * The fb set mirrors the adm names under its own prefix.
     */
    public static final String FB_NAT_AD_IMPRESSION = "fb_nat_ad_impression";
    public static final String FB_INT_AD_IMPRESSION = "fb_int_ad_impression";
    public static final String FB_NAT_AD_LOADED = "fb_nat_ad_loaded";
    public static final String FB_INT_AD_LOADED = "fb_int_ad_loaded";
    public static final String FB_INT_AD_DISPLAYED = "fb_int_ad_displayed";

    public static final String FB_INT_AD_ERROR = "fb_int_ad_error";
    public static final String FB_INT_AD_ERROR_CODE = "fb_int_ad_error_code";
}
