/*
 * Process-wide singleton that loads one rewarded video ad at a time, from either Facebook Audience
 * Network or AdMob, and shows it on demand. startLoading must run before show, because show and
 * the timeout call the stored listener. startLoading stores the context and listener and starts a
 * preload. show either plays a loaded ad, or marks waiting, starts a LOAD_WAIT timer on the main
 * looper and loads. The network callbacks funnel into onLoaded and onNotLoaded, which clear
 * loading and, only while a show is waiting, cancel the timer and notify the listener. Closing an
 * ad starts the next preload, and the reward callback runs unlockRewardTemplate.
 */
package com.teldetro.coloringbook.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.ArrayMap;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.connection.RetrofitFactory;
import com.teldetro.coloringbook.model.Meta;
import com.teldetro.coloringbook.model.Template;
import com.teldetro.coloringbook.view.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps one rewarded ad preloaded from the provider meta names. The listener hears only about a
 * show the user asked for, never about the preload. A reward unlocks the stored reward template
 * and opens it for painting.
 */
public class RewardAdFactory {

    /**
     * Compared without case against the meta's rewarded_ad_provider; any other value, null
     * included, selects AdMob.
     */
    private static final String FACEBOOK = "facebook";
    /**
     * Milliseconds that show waits for a pending load, ten seconds, before onAdLoadTimePassed.
     */
    private static final long LOAD_WAIT = 10000L;
    private static RewardAdFactory instance;
    private Context context;
    private RewardedAdListener listener;
    private RewardedVideoAd admobAd;
    private com.facebook.ads.RewardedVideoAd facebookAd;
    /**
     * loading and loaded keep loadAd from starting a second request; waiting marks that show asked
     * for the ad and that listener calls are due.
     */
    private boolean loading;
    private boolean loaded;
    private boolean waiting;
    /**
     * Bound to the main looper, so the timeout runs on the UI thread whatever thread called show.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Fires only if no load outcome arrived first, since onLoaded and onNotLoaded remove it;
     * clearing waiting means a later load result is kept silently for the next show.
     */
    private Runnable loadTimePassed = new Runnable() {
        @Override
        public void run() {
            waiting = false;
            listener.onAdLoadTimePassed();
        }
    };

    public static RewardAdFactory getInstance() {
        if (instance == null) {
            instance = new RewardAdFactory();
        }
        return instance;
    }

    /**
     * Replaces any earlier context and listener, then starts a preload.
     */
    public void startLoading(Context context, RewardedAdListener listener) {
        this.context = context;
        this.listener = listener;
        loadAd();
    }

    /**
     * Shows a loaded ad at once; otherwise waits up to LOAD_WAIT for the load.
     */
    public void show(Context context) {
        this.context = context;
        if (loaded) {
            showAd();
            return;
        }
        // With a load already running, loadAd below returns at once, and that running request's
        // result ends the wait instead.
        waiting = true;
        listener.onAdWaitingToLoad();
        handler.postDelayed(loadTimePassed, LOAD_WAIT);
        loadAd();
    }

    /**
     * True for premium users or when the server closes all ads or rewarded ads.
     */
    public boolean closeAds() {
        if (Utils.isPremiumUser())
            return true;

        Meta meta = ColoringApplication.getINSTANCE().getAresPreferences().getMeta();
        return meta.getClose_ads() || meta.isClose_rewarded_ads();
    }

    private void loadAd() {
        // A second call while a request is out, or with an ad ready, does nothing; when closeAds
        // is true no request is made, so a waiting show ends only through the timeout.
        if (loading || loaded || closeAds())
            return;

        loading = true;
        if (FACEBOOK.equalsIgnoreCase(ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getRewarded_ad_provider()))
            loadFacebookAd();
        else
            loadAdmobAd();
    }

