/*
 * Carries the result of a deep-link lookup: a success flag, an expiry string and a nested Message
 * with ad-closing switches, gift days, a button delay, an ad interval and the link itself. Both
 * classes are Serializable, so the whole result can be put into a Bundle or Intent extra.
 */
package com.teldetro.coloringbook.model;

import java.io.Serializable;

public class DeepLink implements Serializable {

    private boolean success;
    /**
     * Kept as a raw string and never parsed here.
     */
    private String expire_date;
    private Message message;

    public String getExpire_date() {
        return expire_date;
    }

    public boolean isSuccess() {
        return success;
    }

    public Message getMessage() {
        return message;
    }

    /**
     * This is a non-static inner class, so each Message holds a hidden reference to its DeepLink.
     * Because DeepLink is Serializable too, serializing a Message also writes out the enclosing
     * DeepLink.
     */
    public class Message implements Serializable{
        private boolean close_native_ads;
        private boolean close_interstitial_ads;
        private boolean close_rewarded_ads;
        private int premium_gift_days;
        private int close_delay_button;
        private String deeplink;
        /**
         * Meta has a field of the same name, and its setter lets a caller copy this value across.
         */
        private int android_ad_interval;

        public int getAndroid_ad_interval() {
            return android_ad_interval;
        }

        public boolean isClose_native_ads() {
            return close_native_ads;
        }

        public boolean isClose_interstitial_ads() {
            return close_interstitial_ads;
        }

        public boolean isClose_rewarded_ads() {
            return close_rewarded_ads;
        }

        public int getPremium_gift_days() {
            return premium_gift_days;
        }

        public int getClose_delay_button() {
            return close_delay_button;
        }

        public String getDeeplink() {
            return deeplink;
        }
    }
}
