/*
 * Runs the premium offer screen. onCreate reads the "initialAd" and "deepLink" extras, builds
 * LandingViewModel with the deep-link address or "DEFAULT", and starts InAppPurchaseHelper.
 * Billing callbacks then fetch product details and store them so the view model can show prices.
 * The buttons start a purchase by product alias, restore, or close the page. EventBus delivers the
 * purchase reference and the restore results. On close, a deep link with gift days first gets the
 * rate-for-gift dialog once, whose outcome returns through giftObserver. A page opened at start-up
 * then asks MainActivity for an ad.
 */
package com.teldetro.coloringbook.view.activity;

import android.arch.lifecycle.Observer;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.databinding.ActivityLandingBinding;
import com.teldetro.coloringbook.helper.BillingClientCallback;
import com.teldetro.coloringbook.helper.ColoringPreferences;
import com.teldetro.coloringbook.helper.InAppPurchaseHelper;
import com.teldetro.coloringbook.helper.Logger;
import com.teldetro.coloringbook.helper.RateFlow;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.model.DeepLink;
import com.teldetro.coloringbook.model.FirebaseReferenceItem;
import com.teldetro.coloringbook.model.Product;
import com.teldetro.coloringbook.view.DialogHelper;
import com.teldetro.coloringbook.view.fragment.RateDialogFragment;
import com.teldetro.coloringbook.viewmodel.LandingViewModel;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Premium offer: texts and prices for the deep link (or "DEFAULT"), purchase and restore through
 * InAppPurchaseHelper, and for a deep link with gift days the rate-for-gift dialog on close.
 */
public class LandingActivity extends AppCompatActivity {

    private ActivityLandingBinding binding;
    private LandingViewModel viewModel;
    private InAppPurchaseHelper helper;
    private DeepLink.Message deepLink;
    /**
     * True only when the caller set the "initialAd" extra. Closing then posts
     * MainActivity.SHOW_AD.
     */
    private boolean initialAd;
    /**
     * Set by the first back press that shows the gift dialog, so the next back press closes the
     * page instead.
     */
    private boolean giftOffered;
    private ColoringPreferences preferences;

    private BillingClientCallback billingClientCallback = new BillingClientCallback() {
        @Override
        public void onBillingClientInitialised(Object billingClient) {
            // Product details are requested only once the billing client reports it is ready.
            helper.getProductsDetails();
        }

        @Override
        public void onSkuDetails(Object skuDetailsList) {
            // Stored so the view model reads the prices, then both price texts rebind.
            preferences.setProducts(skuDetailsList);
            viewModel.notifyPriceTexts();
        }

        @Override
        public void onPurchaseCanceled() {
            Logger.log("purchase canceled");
        }
    };

    private RateFlow rateFlow = new RateFlow() {
        @Override
        public void onNavigateGooglePlay(RateDialogFragment rateDialogFragment) {
            try {
                // The market: URI opens the store app. If no app handles it, the failure is only
                // logged and the gift is still requested.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                Logger.log(" unable to find market app");
            }
            // deepLink is not null here: the rate dialog is only created in onBackPressed after a
            // null check.
            viewModel.getGift(deepLink.getDeeplink());
        }

        @Override
        public void onRequestComment(RateDialogFragment rateDialogFragment, int rate, String comment) {
            viewModel.sendComment(comment, rate);
            // The comment and rating are sent first, then the gift is requested for the same
            // deep-link address.
            viewModel.requestGift(deepLink.getDeeplink());
        }

        @Override
        public void onDeclineGift() {
            viewModel.declineGift(deepLink.getDeeplink());
            // giftOffered is already true, so this call closes the page and skips the dialog.
            onBackPressed();
        }
    };

