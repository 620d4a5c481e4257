// Stand-in for Play Billing 1.x BillingClient: answers unpaid; only tests may add purchases (testPurchases).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Unlike Play Billing, nothing reaches the Play Store: setup always answers OK, and results come
 * only from testPurchases and a fixed price table.
 */
public class BillingClient {

    public @interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public @interface SkuType {
        String SUBS = "subs";
    }

    /** Purchases the store knows of; filled only by test code, never by the app. */
    static final List<Purchase> testPurchases = new ArrayList<>();

    /** The store's own price table: a SKU naming one of these periods costs its price. */
    private static final String[] PERIODS = {"week", "month", "year"};
    private static final long[] PRICE_MICROS = {1990000L, 4990000L, 29990000L};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> stateListener.onBillingSetupFinished(BillingResponse.OK));
    }

    public void endConnection() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * No purchase screen opens; without a matching test purchase, USER_CANCELED is reported.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        final List<Purchase> bought = new ArrayList<>();
        for (Purchase purchase : testPurchases) {
            if (purchase.getSku().equals(params.sku)) bought.add(purchase);
        }
        handler.post(() -> {
            if (bought.isEmpty()) listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
            else listener.onPurchasesUpdated(BillingResponse.OK, bought);
        });
        return BillingResponse.OK;
    }

    /**
     * Prices are made up, in USD: 'pro_monthly' holds 'month', so it costs $4.99 (4990000 micros);
     * a SKU naming no period is dropped.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            for (int i = 0; i < PERIODS.length; i++) {
                if (!sku.toLowerCase(Locale.US).contains(PERIODS[i])) continue;
                try {
                    details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.type)
                            .put("price", String.format(Locale.US, "$%.2f", PRICE_MICROS[i] / 1e6))
                            .put("price_amount_micros", PRICE_MICROS[i]).put("price_currency_code", "USD").toString()));
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
            }
        }
        handler.post(() -> responseListener.onSkuDetailsResponse(BillingResponse.OK, details));
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener historyListener) {
        final List<Purchase> history = new ArrayList<>(testPurchases);
        handler.post(() -> historyListener.onPurchaseHistoryResponse(BillingResponse.OK, history));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
