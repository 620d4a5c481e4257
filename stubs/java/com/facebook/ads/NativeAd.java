// Stand-in for Facebook Audience Network NativeAd: a placeholder ad with plain texts and a solid media view.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd extends PlaceholderAd {
    private NativeAdListener listener;
    private final List<View> clickViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    AdListener listener() {
        return listener;
    }

    @Override
    public void loadAd() {
        super.loadAd();
        handler.post(() -> listener.onMediaDownloaded(this));
    }

    public boolean hasCallToAction() {
        return true;
    }

    /**
     * Fixed text; the library returns the ad's own.
     */
    public String getAdvertiserName() {
        return "Advertiser";
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /**
     * No ad content fills the views, unlike the library: they get solid greys, and each call logs
     * an impression.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
        mediaView.setBackgroundColor(Color.LTGRAY);
        adIconView.setBackgroundColor(Color.GRAY);
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> listener.onAdClicked(this));
            clickViews.add(clickable);
        }
        handler.post(() -> listener.onLoggingImpression(this));
    }

    public void unregisterView() {
        for (View clickable : clickViews) {
            clickable.setOnClickListener(null);
        }
        clickViews.clear();
    }
}
