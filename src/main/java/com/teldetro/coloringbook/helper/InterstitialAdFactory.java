/*
 * Keeps a list of preloaded AdMob interstitial ads inside one lazily created shared instance and
 * hands them out one at a time. No loading happens and no ad is returned when closeAds is true,
 * that is when Utils.isFreeUser() returns false or a close flag in the stored meta is set. The ad
 * listener appends each loaded ad to the list. getInterstitialAd takes the oldest ad, or starts a
 * load and returns null when the list is empty. Closing an ad starts the AdCountDownTimer
 * countdown and loads the next one.
 */
package com.teldetro.coloringbook.helper;

import android.os.Bundle;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.model.Meta;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAdFactory {

    private static InterstitialAdFactory instance;
    private List<Object> interstitialAds;
    private static final String FACEBOOK = "facebook";
    private static final String ADMOB = "admob";
    private String adProvider;

    /**
     * Creates the instance on first call without synchronization, so that first call needs the
     * stored meta to be available.
     */
    public static InterstitialAdFactory getInstance(){
        if (instance == null){
            instance = new InterstitialAdFactory();
        }
        return instance;
    }

    public InterstitialAdFactory(){
        // Throws if the meta or its provider string is null, because toLowerCase is called on it.
        adProvider = ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getInterstitial_ad_provider().toLowerCase();
        interstitialAds = new ArrayList<>();
    }

    void startLoading(){
        if (closeAds()){
            return;
        }else {
            loadAd();
        }
    }

    private void loadAd(){
        loadAdmobInterstitialAd();
    }

    private boolean closeAds(){
        Meta meta = ColoringApplication.getINSTANCE().getAresPreferences().getMeta();
        // With no stored meta, ads are allowed.
        if (meta == null){
            return false;
        }
        return !Utils.isFreeUser() || ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getClose_ads() || ColoringApplication.getINSTANCE().getAresPreferences().getMeta().isClose_interstitial_ads();
    }



    private void loadAdmobInterstitialAd(){
        // Each call builds a new ad object and listener on the application context.
        final InterstitialAd interstitialAd = new InterstitialAd(ColoringApplication.getINSTANCE());
        interstitialAd.setAdUnitId(ColoringApplication.getINSTANCE().getString(R.string.interstitial_ad_id));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("6B403BE225799E7E7297A248162B143D")
                .addTestDevice("26F57280C46B54481D8EE81ACBFCF47A").build();
        interstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {

                FirebaseAnalytics.getInstance(ColoringApplication.getINSTANCE()).logEvent("adm_int_ad_loaded",null);
                // The list grows by one only when a load succeeds.
                interstitialAds.add(interstitialAd);
                Logger.log("ad loaded from main");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Bundle bundle = new Bundle();
                bundle.putString("adm_int_ad_error_code", "error code "+errorCode);
                FirebaseAnalytics.getInstance(ColoringApplication.getINSTANCE()).logEvent("adm_int_ad_error",bundle);
                Logger.log("myads" , "error on loading admob intersititial ad");
            }

            @Override
            public void onAdClosed() {
                Logger.log("myads" , "closed last ads admob interstitial ad");
                AdCountDownTimer.getInstance().startCountDown();
                // Reloading after each close keeps an ad ready for the next request.
                loadAd();
            }

            @Override
            public void onAdImpression() {
                FirebaseAnalytics.getInstance(ColoringApplication.getINSTANCE()).logEvent("adm_int_ad_impression",null);
            }

            @Override
            public void onAdOpened() {
                FirebaseAnalytics.getInstance(ColoringApplication.getINSTANCE()).logEvent("adm_int_ad_displayed",null);
            }
        });
        interstitialAd.loadAd(adRequest);
    }

    private void loadFacebookInterstitialAd(){
        final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(ColoringApplication.getINSTANCE(),ColoringApplication.getINSTANCE().getString(R.string.facebook_interstitial_ad_id));
        interstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAds.add(ad);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                loadAdmobInterstitialAd();
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Returns Object, so callers must cast it. For example, with a list of [a, b] this returns a
     * and leaves [b]. It returns null when ads are closed or the list is empty.
     */
    public Object getInterstitialAd(){
        if (closeAds()){
            return null;
        }
        if (interstitialAds == null || interstitialAds.isEmpty()){
            loadAd();
            Logger.log("ads to be null -> load and return");
            return null;
        }else {
            Object ad = interstitialAds.get(0);
            interstitialAds.remove(0);
            return ad;
        }
    }
}