    private Observer<Map<String, Boolean>> giftObserver = new Observer<Map<String, Boolean>>() {
        @Override
        public void onChanged(@Nullable Map<String, Boolean> result) {
            if (result == null) return;
            // {requestGift: true} only records the request (declinegiftpayment); nothing more to show.
            if (result.containsKey("getGift")) {
                DialogHelper.showCongratsDialog(LandingActivity.this, deepLink);
            } else if (result.containsKey("failed")) {
                Toast.makeText(LandingActivity.this, Utils.getStaticString("COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION"), Toast.LENGTH_LONG).show();
            }
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.monthlyButton:
                    // The alias is matched against the products stored in meta, and that product's
                    // code starts the purchase.
                    purchase("PREMIUM_MONTHLY");
                    break;
                case R.id.yearlyButton:
                    purchase("PREMIUM_YEARLY");
                    break;
                case R.id.restore:
                    helper.checkIfUserHasSubscription(true);
                    break;
                case R.id.close:
                    onBackPressed();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_landing);
        preferences = ColoringApplication.getINSTANCE().getAresPreferences();
        // False when the extra is missing.
        initialAd = getIntent().getBooleanExtra("initialAd", false);
        // Null when the page opens without a deep link. Each later use either checks for null or
        // runs only after such a check.
        deepLink = (DeepLink.Message) getIntent().getSerializableExtra("deepLink");
        // Static keys end with the deep-link address; no deep link uses the "DEFAULT" ones.
        viewModel = new LandingViewModel(deepLink != null && deepLink.getDeeplink() != null ? deepLink.getDeeplink() : "DEFAULT");
        binding.setViewmodel(viewModel);
        // Observed with this activity as owner, so LiveData stops delivering once the activity is
        // destroyed.
        viewModel.giftObserver.observe(this, giftObserver);
        preferences.setShowLandingPage();

        Typeface typeface = Typeface.createFromAsset(getAssets(), "Chalkboard-Bold.ttf");
        binding.landingTitle.setTypeface(typeface);
        binding.monthlyButton.setTypeface(typeface);
        binding.yearlyButton.setTypeface(typeface);
        binding.monthlyButton.setOnClickListener(clickListener);
        binding.yearlyButton.setOnClickListener(clickListener);
        binding.restore.setOnClickListener(clickListener);
        binding.close.setOnClickListener(clickListener);
        // The deep link can hold the close button back for a number of seconds.
        if (deepLink != null && deepLink.getClose_delay_button() > 0) {
            // Example: a delay of 3 keeps the button invisible, still taking its layout space, for
            // 3000 ms.
            binding.close.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.close.setVisibility(View.VISIBLE);
                }
            }, deepLink.getClose_delay_button() * 1000L);
        }

        // A sticky FirebaseReferenceItem that is already posted reaches onReference during this
        // register call.
        EventBus.getDefault().register(this);
        helper = new InAppPurchaseHelper();
        // Prices arrive later through billingClientCallback. Until onSkuDetails stores them, there
        // is nothing for the price texts to read.
        helper.initClient(billingClientCallback);
    }

    private void purchase(String alias) {
        // The first product whose alias matches starts the flow. If none matches, the tap does
        // nothing.
        for (Product product : preferences.getMeta().getProducts()) {
            if (product.getAlias().equals(alias)) {
                helper.startPurchaseFlow(product.getCode(), this);
                return;
            }
        }
    }

    /**
     * The screen that opened this page posts its name sticky; it is kept as the purchase reference
     * and removed, so a later opening does not read it again.
     */
    @Subscribe(sticky = true)
    public void onReference(FirebaseReferenceItem item) {
        preferences.setPurchaseReference(item.getReference());
        EventBus.getDefault().removeStickyEvent(item);
    }

    @Subscribe
    public void onRestoreResult(String event) {
        // "restore_ok" closes the page and "restore_no" shows the not-found message. Any other
        // String posted on the bus is ignored.
        if ("restore_ok".equals(event)) {
            finish();
        } else if ("restore_no".equals(event)) {
            Toast.makeText(this, Utils.getStaticString("COMMON_RESTORE_NOT_FOUND_ALERT_MESSAGE_DESCRIPTION"), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // A deep link with gift days gets one rate-for-gift offer before the page closes.
        if (deepLink != null && deepLink.getPremium_gift_days() > 0 && !giftOffered) {
            giftOffered = true;
            new RateDialogFragment(this, rateFlow, deepLink).show();
            // Returns without closing. Declining in the dialog calls onBackPressed again.
            return;
        }
        // Opened at start-up over the main screen: the main screen shows an interstitial.
        if (initialAd) {
            EventBus.getDefault().post(MainActivity.SHOW_AD);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops bus events from reaching a destroyed activity. The billing client is
        // then released.
        EventBus.getDefault().unregister(this);
        helper.destroyBillingClient();
        super.onDestroy();
    }
}
