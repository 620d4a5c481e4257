/*
 * Holds the settings block from the initialisation response: update and rating flags, ad providers
 * and switches, cache-clear dates, base URLs for templates and sliders, products, languages, the
 * API token and several other values. Most fields are read-only. A few have setters so that other
 * values can be copied in later, such as the ad switches, the ad interval, the subscription
 * expiry, the rating button flag and the user language. Both boxed and primitive flags appear, so
 * an absent flag reads as null for some fields and false for others.
 */
package com.teldetro.coloringbook.model;

import java.util.List;
import java.util.Map;

public class Meta {
    /**
     * This is a boxed Boolean, as are show_rating_button, force_update and soft_update. An absent
     * value stays null, and unboxing it through a getter such as getClose_ads throws a
     * NullPointerException.
     */
    private Boolean close_ads;
    private Boolean show_rating_button;
    private boolean show_rating_random;
    private String ad_starter_button_identity;
    private String update_link;
    private String current_subscription_expiration_date;
    private Boolean force_update;
    private Boolean soft_update;
    private String base_template_file_url;
    /**
     * These start as null rather than empty lists, so getProducts and getLanguages return null
     * when no value was given.
     */
    private List<Product> products = null;
    private List<Language> languages = null;
    private String lang_file_updated_date;
    /**
     * Holds changed key-value pairs and defaults to null. It pairs with lang_file_updated_date.
     */
    private Map<String, String> updated_static_keys;
    private String base_template_image_url;
    private String base_template_group_image_url;
    private String base_slider_image_url;
    private String api_token;
    private boolean clean_cache;
    private String clean_cache_date;
    private boolean show_landing_page;
    /**
     * The three provider choices are free-form strings. Nothing here restricts them to a fixed
     * set.
     */
    private String rewarded_ad_provider;
    private String interstitial_ad_provider;
    private String native_ad_provider;
    /**
     * An int, so an absent value reads as 0. DeepLink.Message holds a field of the same name, and
     * setAndroid_ad_interval lets a caller copy that value in.
     */
    private int android_ad_interval;
    private String clean_price_cache_date;
    private int show_feedback_popup;
    private int premium_gift_days;
    private String client_ip;
    private int show_landing_page_at_startup_for_deeplink;
    private boolean show_landing_page_at_startup;
    /**
     * These three switches have the same names as the switches in DeepLink.Message. Their setters
     * let a caller overwrite them after this object is built.
     */
    private boolean close_native_ads;
    private boolean close_interstitial_ads;
    private boolean close_rewarded_ads;
    private String timestamp;
    private boolean adjust_enabled;
    private boolean adjust_syncronization_enabled;
    private String google_link_id;
    private String google_dev_token;
    private Language user_language;

    public boolean isAdjust_syncronization_enabled() {
        return adjust_syncronization_enabled;
    }

    public boolean isAdjust_enabled() {
        return adjust_enabled;
    }

    public void setAndroid_ad_interval(int android_ad_interval) {
        this.android_ad_interval = android_ad_interval;
    }

    public boolean isClose_native_ads() {
        return close_native_ads;
    }

    public void setClose_native_ads(boolean close_native_ads) {
        this.close_native_ads = close_native_ads;
    }

    public boolean isClose_interstitial_ads() {
        return close_interstitial_ads;
    }

    public void setClose_interstitial_ads(boolean close_interstitial_ads) {
        this.close_interstitial_ads = close_interstitial_ads;
    }

    public boolean isClose_rewarded_ads() {
        return close_rewarded_ads;
    }

    public void setClose_rewarded_ads(boolean close_rewarded_ads) {
        this.close_rewarded_ads = close_rewarded_ads;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getGoogle_link_id() {
        return google_link_id;
    }

    public String getGoogle_dev_token() {
        return google_dev_token;
    }

    /**
     * Returns the raw int. Callers decide which values count as enabled.
     */
    public int getShow_landing_page_at_startup_for_deeplink() {
        return show_landing_page_at_startup_for_deeplink;
    }

    public boolean isShow_landing_page_at_startup() {
        return show_landing_page_at_startup;
    }

    public String getClient_ip() {
        return client_ip;
    }

    public int getPremium_gift_days() {
        return premium_gift_days;
    }

    public int getShow_feedback_popup() {
        return show_feedback_popup;
    }

    public String getClean_price_cache_date() {
        return clean_price_cache_date;
    }

    /**
     * ReceiptValidation.getExpiration_date returns a field of this same name, so a caller can
     * store a validated expiry here.
     */
    public void setCurrent_subscription_expiration_date(String current_subscription_expiration_date) {
        this.current_subscription_expiration_date = current_subscription_expiration_date;
    }

    public String getNative_ad_provider() {
        return native_ad_provider;
    }

    public String getRewarded_ad_provider() {
        return rewarded_ad_provider;
    }

    public String getInterstitial_ad_provider() {
        return interstitial_ad_provider;
    }

    public int getAndroid_ad_interval() {
        return android_ad_interval;
    }

    public String getClean_cache_date() {
        return clean_cache_date;
    }

    public boolean isShow_landing_page() {
        return show_landing_page;
    }

    public boolean isClean_cache() {
        return clean_cache;
    }

    public String getApi_token() {
        return api_token;
    }

    public String getBase_template_file_url() {
        return base_template_file_url;
    }

    public String getBase_template_image_url() {
        return base_template_image_url;
    }

    /**
     * This can return null. Compare it with Boolean.TRUE.equals rather than unboxing it.
     */
    public Boolean getForce_update() {
        return force_update;
    }

    public Boolean getSoft_update() {
        return soft_update;
    }

    public String getCurrent_subscription_expiration_date() {
        return current_subscription_expiration_date;
    }

    public String getUpdate_link() {
        return update_link;
    }

    public Boolean getClose_ads() {
        return close_ads;
    }

    public Boolean getShow_rating_button() {
        return show_rating_button;
    }

    /**
     * Takes a boxed Boolean, so passing null puts the field back into its absent state.
     */
    public void setShow_rating_button(Boolean show_rating_button) {
        this.show_rating_button = show_rating_button;
    }

    public String getAd_starter_button_identity() {
        return ad_starter_button_identity;
    }

    public List<Product> getProducts() {
        return products;
    }

    public List<Language> getLanguages() {
        return languages;
    }

    public String getLang_file_updated_date() {
        return lang_file_updated_date;
    }

    public Language getUser_language() {
        return user_language;
    }

    public Map<String, String> getUpdated_static_keys() {
        return updated_static_keys;
    }

    /**
     * This replaces only the user's language. The languages list is left as it was.
     */
    public void setUser_language(Language user_language) {
        this.user_language = user_language;
    }

    public String getBase_template_group_image_url() {
        return base_template_group_image_url;
    }

    public String getBase_slider_image_url() {
        return base_slider_image_url;
    }

    public boolean isShow_rating_random() {
        return show_rating_random;
    }
}
