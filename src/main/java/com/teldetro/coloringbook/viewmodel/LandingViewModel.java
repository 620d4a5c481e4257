/*
 * Backs a deep-link landing page through data binding. Titles and button texts come from
 * static-string keys suffixed with the deep link address, and the two price texts fill those
 * strings with prices from cached billing SkuDetails. Gift calls report through giftObserver as a
 * one-entry map whose key names the outcome. declineGift and sendComment ignore their results.
 */
package com.teldetro.coloringbook.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.android.billingclient.api.SkuDetails;
import com.google.gson.JsonObject;
import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.connection.RetrofitFactory;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.model.DeepLink;
import com.teldetro.coloringbook.model.Meta;
import com.teldetro.coloringbook.model.Product;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LandingViewModel extends BaseObservable {

    public MutableLiveData<Map<String, Boolean>> giftObserver = new MutableLiveData<>();
    /**
     * Appended to the key prefixes; with address "SUMMER" the title key becomes
     * DL_LANDING_PAGE_ANDROID_A_TITLE_SUMMER.
     */
    private String deepLinkAddress;

    public LandingViewModel(String deepLinkAddress) {
        this.deepLinkAddress = deepLinkAddress;
    }

    public String premiumTitle() {
        return Utils.getStaticString("DL_LANDING_PAGE_ANDROID_A_TITLE_" + deepLinkAddress);
    }

    public String premiumDetail() {
        return Utils.getStaticString("DL_LANDING_PAGE_ANDROID_A_SUBTITLE_" + deepLinkAddress);
    }

    public String restoreLabel() {
        return Utils.getStaticString("COMMON_RESTORE_LABEL");
    }

    @Bindable
    public String getSubscriptionDetailYearly() {
        // The alias PREMIUM_YEARLY maps to a product code through Meta, and the code is matched
        // against the cached SkuDetails. The matched price replaces every {x}, e.g. "Yearly {x}"
        // with price "9.99" gives "Yearly 9.99".
        String text = Utils.getStaticString("DL_LANDING_PAGE_ANDROID_A_BUTTON2_TITLE_" + deepLinkAddress);
        String productId = findProductId("PREMIUM_YEARLY");
        String price = "";

        if (ColoringApplication.getINSTANCE().getAresPreferences().getProducts() != null) {
            for (SkuDetails details : ColoringApplication.getINSTANCE().getAresPreferences().getProducts()) {
                // No break, so if several entries share the SKU the last price wins; with no
                // match, {x} is replaced by an empty string.
                if (details.getSku().equals(productId)) {
                    price = details.getPrice();
                }
            }

            return text.replace("{x}", String.valueOf(price));
        } else {
            // Returns an empty string until product details are cached, rather than showing the
            // raw template.
            return "";
        }
    }

    /**
     * Returns the code of the first product whose alias matches, or an empty string if none does.
     */
    private String findProductId(String alias) {
        for (Product p : ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getProducts()) {
            if (p.getAlias().equals(alias)) {
                return p.getCode();
            }
        }
        return "";
    }

    @Bindable
    public String getMonthlySubscription() {
        String text = Utils.getStaticString("DL_LANDING_PAGE_ANDROID_A_BUTTON1_TITLE_" + deepLinkAddress);
        String productId = findProductId("PREMIUM_MONTHLY");
        String price = "";

        if (ColoringApplication.getINSTANCE().getAresPreferences().getProducts() != null) {
            for (SkuDetails details : ColoringApplication.getINSTANCE().getAresPreferences().getProducts()) {
                if (details.getSku().equals(productId)) {
                    price = details.getPrice();
                }
            }

            return text.replace("{x}", String.valueOf(price));
        } else {
            return "";
        }
    }

    /**
     * The ids passed must match the generated binding ids, which change when bindable getters are
     * added or renamed.
     */
    public void notifyPriceTexts() {
        // generated data binding property ids
        notifyPropertyChanged(6);
        notifyPropertyChanged(23);
    }

    public void requestGift(String deepLink) {
        Map<String, String> object = new HashMap<>();
        object.put("deeplink", deepLink);
        // Retrofit calls these on the Android main thread, which MutableLiveData.setValue
        // requires.
        RetrofitFactory.getINSTANCE().getHttpService().requestGift(object).enqueue(new Callback<Map<String, String>>() {
            @Override
            public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
                if (response.isSuccessful()) {
                    Map<String, Boolean> request = new HashMap<>();
                    // Success is signalled by the key requestGift; an HTTP error or a network
                    // failure goes to giftFailed, so observers get exactly one map per call.
                    request.put("requestGift", true);
                    giftObserver.setValue(request);
                } else {
                    giftFailed();
                }
            }

            @Override
            public void onFailure(Call<Map<String, String>> call, Throwable t) {
                giftFailed();
            }
        });

    }

    /**
     * Shared failure signal for both gift calls: a map with the single key failed.
     */
    private void giftFailed() {
        Map<String, Boolean> request = new HashMap<>();
        request.put("failed", true);
        giftObserver.setValue(request);
    }

    public void getGift(String deepLink) {
        Map<String, String> object = new HashMap<>();
        object.put("deeplink", deepLink);
        RetrofitFactory.getINSTANCE().getHttpService().getGift(deepLink).enqueue(new Callback<DeepLink>() {
            @Override
            public void onResponse(Call<DeepLink> call, Response<DeepLink> response) {
                // Needs both HTTP success and a body whose isSuccess is true; otherwise the
                // observer gets the failure map.
                if (response.isSuccessful() && response.body().isSuccess()) {

                    Meta meta = ColoringApplication.getINSTANCE().getAresPreferences().getMeta();
                    // The new expiry is written back into the stored Meta before observers are
                    // told, so screens reacting to getGift read the updated date.
                    meta.setCurrent_subscription_expiration_date(response.body().getExpire_date());
                    ColoringApplication.getINSTANCE().getAresPreferences().setMetaObject(meta);

                    Map<String, Boolean> request = new HashMap<>();
                    request.put("getGift", true);
                    giftObserver.setValue(request);
                } else {
                    giftFailed();
                }
            }

            @Override
            public void onFailure(Call<DeepLink> call, Throwable t) {
                giftFailed();
            }
        });
    }

    public void declineGift(String deepLink) {
        Map<String, String> object = new HashMap<>();
        object.put("deeplink", deepLink);
        // The outcome is ignored; neither callback touches state.
        RetrofitFactory.getINSTANCE().getHttpService().declineGift(deepLink).enqueue(new Callback<Map<String, String>>() {
            @Override
            public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
            }

            @Override
            public void onFailure(Call<Map<String, String>> call, Throwable t) {
            }
        });
    }

    public void sendComment(String text, int count) {
        // Empty feedback sends nothing; text must be non-null.
        if (text.isEmpty()) {
            return;
        }
        // The body is a JSON object with the text and star count, e.g.
        // {"feedback":"nice","count_star":5}; the response is ignored.
        JsonObject object = new JsonObject();
        object.addProperty("feedback", text);
        object.addProperty("count_star", count);
        RetrofitFactory.getINSTANCE().getHttpService().rateFeedback(object).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }
}
