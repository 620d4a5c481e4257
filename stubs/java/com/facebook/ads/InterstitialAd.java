// Stand-in for Facebook Audience Network InterstitialAd: a placeholder shown and dismissed at once.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends PlaceholderAd {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    AdListener listener() {
        return listener;
    }

    /**
     * Unlike the library, nothing is drawn; displayed, impression and dismissed fire at once.
     */
    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        handler.post(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
            listener.onInterstitialDismissed(this);
        });
        return true;
    }
}
