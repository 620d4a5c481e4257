/*
 * Combines an ad listener with a native-ad-loaded listener and carries an integer data position
 * that callers set and read back.
 */
package com.teldetro.coloringbook.helper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdmobAdListener extends AdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener{

    /**
     * Stays 0 until setDataPosition is called.
     */
    private int dataPosition;
    public AdmobAdListener() {
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

    }

    public int getDataPosition() {
        return dataPosition;
    }

    public void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }
}
