/*
 * Billing callback whose methods all do nothing, so a subclass overrides only the events it needs.
 */
package com.teldetro.coloringbook.helper;

public class BillingClientCallback {

    public void onPurchase(boolean isPurchase) {

    }


    public void onPurchaseCanceled() {

    }


    public void onSkuDetails(Object obj) {

    }

    public void onBillingClientInitialised(Object billingClient) {

    }
}
