/*
 * Wraps the Play Billing client for subscription products and sends every purchase it sees to the
 * app's server to be validated. initClient must run first: it builds the client with this object
 * as the purchase listener, and it hands the client to the callback only when setup returns OK.
 * The other methods use the client field that initClient sets. Purchases reach
 * sendSubscriptionTokenToServer either from a finished billing flow, as a new purchase, or from
 * the purchase history, as a restore. The server's answer updates the stored premium flag and
 * expiration date, and progress is announced as plain strings on the default EventBus.
 */
package com.teldetro.coloringbook.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.connection.RetrofitFactory;
import com.teldetro.coloringbook.model.Data;
import com.teldetro.coloringbook.model.Meta;
import com.teldetro.coloringbook.model.Product;
import com.teldetro.coloringbook.model.Receipt;
import com.teldetro.coloringbook.model.ReceiptValidation;
import com.teldetro.coloringbook.view.activity.LandingActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InAppPurchaseHelper implements PurchasesUpdatedListener {

    /**
     * Receives billing results and is set by initClient. The listeners below call it, so using
     * them before initClient would dereference null.
     */
    private BillingClientCallback aresGenericInterface;
    private BillingClient billingClient;
    /**
     * Holds the Activity passed to the last startPurchaseFlow. After a premium validation, if it
     * is a LandingActivity, that screen is finished and the billing connection is ended. It stays
     * null when only restores have run.
     */
    private Context context;

    public void initClient(BillingClientCallback aresGenericInterface) {
        this.aresGenericInterface = aresGenericInterface;
        // setListener(this) sends results of launched billing flows to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(ColoringApplication.getINSTANCE())
                .setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@BillingClient.BillingResponse int billingResponseCode) {
                // A non-OK setup code is ignored, so the callback never receives the client. A
                // disconnect is also ignored and no reconnect is attempted.
                if (billingResponseCode == BillingClient.BillingResponse.OK) {
                    aresGenericInterface.onBillingClientInitialised(billingClient);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Needs initClient first, and the code must be a subscription SKU because the type is fixed to
     * SUBS. The result arrives later in onPurchasesUpdated.
     */
    public void startPurchaseFlow(String productCode , Activity context){
        this.context = context;
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder()
                .setSku(productCode)
                .setType(BillingClient.SkuType.SUBS);
        billingClient.launchBillingFlow(context,builder.build());
    }

    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
        Logger.log("subscription updated" , "onPurchasesUpdated send request");
        // The purchase is validated as new: it is neither a restore nor a landing restore. Error
        // codes other than USER_CANCELED, and OK with a null list, do nothing.
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null){
            sendSubscriptionTokenToServer(purchases , false , false);
        }else if (responseCode == BillingClient.BillingResponse.USER_CANCELED){
            aresGenericInterface.onPurchaseCanceled();
        }
    }


    /**
     * get product details from google store
     */
    public void getProductsDetails() {
        // Only null is checked, so a client whose setup failed still gets past this guard.
        if (billingClient == null){
            throw new IllegalArgumentException("billing client can not be null. Ensure to call initClient() method before");
        }
        // The SKU list comes from the product codes in the stored meta, which is assumed to be
        // present.
        List<Product> products = ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getProducts();
        List<String> list = new ArrayList<>();
        for (Product product : products) {
            list.add(product.getCode());
        }
        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setSkusList(list).setType(BillingClient.SkuType.SUBS);
        billingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                // The callback fires only when at least one detail comes back. Failed or empty
                // queries produce no callback at all.
                if (responseCode == BillingClient.BillingResponse.OK && skuDetailsList != null && !skuDetailsList.isEmpty())
                    aresGenericInterface.onSkuDetails(skuDetailsList);
            }
        });

    }

    /**
     * send purchase token to server
     *
     * @param purchases receipt
     */
    private void sendSubscriptionTokenToServer(@Nullable List<Purchase> purchases, final boolean isRestore, boolean isLandingRestore) {
        // All purchases in the list are packed into one receipt: a JSON array of each purchase's
        // original JSON, UTF-8 encoded and then Base64 encoded.
        Receipt receipt = new Receipt();
        receipt.setPlatform("Android");
        JSONArray receiptsArray = new JSONArray();
        // If parsing or encoding throws, bytes keeps this empty array and the request is still
        // sent with the receipt code built from it.
        byte [] bytes = new byte[0];
        try {
            for (Purchase purchase : purchases) {
                receiptsArray.put(new JSONObject(purchase.getOriginalJson()));
            }
            bytes = receiptsArray.toString().getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // NO_WRAP keeps the Base64 text on one line with no newline characters.
        String base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
        receipt.setReceipt_code(base64);

        String token = "Bearer " + ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getApi_token();
        // The loading indicator shown here is hidden at the end of onResponse or in onFailure.
        EventBus.getDefault().post("show_loading");
        RetrofitFactory.getINSTANCE()
                .getSslService()
                .sendSubscriptionReceipt(receipt, token)
                .enqueue(new Callback<ReceiptValidation>() {
                    @Override
                    public void onResponse(Call<ReceiptValidation> call, Response<ReceiptValidation> response) {
                        if (response.isSuccessful()) {
                            // A successful response is assumed to carry a body.
                            if (response.body().isIs_premium()) {
                                Logger.log("subscriptionServer" , "sendSubscriptionTokenToServer request send");
                                // The live event fires only on the change from non-premium (0) to
                                // premium, so repeated validations of an already premium user do
                                // not fire it again.
                                if (ColoringApplication.getINSTANCE().getAresPreferences().getData().getIs_premium() == 0) {
                                    ColoringApplication.getINSTANCE().getLiveEvent().setValue("");
                                }
                                Data data = ColoringApplication.getINSTANCE().getAresPreferences().getData();
                                data.setIs_premium(1);
                                ColoringApplication.getINSTANCE().getAresPreferences().setDataObject(data);
                                Meta meta = ColoringApplication.getINSTANCE().getAresPreferences().getMeta();
                                meta.setCurrent_subscription_expiration_date(response.body().getExpiration_date());
                                ColoringApplication.getINSTANCE().getAresPreferences().setMetaObject(meta);
                                // For a restore the callback fires at once. For a new purchase it
                                // fires only after logPurchaseToFacebook finds the SKU details,
                                // and not at all if that lookup fails.
                                if (isRestore) {
                                    aresGenericInterface.onPurchase(isRestore);
                                } else {
                                    logPurchaseToFacebook(purchases.get(0) , isRestore);
                                }
                                // context is set only by startPurchaseFlow. After the billing
                                // connection ends here, this helper needs a new initClient before
                                // it can make more billing calls.
                                if (context instanceof LandingActivity){
                                    ((LandingActivity)context).finish();
                                    destroyBillingClient();
                                }
                                if (isLandingRestore){
                                    EventBus.getDefault().post("restore_ok");
                                }
                            } else {
                                // When the server reports no premium, a landing restore is told
                                // "restore_no", but the callback still fires.
                                if (isLandingRestore){
                                    EventBus.getDefault().post("restore_no");
                                }
                                aresGenericInterface.onPurchase(isRestore);
                            }
                        } else {
                            // A non-2xx response calls the callback and posts no restore event.
                            aresGenericInterface.onPurchase(isRestore);
                        }
                        EventBus.getDefault().post("hide_loading");
                    }

                    @Override
                    public void onFailure(Call<ReceiptValidation> call, Throwable t) {
                        // A network failure does not call the callback, and "restore_no" is posted
                        // whether or not this was a landing restore.
                        EventBus.getDefault().post("hide_loading");
                        EventBus.getDefault().post("restore_no");
                    }
                });
    }









    /**
     * log purchase event to facebook and to firebase analytics
     */
    private void logPurchaseToFacebook(Purchase purchase , final boolean isRestore){
        // Only the first purchase's SKU is looked up, because the caller passes purchases.get(0).
        List<String> list = new ArrayList<>();
        list.add(purchase.getSku());
        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setSkusList(list).setType(BillingClient.SkuType.SUBS);
        billingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                if (responseCode == BillingClient.BillingResponse.OK && skuDetailsList != null && !skuDetailsList.isEmpty()){
                    AppEventsLogger logger = AppEventsLogger.newLogger(ColoringApplication.getINSTANCE());
                    SkuDetails details = skuDetailsList.get(0);

                    Currency currency = Currency.getInstance(details.getPriceCurrencyCode());
                    // price is given in micros; keep the fractional part
                    logger.logPurchase(BigDecimal.valueOf(details.getPriceAmountMicros(), 6), currency);

                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID , details.getSku());
                    // Micros are divided by one million: 4,990,000 micros gives 4.99 here, and
                    // BigDecimal.valueOf(4990000, 6) gives 4.990000 above.
                    bundle.putDouble(FirebaseAnalytics.Param.VALUE , details.getPriceAmountMicros() / 1000000d);
                    bundle.putString(FirebaseAnalytics.Param.CURRENCY, details.getPriceCurrencyCode());
                    FirebaseAnalytics.getInstance(ColoringApplication.getINSTANCE()).logEvent("in_app_purchase_android", bundle);
                    // The purchase callback is reached only when the details lookup succeeds.
                    aresGenericInterface.onPurchase(isRestore);
                }
            }
        });
    }

    /**
     * query the subscription purchase history and send it to the server for validation
     * @param isLandingRestore whether the restore was started from the landing screen
     */
    public void checkIfUserHasSubscription(boolean isLandingRestore){
        // Results are always validated as a restore. An empty or failed history tells the landing
        // page's restore that there is nothing to restore; no loading indicator was shown.
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(@BillingClient.BillingResponse int responseCode, List<Purchase> purchasesList) {
                // Every subscription purchase in the history is sent in a single request, marked
                // as a restore.
                if (responseCode == BillingClient.BillingResponse.OK && purchasesList != null && !purchasesList.isEmpty()){
                    sendSubscriptionTokenToServer(purchasesList , true , isLandingRestore);
                }else {
                    Logger.log("user has no active subs");
                    if (isLandingRestore){
                        EventBus.getDefault().post("restore_no");
                    }
                }
            }
        });
    }

    /**
     * Does nothing if initClient never ran. The field is kept after the connection ends.
     */
    public void destroyBillingClient(){
        if (billingClient != null){
            billingClient.endConnection();
        }
    }

}
