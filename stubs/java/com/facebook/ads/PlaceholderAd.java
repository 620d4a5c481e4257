// Shared part of the Facebook Audience Network stand-ins: a placeholder ad that loads on the main looper.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class PlaceholderAd implements Ad {
    final Handler handler = new Handler(Looper.getMainLooper());
    boolean loaded;

    abstract AdListener listener();

    @Override
    public void loadAd() {
        handler.post(() -> {
            loaded = true;
            listener().onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public void destroy() {
        loaded = false;
        handler.removeCallbacksAndMessages(null);
    }
}
