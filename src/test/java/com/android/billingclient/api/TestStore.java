package com.android.billingclient.api;

/** Test-only access to the billing stand-in's store: a paid user's purchase, and clearing it again. */
public final class TestStore {

    public static void buy(String sku, String token) throws Exception {
        BillingClient.testPurchases.add(new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\"}", ""));
    }

    public static void clear() {
        BillingClient.testPurchases.clear();
    }
}
