/*
 * Shows one native ad slot inside a RecyclerView list, loading from Facebook Audience Network or
 * AdMob according to a provider name read from app preferences. loadAd picks the provider, and a
 * Facebook error falls back to AdMob. Either success reaches notifyUI, which hides the loading
 * view and fills whichever of two layouts matches the ad's class. Every loaded ad is recorded with
 * NativeAdFactory. A loaded AdMob ad is also written into the list the adapter shares, so a later
 * bind of that position shows it without a new request. In category detail lists, requestCount and
 * maxRequestCount stop further requests from one holder.
 */
package com.teldetro.coloringbook.view.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.helper.Logger;
import com.teldetro.coloringbook.helper.NativeAdFactory;
import com.teldetro.coloringbook.model.AdObject;

import java.util.ArrayList;
import java.util.List;

class AdViewHolder extends BaseViewHolder {
    private static final String FACEBOOK = "facebook";
    private static final String ADMOB = "admob";
    private AdapterType adapterType;
    /**
     * Per-holder counter. It rises before each Facebook request, and after each AdMob load that
     * arrives while the holder is bound in CATEGORY_DETAIL mode. It belongs to the holder, not the
     * position, so it carries over when the holder is recycled to another slot.
     */
    private int requestCount = 0;
    /**
     * With a limit of 2 in CATEGORY_DETAIL, a Facebook request at count 2 returns early. At count
     * 1, a Facebook error still falls through to AdMob, since 1 >= 2 is false.
     */
    private int maxRequestCount = 2;
    private List<Object> templates;
    private View adView;
    /**
     * Position captured when loadAd runs and used only in log messages; the callbacks re-read
     * getAdapterPosition to find where the holder is now.
     */
    private int adapterPosition;

    /**
     * templates is the list field of the adapter that creates this holder. This holder writes
     * loaded AdMob ads into it by position.
     */
    AdViewHolder(View adView, AdapterType adapterType, List<Object> templates) {
        super(adView);
        this.adapterType = adapterType;
        this.adView = adView;
        this.templates = templates;
    }

    void loadAd() {
        adapterPosition = getAdapterPosition();
        Logger.log("myads", "load ad called for position " + adapterPosition);
        // The name is lowercased before comparing, so "Facebook" or "ADMOB" also match. Any other
        // value requests nothing, and the loading view stays visible because only notifyUI hides
        // it.
        String providerName = ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getNative_ad_provider().toLowerCase();
        if (providerName.equals(FACEBOOK)) {
            loadFacebookNativeAd();
        } else if (providerName.equals(ADMOB)) {
            loadAdmobNativeAd();
        }
    }

    /**
     * The loading view is hidden for any argument. Objects that are neither ad class leave both
     * layouts untouched.
     */
    void notifyUI(Object ad) {
        adView.findViewById(R.id.loading).setVisibility(View.GONE);
        if (ad instanceof NativeAd) {
            populateFacebookNativeAdView((NativeAd) ad);
        } else if (ad instanceof UnifiedNativeAd) {
            populateAdmobNativeAdView((UnifiedNativeAd) ad);
        }
    }

    private void populateAdmobNativeAdView(UnifiedNativeAd unifiedNativeAd) {
        // Both layouts live in the same inflated view; one is shown and the other hidden, so a
        // recycled holder switches cleanly between providers.
        UnifiedNativeAdView unifiedNativeAdView = adView.findViewById(R.id.googleAdLayout);
        CardView fbAdLayout = adView.findViewById(R.id.fbAdLayout);

        TextView headline = adView.findViewById(R.id.contentad_headline);
        ImageView image = adView.findViewById(R.id.adImage);

        unifiedNativeAdView.setVisibility(View.VISIBLE);
        fbAdLayout.setVisibility(View.GONE);

        // The headline and image views are assigned before setNativeAd at the end, so the ad is
        // attached once its asset views and content are in place.
        unifiedNativeAdView.setHeadlineView(headline);
        unifiedNativeAdView.setImageView(image);

        headline.setText(unifiedNativeAd.getHeadline());
        Logger.log("myads", "ad body for position for " + adapterPosition + " " + unifiedNativeAd.getBody());

        List<com.google.android.gms.ads.formats.NativeAd.Image> images = unifiedNativeAd.getImages();
        // With no images the image view is hidden and the headline text size is set to 16; a
        // recycled holder gets both back for an ad with images.
        if (images.size() > 0) {
            image.setVisibility(View.VISIBLE);
            headline.setTextSize(12);
            image.setImageDrawable(images.get(0).getDrawable());
        } else {
            image.setVisibility(View.GONE);
            headline.setTextSize(16);
        }

        unifiedNativeAdView.setNativeAd(unifiedNativeAd);
        Logger.log("myads", "reklam veren: " + unifiedNativeAd.getMediationAdapterClassName());
    }

