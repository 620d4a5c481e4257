/*
 * Wraps a single native ad from either the Google Mobile Ads library or the Facebook Audience
 * Network library, so one list or adapter can hold both kinds, plus a flag that callers set to
 * mark the ad as displayed.
 */
package com.teldetro.coloringbook.model;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdObject {

    /**
     * Each constructor fills one of these two fields and leaves the other null.
     */
    private com.google.android.gms.ads.formats.UnifiedNativeAd admobNative;
    private NativeAd fbNative;
    private boolean isShowing;

    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    public AdObject(UnifiedNativeAd admobNative) {
        this.admobNative = admobNative;
    }

    public AdObject(NativeAd fbNative) {
        this.fbNative = fbNative;
    }

    /**
     * Returns the AdMob ad if one is held, otherwise the Facebook one. Callers must check the
     * runtime type before using it.
     */
    public Object getAd() {
        return admobNative != null ? admobNative : fbNative;
    }
}
