/*
 * Implements Facebook's NativeAdListener with empty callbacks, so it reacts to no ad event itself
 * and only carries two caller-set values: the data position an ad belongs to and how many requests
 * have been made.
 */
package com.teldetro.coloringbook.helper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

public class FbAdListener implements NativeAdListener {

    private int dataPosition;
    private int requestCount = 0;

    public int getDataPosition() {
        return dataPosition;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }

    public void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }

    /**
     * True once requestCount is 2 or more, e.g. counts 0 and 1 allow another request and 2 stops;
     * the count changes only through setRequestCount, so callers must update it for this limit to
     * apply.
     */
    public boolean stopRequest(){
        return 2<=(requestCount);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