    private void populateFacebookNativeAdView(NativeAd nativeAd) {
        UnifiedNativeAdView unifiedNativeAdView = adView.findViewById(R.id.googleAdLayout);
        CardView fbAdLayout = adView.findViewById(R.id.fbAdLayout);
        unifiedNativeAdView.setVisibility(View.GONE);
        fbAdLayout.setVisibility(View.VISIBLE);
        // Detaches the ad from any earlier registration and empties the container, so each call
        // starts from a freshly inflated layout.
        nativeAd.unregisterView();
        NativeAdLayout adContainer = adView.findViewById(R.id.adContainer);
        adContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(adView.getContext());
        ConstraintLayout adLayout = null;
        // Both AdapterType values are handled, so adLayout is non-null when it is added below.
        switch (adapterType) {
            case CATEGORY:
                adLayout = (ConstraintLayout) inflater.inflate(R.layout.fb_ad_categories_layout, adContainer, false);
                break;
            case CATEGORY_DETAIL:
                adLayout = (ConstraintLayout) inflater.inflate(R.layout.fb_ad_category_detail_layout, adContainer, false);
                break;
        }
        adContainer.addView(adLayout);
        // Create native UI using the ad metadata.
        TextView title = adLayout.findViewById(R.id.adTitle);

        MediaView adMedia = adLayout.findViewById(R.id.adMedia);
        Button nativeAdCallToAction = adLayout.findViewById(R.id.ctaButton);
        // The call-to-action button is hidden when the ad has none, but its text is still set
        // below.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.GONE);

        TextView sponsoredLabel = adLayout.findViewById(R.id.sponsored_Label);
        MediaView adIcon = adLayout.findViewById(R.id.native_fad_icon);


        // Setting the Text
        title.setText(nativeAd.getAdvertiserName());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = adLayout.findViewById(R.id.adChoicesContainer);
        AdOptionsView adOptionsView = new AdOptionsView(adLayout.getContext(), nativeAd, adContainer);
        // Clears whatever the inflated layout placed in the AdChoices container, so the options
        // view added at index 0 is its only child.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(title);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(adMedia);
        // Register the title, CTA button and media view to listen for clicks.
        nativeAd.registerViewForInteraction(
                adContainer,
                adMedia,
                adIcon,
                clickableViews);
    }

    private void loadFacebookNativeAd() {
        // The cap applies only in CATEGORY_DETAIL; CATEGORY holders request on every call. The
        // count rises before the load, so a failed Facebook request still counts toward the limit.
        if (adapterType == AdapterType.CATEGORY_DETAIL && maxRequestCount <= requestCount) {
            return;
        }
        requestCount += 1;
        Logger.log("myads", "facebook ad request for position " + adapterPosition);
        NativeAd fbNativeAd = new NativeAd(ColoringApplication.getINSTANCE(),
                ColoringApplication.getINSTANCE().getString(R.string.facebook_native_ad_id));

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Logger.log("myads", "FacebookAd ad error at position " + adapterPosition + " " + adError.getErrorMessage());
                // Falls back to AdMob, which checks the same cap using the count already raised by
                // this Facebook request.
                loadAdmobNativeAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Logger.log("myads", "in position " + adapterPosition + " facebook ad loaded " + ad);
                // The ad is recorded with NativeAdFactory even if the holder has been unbound in
                // the meantime.
                NativeAdFactory.addAdObject(new AdObject((NativeAd) ad));
                // NO_POSITION means the holder is not bound to an item. The Facebook ad is not
                // stored in templates, so a rebind requests again.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    Logger.log("myads", "adapter position is -1");
                    return;
                }
                notifyUI(ad);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Logger.log("facebook native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Logger.log("myads", "impression on position " + adapterPosition + " facebook ad");
                // Each impression is reported with a new AdObject wrapping the same ad.
                NativeAdFactory.onAdImpression(new AdObject((NativeAd) ad));
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                Logger.log("facebook native ad finished downloading all assets.");
            }
        };

        // Set a listener to get notified on changes or when the user interact with the ad.
        fbNativeAd.setAdListener(nativeAdListener);

        // Initiate a request to load an ad.
        fbNativeAd.loadAd();
    }

    private void loadAdmobNativeAd() {
        Logger.log("myads", "admob ad request for position " + adapterPosition);
        // Same cap as the Facebook path. This path does not raise the count before loading, only
        // after a successful load below.
        if (adapterType == AdapterType.CATEGORY_DETAIL && requestCount >= maxRequestCount) {
            return;
        }

        AdLoader adLoader = new AdLoader.Builder(adView.getContext(), ColoringApplication
                .getINSTANCE().getString(R.string.native_ad_id))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        Logger.log("myads", "in position " + adapterPosition + " admob ad loaded" + unifiedNativeAd);
                        FirebaseAnalytics.getInstance(ColoringApplication.getINSTANCE()).logEvent("adm_nat_ad_loaded", null);
                        // Recorded before the position check, so ads that arrive for an unbound
                        // holder are still counted by the factory.
                        NativeAdFactory.addAdObject(new AdObject(unifiedNativeAd));
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                            Logger.log("myads", "adapter position is -1");
                            return;
                        }
                        // Only a load delivered to a bound CATEGORY_DETAIL holder raises the
                        // count.
                        if (adapterType == AdapterType.CATEGORY_DETAIL) {
                            requestCount += 1;
                        }
                        // Uses the current position, which can differ from the one captured in
                        // loadAd if items moved. Storing the ad there makes the adapter call
                        // notifyUI instead of loadAd on the next bind.
                        templates.set(getAdapterPosition(), unifiedNativeAd);
                        notifyUI(unifiedNativeAd);
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // A failure is only logged and reported to analytics. No retry is made, so
                        // the loading view stays up.
                        Logger.log("myads", "admob ad error at position " + adapterPosition);
                        FirebaseAnalytics.getInstance(ColoringApplication.getINSTANCE()).logEvent("adm_int_ad_error", null);
                    }

                    @Override
                    public void onAdImpression() {
                        Logger.log("myads", "impression on position " + adapterPosition + " admob ad ");
                        FirebaseAnalytics.getInstance(ColoringApplication.getINSTANCE()).logEvent("adm_nat_ad_impression", null);
                    }
                }).build();
        Logger.log("adloader", "created ad loader native" + adLoader);
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("26F57280C46B54481D8EE81ACBFCF47A").addTestDevice("727578711109593C19F8CBB0217DFD60").build());
    }

    /**
     * Selects which Facebook layout is inflated. Only CATEGORY_DETAIL applies the request cap.
     */
    enum AdapterType {
        CATEGORY, CATEGORY_DETAIL;
    }
}
