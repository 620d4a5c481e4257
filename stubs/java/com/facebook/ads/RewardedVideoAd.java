// Stand-in for Facebook Audience Network RewardedVideoAd: a placeholder watched to the end at once.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends PlaceholderAd {
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String placementId) {
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    AdListener listener() {
        return listener;
    }

    /**
     * No video plays; impression, completion and close fire at once.
     */
    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        handler.post(() -> {
            listener.onLoggingImpression(this);
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
        });
        return true;
    }
}
