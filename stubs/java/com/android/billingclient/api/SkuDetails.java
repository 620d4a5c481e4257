// Stand-in for Play Billing 1.x SkuDetails: read from its JSON (only the JSON is kept, so Gson can store it).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String originalJson;

    public SkuDetails(String originalJson) throws JSONException {
        new JSONObject(originalJson);
        this.originalJson = originalJson;
    }

    private JSONObject json() {
        try {
            return new JSONObject(originalJson);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getSku() {
        return json().optString("productId");
    }

    public String getPrice() {
        return json().optString("price");
    }

    public long getPriceAmountMicros() {
        return json().optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return json().optString("price_currency_code");
    }
}
