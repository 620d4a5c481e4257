/*
 * Runs the app's startup sequence and reports the outcome through a LaunchFlow listener. The
 * constructor resolves an advertising ID, either stored or fetched on a background thread. It then
 * registers the device and calls init, or calls init directly if registration already succeeded. A
 * successful init response is saved to the app preferences and may trigger a push-token upload and
 * cache or price-cache clearing. Then the deep-link chain runs: the intent URI, else deferred
 * links from Adjust, or from Facebook and then Google. Its request callbacks and timeouts end in
 * navigate, which picks the landing-page flag and calls onInitSuccess; a forced update stops
 * everything before the chain starts.
 */
package com.teldetro.coloringbook.helper;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.CountDownTimer;

import com.adjust.sdk.Adjust;
import com.facebook.applinks.AppLinkData;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.connection.BaseCallback;
import com.teldetro.coloringbook.connection.RetrofitFactory;
import com.teldetro.coloringbook.model.DeepLink;
import com.teldetro.coloringbook.model.GoogleDeepLink;
import com.teldetro.coloringbook.model.Init;
import com.teldetro.coloringbook.model.InitResponse;
import com.teldetro.coloringbook.model.Meta;
import com.teldetro.coloringbook.model.Register;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Launch {

    /**
     * Launch intent; when it carries a data URI, that URI is sent as the direct deep link and the
     * deferred-link lookups are skipped.
     */
    private Intent intent;
    /**
     * Advertising ID sent as rdid in the Google deferred-link request; it is null if the Play
     * services lookup returned no info.
     */
    private String deviceId;
    /**
     * Baseline in the same yyyy-MM-dd HH:mm:ss pattern the date checks parse. It is used when no
     * cache date, price date or Meta is stored yet, so a server date later than it triggers
     * clearing.
     */
    private static final String DEFAULT_DATE = "2016-01-04 14:53:19";

    /**
     * In a run that reaches handleInitResponse, onForceUpdate is called instead of onInitSuccess,
     * never both.
     */
    public interface LaunchFlow {

        void onForceUpdate();

        void onInitSuccess(boolean showLandingPage, DeepLink.Message deepLink);

    }

    private LaunchFlow launchFlow;
    /**
     * Stays null unless a getDeepLink response reports success; in that case navigate falls back
     * to the general landing flag.
     */
    private DeepLink.Message deepLink; // The values of this object may be changed if deep link is fetched


    /**
     * Work begins as soon as the object is built; no separate start call exists. With a stored ad
     * ID, startFlow runs on the calling thread; otherwise it runs on a background thread after the
     * ID lookup.
     */
    public Launch(LaunchFlow launchFlow, Intent intent) {
        this.launchFlow = launchFlow;
        this.intent = intent;
        getDeviceId();
    }

    /**
     * Only a successful response with a body continues to handleInitResponse. Any other outcome
     * leaves nothing in this class to continue the flow, so no LaunchFlow method is called.
     */
    private void init() {

        Trace initTrace = FirebaseHelper.getInstance().firebasePerformance("initService");

        Call call = RetrofitFactory.getINSTANCE().getSslService().init(initBody());

        ((Object[]) call.request().tag())[0] = initTrace;

        call.enqueue(new BaseCallback<InitResponse>() {

            @Override
            public void onResponseSuccess(Call<InitResponse> call, Response<InitResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    handleInitResponse(response.body());
                }
            }
        });

    }

    /**
     * The force-update branch needs both the server's force_update flag and static keys saved by
     * an earlier run. On a first run, with no static keys, the flow continues even if force_update
     * is set.
     */
    private void handleInitResponse(InitResponse initResponse) {
        if ((initResponse.getMeta().getForce_update()) && ColoringApplication.getINSTANCE().getAresPreferences().getStaticKeys() != null) {
            launchFlow.onForceUpdate();
        } else {
            checkIfNewLangFileExist(initResponse);
        }
    }


    /**
     * Persists the response first: updated static keys if sent, then the Meta and data objects.
     * The later steps read Meta back from preferences, so this order must be kept.
     */
    private void checkIfNewLangFileExist(InitResponse initResponse) {

        if(initResponse.getMeta().getUpdated_static_keys() != null) {
            ColoringApplication.getINSTANCE().getAresPreferences().updateStaticKeys(initResponse.getMeta().getUpdated_static_keys());
        }
        ColoringApplication.getINSTANCE().getAresPreferences().setMetaObject(initResponse.getMeta());
        ColoringApplication.getINSTANCE().getAresPreferences().setDataObject(initResponse.getData());

        // The sent flag is set only after a successful upload, so a failed or skipped upload is
        // retried on the next init.
        if (!ColoringApplication.getINSTANCE().getAresPreferences().hasPushTokenSent()) {
            sendPushToken();
        }

        checkCacheUpdateDate(initResponse.getMeta().getClean_cache_date());

        checkIfDeepLinkUser();

    }

    /**
     * Deletes the cache file when the server's clean-cache date is later than the recorded one.
     * Example: the recorded date parses to 1000 ms and Meta's to 2000 ms, so 1000 < 2000 deletes
     * the cache and records cleanCacheDate. The next launch with the same server date compares
     * 2000 < 2000 and keeps the cache.
     */
    private void checkCacheUpdateDate(String cleanCacheDate) {
        Meta meta = ColoringApplication.getINSTANCE().getAresPreferences().getMeta();

        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        try {

            // Reads the date from the Meta just stored by checkIfNewLangFileExist. A parse failure
            // here also skips the price check below, since both sit in the same try.
            Date cacheUpdateDate = simpleDate.parse(meta.getClean_cache_date());
            checkProductPriceUpdateDate(meta.getClean_price_cache_date());

            System.out.println(cacheUpdateDate);

            String defaultCacheDateString;

            // First run: no date is recorded yet, so DEFAULT_DATE is saved and used as the
            // baseline.
            if (ColoringApplication.getINSTANCE().getAresPreferences().getDefaultCacheDate() == null) {
                ColoringApplication.getINSTANCE().getAresPreferences().setDefaultCacheDate(DEFAULT_DATE);
                defaultCacheDateString = DEFAULT_DATE;
            } else {
                defaultCacheDateString = ColoringApplication.getINSTANCE().getAresPreferences().getDefaultCacheDate();
            }

            long defaultCacheTimestamp = simpleDate.parse(defaultCacheDateString).getTime();

            if (defaultCacheTimestamp < cacheUpdateDate.getTime()) {
                Utils.deleteCacheFile();
                Logger.log("deleting cache file");
                ColoringApplication.getINSTANCE().getAresPreferences().setDefaultCacheDate(cleanCacheDate);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same scheme as the cache check, applied to product prices. A later server date clears the
     * saved products and records the new date. An unparsable date only prints the stack trace and
     * leaves both unchanged.
     */
    private void checkProductPriceUpdateDate(String updateDateString) {
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        try {

            Date updateDate = simpleDate.parse(updateDateString);

            String priceUpdateDateString;

            if (ColoringApplication.getINSTANCE().getAresPreferences().getPriceUpdateDate() == null) {
                ColoringApplication.getINSTANCE().getAresPreferences().setPriceUpdateDate(DEFAULT_DATE);
                priceUpdateDateString = DEFAULT_DATE;
            } else {
                priceUpdateDateString = ColoringApplication.getINSTANCE().getAresPreferences().getPriceUpdateDate();
            }

            long priceUpdateDateTimestamp = simpleDate.parse(priceUpdateDateString).getTime();

            if (priceUpdateDateTimestamp < updateDate.getTime()) {
                Logger.log("deleting price cache");
                ColoringApplication.getINSTANCE().getAresPreferences().setProducts(null);
                ColoringApplication.getINSTANCE().getAresPreferences().setPriceUpdateDate(updateDateString);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * The installation date is written before the request, so it is rewritten on each attempt
     * until registration succeeds. Only HTTP 200 or 204 sets the registered flag, so later
     * launches go straight to init, and then chains into init. Any other status ends the flow with
     * no LaunchFlow call.
     */
    private void register() {
        FirebaseHelper.getInstance().firebaseUserProperty("Standart","premium_or_standart");
        ColoringApplication.getINSTANCE().getAresPreferences().setInstallationDate(new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date()));

        Trace registerTrace = FirebaseHelper.getInstance().firebasePerformance("registerService");

        Call<Object> registerCall = RetrofitFactory.getINSTANCE().getSslService().register(registerBody());

        ((Object[]) registerCall.request().tag())[0] = registerTrace;

        registerCall.enqueue(new BaseCallback<Object>() {

            @Override
            public void onResponseSuccess(Call<Object> call, Response<Object> response) {

                if (response.code() == 204 || response.code() == 200){
                    ColoringApplication.getINSTANCE().getAresPreferences().setHasUserBeenRegistered(true);
                    init();
                }

            }
        });

    }

    /**
     * The token lookup is asynchronous. The body is filled and sent only inside the success
     * listener, so nothing is sent if the lookup fails.
     */
    private void sendPushToken() {
        final Map<String, String> body = new HashMap<>();

        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                body.put("push_token", instanceIdResult.getToken());
                Logger.log("push token= " + body.get("push_token"));
                sendPushTokenRequest(body);
            }
        });

    }

    /**
     * Skips the upload when no Meta or no api_token is stored; the sent flag then stays false and
     * the next init tries again.
     */
    private void sendPushTokenRequest(final Map<String, String> pushToken) {

        if (ColoringApplication.getINSTANCE().getAresPreferences().getMeta() == null)
            return;

        if (ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getApi_token() == null)
            return;

        Call<Object> pushTokenCall = RetrofitFactory.getINSTANCE().getHttpService().sendPushToken(pushToken);
        pushTokenCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                if (response.isSuccessful()) {
                    ColoringApplication.getINSTANCE().getAresPreferences().setHasPushTokenSent(true);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the init payload from stored values. Before the first init no Meta exists, so
     * lang_file_updated_date falls back to DEFAULT_DATE.
     */
    private Init initBody() {

        Init init = new Init();
        init.setDevice_id(ColoringApplication.getINSTANCE().getAresPreferences().getAdId());
        init.setSecret(ColoringApplication.getINSTANCE().getAresPreferences().getSecret());
        init.setApp_platform(Utils.appPlatform());
        init.setApp_version(Utils.appVersion());
        init.setTime_zone(Utils.timeZone());
        init.setLang_file_updated_date((ColoringApplication.getINSTANCE().getAresPreferences().getMeta() == null) ? DEFAULT_DATE : ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getLang_file_updated_date());

        return init;
    }

    /**
     * Unlike initBody, the secret here comes from Utils.secret() rather than from stored
     * preferences.
     */
    private Register registerBody() {

        Register register = new Register();
        register.setDevice_id(ColoringApplication.getINSTANCE().getAresPreferences().getAdId());
        register.setApp_platform(Utils.appPlatform());
        register.setSecret(Utils.secret());
        register.setCountry_code(Utils.countryCode());
        register.setLanguage_code(Utils.languageCode());
        register.setMobile_network_code(Utils.mobileNetworkCode());
        register.setMobile_country_code(Utils.mobileCountryCode());
        register.setService_security_code(Utils.systemSecurityCode());
        register.setTime_zone(Utils.timeZone());

        return register ;
    }


    /**
     * Reuses a stored ad ID; otherwise AdvertisingIdClient, whose lookup blocks, is queried on a
     * background thread. The result, null included, is stored before startFlow runs. If the lookup
     * throws, only a log line is written and the flow does not start.
     */
    private void getDeviceId(){

        if (ColoringApplication.getINSTANCE().getAresPreferences().getAdId() != null){
            deviceId = ColoringApplication.getINSTANCE().getAresPreferences().getAdId();
            startFlow();
            return;
        }

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                try {

                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(ColoringApplication.getINSTANCE());
                    deviceId = adInfo != null ? adInfo.getId() : null;

                    ColoringApplication.getINSTANCE().getAresPreferences().setAdId(deviceId);

                    Logger.log("ad id= " + deviceId);
                    startFlow();

                } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                    Logger.log("Ad id al\u0131namad\u0131!");
                }
            }

        });
    }


    /**
     * Both branches reach init, since register calls init once registration succeeds.
     */
    private void startFlow() {

        if (ColoringApplication.getINSTANCE().getAresPreferences().hasUserBeenRegistered())
            init();
        else
            register();

    }

    /**
     * A deep link counts only when a response set one and its value is not "DEFAULT". For example,
     * "DEFAULT" uses show_landing_page_at_startup. Any other value shows the landing page when the
     * deep-link setting is nonzero. A stored Meta is required here.
     */
    private void navigate() {

        ColoringPreferences preferences = ColoringApplication.getINSTANCE().getAresPreferences();

        boolean isLandingShow;

        if (deepLink != null && deepLink.getDeeplink() != null && !"DEFAULT".equals(deepLink.getDeeplink())) {
            isLandingShow = preferences.getMeta().getShow_landing_page_at_startup_for_deeplink() != 0;
        } else {
            isLandingShow = preferences.getMeta().isShow_landing_page_at_startup();
        }

        launchFlow.onInitSuccess(isLandingShow, deepLink);
    }

    /**
     * A URI in the launch intent is resolved directly, and the deferred-link providers are not
     * consulted.
     */
    private void checkIfDeepLinkUser() {

        if (intent.getData() != null) {
            Logger.log("deep link exist. no need to fetch deferred link data");
            Map<String, String> requestBody = new HashMap<>();
            requestBody.put("deeplink", intent.getData().toString());
            getDeepLink(requestBody);
        } else {
            Logger.log("no deep link. fetching deferred link data");
            checkDeferredDeepLink();
        }

    }

    /**
     * Adjust is used when Meta enables it. Otherwise Facebook's deferred app link is tried and,
     * when that returns null, Google's.
     */
    private void checkDeferredDeepLink() {

        if (ColoringApplication.getINSTANCE().getAresPreferences().getMeta().isAdjust_enabled()) {
            Logger.log("checking deferred deepLink from adjust");
            initAdjust();
        } else {
            AppLinkData.fetchDeferredAppLinkData(ColoringApplication.getINSTANCE(), new AppLinkData.CompletionHandler() {

                @Override
                public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {

                    if (appLinkData == null) {

                        Logger.log("no deferred facebook deep link exist. Checking google...");
                        checkGoogleDeepLink();
                    } else {
                        Map<String, String> requestBody = new HashMap<>();
                        requestBody.put("deeplink", appLinkData.getTargetUri().toString());
                        getDeepLink(requestBody);
                        Logger.log("deferred deep link exist. " + appLinkData.getTargetUri().toString());
                    }

                }
            });
        }

    }

    /**
     * With synchronization off, the Adjust service starts and navigation happens at once.
     * Otherwise attribution is polled every 500 ms for up to 10 s, about 20 ticks.
     */
    private void initAdjust() {

        if (!ColoringApplication.getINSTANCE().getAresPreferences().getMeta().isAdjust_syncronization_enabled()) {
            Logger.log("adjust syncronization is off. Starting default landing. Starting adjust service");
            startAdjustService();
            navigate();
            return;
        }

        new CountDownTimer(10000, 500) {

            // Set on the first tick that sees attribution, so later ticks and onFinish do nothing
            // further; getDeepLink then makes the navigate call.
            boolean hasResponseReceived;

            public void onTick(long millisUntilFinished) {

                Logger.log("adjust attribution", new Gson().toJson(Adjust.getAttribution()));

                // This is the only path that sends the Adjust ID and requests a deep link with the
                // attribution JSON; the Adjust service is not started here.
                if (!hasResponseReceived && Adjust.getAttribution() != null) {
                    sendAdjustAdId();
                    hasResponseReceived = true;
                    Map<String, String> requestBody = new HashMap<>();
                    requestBody.put("adjust_attributes", new Gson().toJson(Adjust.getAttribution()));
                    getDeepLink(requestBody);
                }

            }

            public void onFinish() {
                Logger.log("count down finished");
                // Timeout without attribution: starts the Adjust service, then navigates with no
                // deep link.
                if (!hasResponseReceived) {
                    startAdjustService();
                    navigate();
                }

            }
        }.start();
    }

    private void startAdjustService() {
        Intent adjustService = new Intent(ColoringApplication.getINSTANCE(), AdjustService.class);
        ColoringApplication.getINSTANCE().startService(adjustService);
    }

    /**
     * Skips the upload when the current Adjust ID equals the one the server already accepted.
     */
    private void sendAdjustAdId() {

        String sentAdjustId = ColoringApplication.getINSTANCE().getAresPreferences().getAdjustId();

        if (Adjust.getAdid() != null && Adjust.getAdid().equals(sentAdjustId))
            return;

        Map<String, String> adjustBody = new HashMap<>();
        adjustBody.put("adjust_adid", Adjust.getAdid());
        RetrofitFactory.getINSTANCE().getHttpService().sendAdjustId(adjustBody).enqueue(new Callback<Object>() {

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                setAdjustId(response);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }

    /**
     * On HTTP success, records Adjust.getAdid() as read when the response arrives. A failed upload
     * leaves the old value, so the next check sends again.
     */
    private void setAdjustId(Response<Object> response) {
        if (response.isSuccessful()) {
            ColoringApplication.getINSTANCE().getAresPreferences().setAdjustId(Adjust.getAdid());
        }
    }

    /**
     * Asks Google's conversion endpoint for ad events tied to this advertising ID, passing Meta's
     * client IP and a user agent. Non-empty events go to getDeepLink as JSON; an empty list, an
     * unsuccessful response or a network failure navigates with no deep link. An exception while
     * building or enqueuing the request is only printed, and navigate is not called.
     */
    private void checkGoogleDeepLink() {

        try {

            Map<String, String> googleDeepLinkBody = new HashMap<>();
            googleDeepLinkBody.put("dev_token", ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getGoogle_dev_token());
            googleDeepLinkBody.put("link_id", ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getGoogle_link_id());
            googleDeepLinkBody.put("app_event_type", "first_open");
            googleDeepLinkBody.put("rdid", deviceId);
            googleDeepLinkBody.put("id_type", "advertisingid");
            googleDeepLinkBody.put("lat", "0");
            googleDeepLinkBody.put("app_version", Utils.appVersion());
            googleDeepLinkBody.put("os_version", Utils.osVersion());
            googleDeepLinkBody.put("sdk_version", Utils.appVersion());
            googleDeepLinkBody.put("timestamp", ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getTimestamp());

            RetrofitFactory.getINSTANCE().getHttpService().googleDeepLink("https://www.googleadservices.com/pagead/conversion/app/1.0", googleDeepLinkBody,
                    ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getClient_ip(), Utils.userAgent()).enqueue(new Callback<GoogleDeepLink>() {
                @Override
                public void onResponse(Call<GoogleDeepLink> call, Response<GoogleDeepLink> response) {

                    if (response.isSuccessful() && response.body() != null) {

                        if (!response.body().getAd_events().isEmpty()) {
                            String googleAdEvents = new Gson().toJson(response.body().getAd_events());
                            Map<String, String> requestBody = new HashMap<>();
                            requestBody.put("google_ad_events", googleAdEvents);
                            getDeepLink(requestBody);
                        } else {
                            Logger.log("no google deep link exist. starting normally");
                            navigate();
                        }


                    } else {
                        Logger.log("api response not success. starting normally");
                        navigate();
                    }
                }

                @Override
                public void onFailure(Call<GoogleDeepLink> call, Throwable t) {
                    Logger.log("failure on google deepLink request. starting normally");
                    navigate();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Resolves any of the deep-link bodies (deeplink, adjust_attributes or google_ad_events) on
     * the server. It navigates in every callback: on success, on an unsuccessful body and on
     * network failure.
     */
    private void getDeepLink(Map<String, String> deepLinkBody) {

        Logger.log("deepLink exist. " + deepLinkBody.get("deeplink") + " making api req...");

        RetrofitFactory.getINSTANCE().getHttpService().deepLink(deepLinkBody).enqueue(new Callback<DeepLink>() {
            @Override
            public void onResponse(Call<DeepLink> call, Response<DeepLink> response) {

                if (response.body() != null && response.body().isSuccess()) {
                    // The deep link's ad interval and close flags overwrite the stored Meta's, and
                    // the merged Meta is saved back so later preference reads return them.
                    deepLink = response.body().getMessage();

                    Meta meta = ColoringApplication.getINSTANCE().getAresPreferences().getMeta();
                    meta.setAndroid_ad_interval(deepLink.getAndroid_ad_interval());
                    meta.setClose_interstitial_ads(deepLink.isClose_interstitial_ads());
                    meta.setClose_native_ads(deepLink.isClose_native_ads());
                    meta.setClose_rewarded_ads(deepLink.isClose_rewarded_ads());

                    ColoringApplication.getINSTANCE().getAresPreferences().setMetaObject(meta);

                    // Interstitial preloading starts here only when the deep link leaves
                    // interstitials open.
                    if (!deepLink.isClose_interstitial_ads())
                        InterstitialAdFactory.getInstance().startLoading();

                    Logger.log("deep link api response success. showing static keys with " + deepLink.getDeeplink());

                } else {
                    Logger.log("deep link api response failure. showing static keys with DEFAULT ");
                }

                navigate();

            }

            @Override
            public void onFailure(Call<DeepLink> call, Throwable t) {
                Logger.log("getdeeplink api failed. showing static keys with DEFAULT ");
                navigate();
            }
        });
    }

}
