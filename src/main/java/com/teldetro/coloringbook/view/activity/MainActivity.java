/*
 * Runs the app's main screen, where a four-tab bar swaps fragments in one container. A tab's
 * fragment is created on its first visit and its tagged instance is reused after that. The
 * activity also shows interstitial ads gated by a shared countdown timer and runs a rewarded-ad
 * flow whose load callbacks toggle a loading dialog. It opens a billing client that checks for a
 * subscription and is released when a purchase result arrives. A shake listener is active between
 * onResume and onPause, and string commands arrive through EventBus. Results from the paint screen
 * can select the works tab, are rebroadcast on the bus and are logged as an analytics event.
 */
package com.teldetro.coloringbook.view.activity;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.databinding.ActivityMainBinding;
import com.teldetro.coloringbook.helper.AdCountDownTimer;
import com.teldetro.coloringbook.helper.BillingClientCallback;
import com.teldetro.coloringbook.helper.FirebaseHelper;
import com.teldetro.coloringbook.helper.InAppPurchaseHelper;
import com.teldetro.coloringbook.helper.InterstitialAdFactory;
import com.teldetro.coloringbook.helper.Logger;
import com.teldetro.coloringbook.helper.RateFlow;
import com.teldetro.coloringbook.helper.RewardAdFactory;
import com.teldetro.coloringbook.helper.RewardedAdListener;
import com.teldetro.coloringbook.helper.ShakeEventListener;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.model.Template;
import com.teldetro.coloringbook.view.DialogHelper;
import com.teldetro.coloringbook.view.fragment.BaseFragment;
import com.teldetro.coloringbook.view.fragment.CategoriesFragment;
import com.teldetro.coloringbook.view.fragment.ContinuePaintingDialogFragment;
import com.teldetro.coloringbook.view.fragment.HomeFragment;
import com.teldetro.coloringbook.view.fragment.MyWorksFragment;
import com.teldetro.coloringbook.view.fragment.OthersFragment;
import com.teldetro.coloringbook.view.fragment.RateDialogFragment;
import com.teldetro.coloringbook.view.fragment.RewardAdDialogFragment;
import com.teldetro.coloringbook.viewmodel.FirebaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends AppCompatActivity {

    /**
     * EventBus commands handled in onEvent; they are matched with equals, so any posted object
     * equal to one of these strings triggers its action.
     */
    public static final String SHOW_LOADING = "show_loading";
    public static final String HIDE_LOADING = "hide_loading";
    public static final String SHOW_AD = "show_ad";
    /**
     * Minimum gap in milliseconds between accepted reward-dialog requests.
     */
    private static final long CLICK_TIME_INTERVAL = 300L;
    public static final String SHOW_AD_RESPECTING_TIMER = "show_ad_respecting_timer";
    private FirebaseViewModel firebaseViewModel;
    private Dialog loadingDialog;
    /**
     * Starts at construction time, so a reward-dialog request within 300 ms of the activity being
     * created is also ignored.
     */
    private long mLastClickTime = System.currentTimeMillis();
    private ActivityMainBinding binding;
    private com.facebook.ads.InterstitialAd facebookInterstitialAd;
    private com.google.android.gms.ads.InterstitialAd admobInterstitialAd;
    /**
     * Both arrays are indexed by tab position, so their order must match the order in which
     * initViews adds the tabs; filled icons mark the selected tab.
     */
    private int[] tabFilledIcons = new int[]{R.drawable.home_icon_filled, R.drawable.categories_icon_filled, R.drawable.work_icon_filled, R.drawable.others_icon_filled};
    private int[] tabEmptyIcons = new int[]{R.drawable.home_icon, R.drawable.categories_icon, R.drawable.work_icon, R.drawable.other_icon};
    private InAppPurchaseHelper helper;
    private BillingClient billingClient;
    /**
     * Once the client is ready it is stored and the helper checks for an existing subscription;
     * any purchase result ends the connection.
     */
    private BillingClientCallback billingClientCallback = new BillingClientCallback() {
        @Override
        public void onBillingClientInitialised(Object billingClient) {
            MainActivity.this.billingClient = (BillingClient) billingClient;
            Logger.log("billing client api initialised.");
            helper.checkIfUserHasSubscription(false);
        }

        @Override
        public void onPurchase(boolean purchased) {
            destroyBillingClient();
        }
    };

    private SensorManager mSensorManager;
    private ShakeEventListener mSensorListener;
    /**
     * A low rating sends the user to the support form and closes the rating dialog.
     */
    private RateFlow rateFlow = new RateFlow() {
        @Override
        public void onLowRate(RateDialogFragment rateDialogFragment) {
            showSupportFormActivity();
            rateDialogFragment.dismiss();
        }
    };
    /**
     * Created anew by showRewardFragmentDialog; the rewarded-ad callbacks show or dismiss
     * whichever instance was created last.
     */
    private RewardAdDialogFragment rewardAdDialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(MainActivity.this, R.layout.activity_main);
        // Must be obtained before initHomeFragment, which writes currentFragmentName.
        firebaseViewModel = ViewModelProviders.of(this).get(FirebaseViewModel.class);
        // rewardedAdListener is a field initialiser, so it is already set when loading starts
        // here.
        RewardAdFactory.getInstance().startLoading(this, rewardedAdListener);
        initViews();
        initHomeFragment();
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // While the countdown runs, showAd(true) shows nothing.
        AdCountDownTimer.getInstance().startCountDown();
        if (ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getSoft_update())
            DialogHelper.showSoftUpdateDialog(this);
        helper = new InAppPurchaseHelper();
        helper.initClient(billingClientCallback);
        // Only builds the listener; it is registered with the sensor in onResume, which always
        // follows onCreate.
        initShakeListener();
    }

    private void initShakeListener() {
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mSensorListener = new ShakeEventListener();
        mSensorListener.setOnShakeListener(new ShakeEventListener.OnShakeListener() {
            @Override
            public void onShake() {
                DialogHelper.resetDeviceForGift(MainActivity.this);
            }
        });
    }

    private void initViews() {
        // The home icon starts filled because initHomeFragment shows the home screen first.
        binding.tablayout.addTab(binding.tablayout.newTab().setIcon(R.drawable.home_icon_filled));
        binding.tablayout.addTab(binding.tablayout.newTab().setIcon(R.drawable.categories_icon));
        binding.tablayout.addTab(binding.tablayout.newTab().setIcon(R.drawable.work_icon));
        binding.tablayout.addTab(binding.tablayout.newTab().setIcon(R.drawable.other_icon));

        // Each tab gets a custom view inflated from tablayout_icon carrying that tab's icon; the
        // selection listener below sets images on that custom view directly.
        for (int i = 0; i < binding.tablayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tablayout.getTabAt(i);
            View tabIcon = LayoutInflater.from(MainActivity.this).inflate(R.layout.tablayout_icon, null, false);
            ((ImageView) tabIcon.findViewById(R.id.icon)).setImageDrawable(tab.getIcon());
            tab.setCustomView(tabIcon);
        }

        binding.tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((ImageView) tab.getCustomView()).setImageResource(tabFilledIcons[tab.getPosition()]);
                // Every tab change may show an interstitial, subject to the countdown timer.
                showAd();
                switch (tab.getPosition()) {
                    // Home uses replaceFragment directly because initHomeFragment always adds it
                    // under its class-name tag.
                    case 0:
                        replaceFragment(HomeFragment.class.getName());
                        break;
                    case 1:
                        addOrReplaceFragment(CategoriesFragment.class);
                        break;
                    case 2:
                        addOrReplaceFragment(MyWorksFragment.class);
                        break;
                    case 3:
                        addOrReplaceFragment(OthersFragment.class);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((ImageView) tab.getCustomView()).setImageResource(tabEmptyIcons[tab.getPosition()]);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Adds the home fragment under its class-name tag with a back stack entry, so later tab
     * switches can find it by that tag.
     */
    private void initHomeFragment() {
        String tag = HomeFragment.class.getName();
        firebaseViewModel.currentFragmentName.setValue(HomeFragment.class.getSimpleName());
        HomeFragment homeFragment = HomeFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(binding.fragmentContainer.getId(), homeFragment, tag).addToBackStack(tag).commit();
    }

    /**
     * Tags by class name so addOrReplaceFragment finds this instance on later visits;
     * commitAllowingStateLoss lets the transaction run even after the activity state is saved.
     */
    private void initFragment(BaseFragment targetFragment) {
        String tag = targetFragment.getClass().getName();
        getSupportFragmentManager().beginTransaction().replace(binding.fragmentContainer.getId(), targetFragment, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    /**
     * Puts an existing tagged instance back into the container without adding a back stack entry,
     * unlike initFragment.
     */
    private void replaceFragment(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        firebaseViewModel.currentFragmentName.setValue(fragment.getClass().getSimpleName());
        getSupportFragmentManager().beginTransaction().replace(binding.fragmentContainer.getId(), fragment, tag).commitAllowingStateLoss();
    }

    private void addOrReplaceFragment(Class fragmentClass) {
        addOrReplaceFragment(fragmentClass, null);
    }

    /**
     * Public so callers can open a screen with arguments. The bundle is applied only when a new
     * instance is created. A second call for MyWorksFragment with a different bundle reuses the
     * old instance and ignores the new arguments.
     */
    public void addOrReplaceFragment(Class fragmentClass, Bundle bundle) {
        if (getSupportFragmentManager().findFragmentByTag(fragmentClass.getName()) == null) {
            firebaseViewModel.currentFragmentName.setValue(fragmentClass.getSimpleName());
            try {
                // Reflection needs a public no-argument constructor; on failure the trace is
                // printed and no fragment is shown, though currentFragmentName has already been
                // updated.
                BaseFragment baseFragment = (BaseFragment) fragmentClass.newInstance();
                baseFragment.setArguments(bundle);
                initFragment(baseFragment);
            } catch (InstantiationException | IllegalStateException | IllegalAccessException e) {
                e.printStackTrace();
            }
        } else {
            replaceFragment(fragmentClass.getName());
        }
    }

    public void showRatingDialog() {
        new RateDialogFragment(this, rateFlow).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Accelerometer updates at UI rate only while the activity is in the foreground, so shakes
        // in the background trigger nothing.
        mSensorManager.registerListener(mSensorListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(mSensorListener);
    }

    public void showSupportFormActivity() {
        startActivity(new Intent(MainActivity.this, SupportFormActivity.class));
    }

    @Subscribe
    public void onEvent(Object object) {
        if (object.equals(SHOW_LOADING)) {
            showProgressDialog();
        } else if (object.equals(HIDE_LOADING)) {
            hideProgressDialog();
        } else if (object.equals(SHOW_AD)) {
            // An explicit SHOW_AD bypasses the countdown; SHOW_AD_RESPECTING_TIMER goes through
            // it.
            showAd(false);
        } else if (object.equals(SHOW_AD_RESPECTING_TIMER)) {
            showAd(true);
        }
    }

    public void showAd() {
        showAd(true);
    }

    /**
     * With respectTime true an ad is shown only while the timer's showAd flag is set. The factory
     * decides which network's ad to use, and an ad that is not loaded is skipped silently. Only
     * the Facebook branch attaches a listener here, which restarts the countdown when the ad is
     * dismissed.
     */
    private void showAd(boolean respectTime) {
        if (AdCountDownTimer.getInstance().showAd || !respectTime) {
            Object interstitialAdInstance = InterstitialAdFactory.getInstance().getInterstitialAd();
            if (interstitialAdInstance == null) return;
            if (interstitialAdInstance instanceof com.google.android.gms.ads.InterstitialAd) {
                admobInterstitialAd = (com.google.android.gms.ads.InterstitialAd) interstitialAdInstance;
                if (admobInterstitialAd.isLoaded()) {
                    admobInterstitialAd.show();
                }
            } else if (interstitialAdInstance instanceof com.facebook.ads.InterstitialAd) {
                facebookInterstitialAd = (com.facebook.ads.InterstitialAd) interstitialAdInstance;
                if (facebookInterstitialAd.isAdLoaded()) {
                    facebookInterstitialAd.setAdListener(new AbstractAdListener() {
                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            AdCountDownTimer.getInstance().startCountDown();
                        }
                    });
                    facebookInterstitialAd.show();
                }
            }

        }
    }

    public void showProgressDialog() {
        // Closes any earlier dialog first so that only one loading dialog is tracked at a time.
        hideProgressDialog();
        loadingDialog = new Dialog(MainActivity.this);
        DialogHelper.loadingDialog(loadingDialog, MainActivity.this);
    }

    public void hideProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        CategoriesFragment categoriesFragment = (CategoriesFragment) getSupportFragmentManager().findFragmentByTag(CategoriesFragment.class.getName());
        OthersFragment othersFragment = (OthersFragment) getSupportFragmentManager().findFragmentByTag(OthersFragment.class.getName());
        HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        if (categoriesFragment != null && categoriesFragment.isVisible()) {
            categoriesFragment.onBackPressed();
        } else if (othersFragment != null && othersFragment.isVisible()) {
            othersFragment.onBackPressed();
        } else if (homeFragment != null && homeFragment.isVisible()) {
            homeFragment.onBackPressed();
        } else {
            moveTaskToBack(true);

        }
    }

    @Override
    protected void onDestroy() {
        // Without this the bus would keep delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The template goes under a key chosen by the caller, and the watched flag under a fixed key.
     * onActivityResult does not check request code 101.
     */
    public void startPaintActivity(Template template, String key, boolean watched) {
        Intent paintActivityIntent = new Intent(this, PaintActivity.class);
        paintActivityIntent.putExtra(key, template);
        paintActivityIntent.putExtra("watched", watched);
        startActivityForResult(paintActivityIntent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that carries data is handled, whatever the request or result code.
        if (data != null) {
            boolean navigateToWork = data.getBooleanExtra("navigateToWork", false);
            if (navigateToWork) {
                // Selecting tab 2 runs the tab listener, so the works fragment is shown and an ad
                // may appear.
                binding.tablayout.getTabAt(2).select();
            }

            // Rebroadcasts the saved template so bus subscribers can pick up the new work.
            EventBus.getDefault().post(data.getSerializableExtra("work"));
            Template savedTemplate = (Template) data.getSerializableExtra("work");
            Bundle bundle = new Bundle();
            // Concatenating with an empty string turns the id into the string logged under
            // image_id.
            bundle.putString("image_id", "" + savedTemplate.getId());
            FirebaseHelper.getInstance().firebaseLogEvent("save_image", bundle);
        }
    }

    public void showContinuePaintingDialog(Template template) {
        new ContinuePaintingDialogFragment(this, template).show();
    }

    public void openCategoriesFragment() {
        // Goes through the tab listener, so the icon swap, ad check and fragment change all
        // happen.
        binding.tablayout.getTabAt(1).select();
    }

    /**
     * The null check and reset make repeated calls end the connection at most once.
     */
    private void destroyBillingClient() {
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
            Logger.log("billing client api ended connection.");
        }
        // Dropping the callback means no further billing events reach this activity.
        billingClientCallback = null;
    }

    private RewardedAdListener rewardedAdListener = new RewardedAdListener() {
        @Override
        public void onAdLoadTimePassed() {
            hideProgressDialog();
            rewardAdDialogFragment.show();
        }

        @Override
        public void onAdWaitingToLoad() {
            Logger.log("onAdWaitingToLoad");
            showProgressDialog();
        }

        @Override
        public void onAdLoaded() {
            Logger.log("onAdLoaded");
            hideProgressDialog();
            // Once the ad is ready, the reward dialog is no longer needed.
            rewardAdDialogFragment.dismiss();
        }

        @Override
        public void onAdNotLoaded() {
            Logger.log("onAdNotLoaded");
            hideProgressDialog();
            // Uses the application context, so the toast does not depend on this activity.
            Toast.makeText(ColoringApplication.getINSTANCE(), Utils.getStaticString("COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION"), Toast.LENGTH_LONG).show();
        }
    };

    public void showRewardFragmentDialog() {
        // Debounces taps. With the last accepted tap at t=1000, a tap at 1250 returns because 250
        // < 300, while a tap at 1300 passes. mLastClickTime moves only on accepted taps, so the
        // gap is always measured from the last accepted one.
        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - mLastClickTime;
        if (elapsedTime < CLICK_TIME_INTERVAL) {
            return;
        }
        mLastClickTime = currentClickTime;
        rewardAdDialogFragment = new RewardAdDialogFragment(this);
        rewardAdDialogFragment.show();
    }
}