    private void onLoaded() {
        loading = false;
        // The ad stays loaded until showAd, so a preload that finishes with nobody waiting is
        // shown at once by the next show call.
        loaded = true;
        if (waiting) {
            waiting = false;
            handler.removeCallbacks(loadTimePassed);
            listener.onAdLoaded();
            showAd();
        }
    }

    private void onNotLoaded() {
        loading = false;
        if (waiting) {
            waiting = false;
            handler.removeCallbacks(loadTimePassed);
            // Without a waiting show, a failed preload is dropped silently and the next show
            // retries through loadAd.
            listener.onAdNotLoaded();
        }
    }

    private void showAd() {
        // Cleared before showing so the close callback's loadAd is not blocked. facebookAd is
        // non-null exactly when the last load went through the Facebook path, because loadAdmobAd
        // nulls it.
        loaded = false;
        if (facebookAd != null)
            facebookAd.show();
        else
            admobAd.show();
    }

    private void loadAdmobAd() {
        facebookAd = null;
        admobAd = MobileAds.getRewardedVideoAdInstance(context);
        admobAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                onLoaded();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                Logger.log("myads", "error on loading admob rewarded ad " + errorCode);
                onNotLoaded();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                unlockRewardTemplate();
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Requests the next ad as soon as the user leaves this one, before another show is
                // asked for.
                loadAd();
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoCompleted() {
            }
        });
        admobAd.loadAd(ColoringApplication.getINSTANCE().getString(R.string.rewarded_ad_id), new AdRequest.Builder().build());
    }

    private void loadFacebookAd() {
        final com.facebook.ads.RewardedVideoAd ad = new com.facebook.ads.RewardedVideoAd(context, ColoringApplication.getINSTANCE().getString(R.string.facebook_rewarded_ad_id));
        facebookAd = ad;
        ad.setAdListener(new com.facebook.ads.RewardedVideoAdListener() {
            @Override
            public void onAdLoaded(Ad loadedAd) {
                onLoaded();
            }

            @Override
            public void onError(Ad errorAd, AdError adError) {
                Logger.log("myads", "error on loading facebook rewarded ad");
                onNotLoaded();
            }

            @Override
            public void onRewardedVideoCompleted() {
                unlockRewardTemplate();
            }

            @Override
            public void onRewardedVideoClosed() {
                // Each Facebook ad object is used once: it is destroyed on close, and loadAd
                // builds a new one.
                ad.destroy();
                loadAd();
            }

            @Override
            public void onAdClicked(Ad clickedAd) {
            }

            @Override
            public void onLoggingImpression(Ad shownAd) {
            }
        });
        ad.loadAd();
    }

    /**
     * Asks the server to make the stored reward template free for this device, then posts the
     * returned template so lists drop its crown, and opens it for painting.
     */
    private void unlockRewardTemplate() {
        Template template = ColoringApplication.getINSTANCE().getAresPreferences().getRewardTemplate();
        ArrayMap<String, String> body = new ArrayMap<>();
        // The id is sent as text, so template id 42 goes as "42" under template_id.
        body.put("template_id", String.valueOf(template.getId()));
        RetrofitFactory.getINSTANCE().getHttpService().getMakeFree(body).enqueue(new Callback<ArrayMap<String, Template>>() {
            @Override
            public void onResponse(Call<ArrayMap<String, Template>> call, Response<ArrayMap<String, Template>> response) {
                // Only the first entry of the returned map is used; an empty or failed response
                // neither posts nor opens anything.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    Template freeTemplate = response.body().valueAt(0);
                    // Posted before the paint screen opens; the cast below needs the context last
                    // passed to startLoading or show to be a MainActivity.
                    EventBus.getDefault().post(freeTemplate);
                    ((MainActivity) context).startPaintActivity(freeTemplate, "template", true);
                }
            }

            @Override
            public void onFailure(Call<ArrayMap<String, Template>> call, Throwable t) {
                // A network failure is only logged, and the unlock is not retried.
                Logger.log("makefree request failed");
            }
        });
    }
}
