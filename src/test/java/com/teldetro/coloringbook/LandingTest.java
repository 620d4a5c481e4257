package com.teldetro.coloringbook;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.billingclient.api.TestStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.view.activity.LandingActivity;
import com.teldetro.coloringbook.view.activity.MainActivity;
import com.teldetro.coloringbook.view.activity.SplashActivity;
import com.teldetro.coloringbook.view.fragment.OthersFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.teldetro.coloringbook.OthersScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The landing page from Others and from a deep link, purchase and restore against the billing stand-in, the gift flows. */
@RunWith(RobolectricTestRunner.class)
public class LandingTest {

    private ActivityController<MainActivity> main;
    private ActivityController<LandingActivity> landing;

    /**
     * The backend starts once for the class; every helper that reads state() relies on it.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestApp.backend();
    }

    @After
    public void destroy() {
        if (landing != null) landing.destroy();
        if (main != null) main.destroy();
        // Clearing stops a purchase added in one test from being found by the next.
        TestStore.clear();
    }

    /**
     * Each call takes one recorded started intent, or null when none is left.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Others tab -> "go premium" -> the landing page it starts, once its prices are in. */
    private LandingActivity fromOthers() throws Exception {
        main = OthersScreen.open();
        while (next() != null) ;
        // The loop above drains the intents started while the Others screen opened, so the intent
        // read next is the one this click starts.
        main.get().getSupportFragmentManager().findFragmentByTag(OthersFragment.class.getName()).getView()
                .findViewById(R.id.goPremium).performClick();
        return open(next());
    }

    private LandingActivity open(Intent intent) throws Exception {
        // Only one landing controller is held; the previous one is destroyed before a new one is
        // built.
        if (landing != null) landing.destroy();
        landing = Robolectric.buildActivity(LandingActivity.class, intent).setup();
        // The yearly button stays empty until prices arrive, so waitFor polls until it has text.
        TestApp.waitFor(() -> !text(landing.get().getWindow().getDecorView(), R.id.yearlyButton).isEmpty());
        return landing.get();
    }

    /** A returning user starts the app with the "spring" link: Splash opens main and the landing page on top. */
    private Intent springLanding() throws Exception {
        // With the tutorial marked as seen, SplashActivity skips the intro and starts
        // MainActivity, plus the landing page when the flow asks for it.
        ColoringApplication.getINSTANCE().getAresPreferences().setHasUserSeenTutorial(true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("coloringbook://open/spring"))).setup();
        Intent[] found = new Intent[1];
        // The array slot lets the lambda keep the intent it found for the assertion and the
        // caller.
        TestApp.waitFor(() -> (found[0] = next()) != null);
        splash.destroy();
        assertEquals(LandingActivity.class.getName(), found[0].getComponent().getClassName());
        return found[0];
    }

    /** This device as the backend stand-in holds it. */
    private static JsonObject device() throws Exception {
        // The device is matched by the api token this app holds in its preferences.
        String token = ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getApi_token();
        for (JsonElement d : new JsonParser().parse(TestApp.backend().state()).getAsJsonObject().getAsJsonArray("devices"))
            if (token.equals(d.getAsJsonObject().get("api_token").getAsString())) return d.getAsJsonObject();
        throw new AssertionError("device not found");
    }

    /** What the stand-in holds for this device under the key; the device lives on across tests, so tests compare sizes. */
    private static JsonArray list(String key) throws Exception {
        JsonObject d = device();
        return d.has(key) ? d.getAsJsonArray(key) : new JsonArray();
    }

    private static String last(String key) throws Exception {
        JsonArray a = list(key);
        // toString keeps the JSON form, so strings come back quoted, such as "\"SPRING\"", and
        // numbers bare, such as 5.
        return a.get(a.size() - 1).toString();
    }

    private static String toast() {
        // Null while no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    private static void idle(long ms) {
        // Advances the main looper's clock and runs the tasks due within that time, without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Dialog tapStar(int stars) {
        // The stars are starLayout's children in order, so 5 stars taps child 4. The 250 ms of
        // looper time lets what the tap posts run before the caller checks the dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.starLayout)).getChildAt(stars - 1).performClick();
        idle(250);
        return dialog;
    }

    @Test
    public void goPremiumOpensLandingWithTextsAndPrices() throws Exception {
        View v = fromOthers().getWindow().getDecorView();
        assertEquals("Go premium", text(v, R.id.landingTitle));
        assertEquals("All pictures, no ads.", text(v, R.id.landingSubtitle));
        assertEquals("Monthly $4.99", text(v, R.id.monthlyButton));
        assertEquals("Yearly $29.99", text(v, R.id.yearlyButton));
        assertEquals("Restore", text(v, R.id.restore));
        // Opening the page from the Others tab records this purchase reference.
        assertEquals("UpgrateToPremium", ColoringApplication.getINSTANCE().getAresPreferences().getPurchaseReference());
    }

    @Test
    public void buyingEndsFreeWithPageOpen() throws Exception {
        LandingActivity a = fromOthers();
        int receipts = list("receipts").size();
        a.findViewById(R.id.monthlyButton).performClick();
        a.findViewById(R.id.yearlyButton).performClick();
        idle(1000);
        assertFalse(a.isFinishing());
        assertTrue(Utils.isFreeUser());
        assertEquals(receipts, list("receipts").size());
    }

    @Test
    public void restoreSaysNothingToRestore() throws Exception {
        LandingActivity a = fromOthers();
        a.findViewById(R.id.restore).performClick();
        TestApp.waitFor(() -> toast() != null);
        assertEquals("There is no purchase to restore.", toast());
        assertFalse(a.isFinishing());
        assertTrue(Utils.isFreeUser());
    }

    @Test
    public void paidStoreReceiptGoesToSubscriptionsWhichKeepsAppFree() throws Exception {
        LandingActivity a = fromOthers();
        TestStore.buy("coloringbook.premium.yearly", "token-1");
        int receipts = list("receipts").size();
        // A purchase and a restore each send the receipt; the server answers not premium.
        a.findViewById(R.id.yearlyButton).performClick();
        TestApp.waitFor(() -> list("receipts").size() > receipts);
        a.findViewById(R.id.restore).performClick();
        TestApp.waitFor(() -> toast() != null);
        assertEquals("There is no purchase to restore.", toast());
        // The receipt is the purchase JSON built by TestStore.buy, wrapped in an array.
        String receipt = "[{\"productId\":\"coloringbook.premium.yearly\",\"purchaseToken\":\"token-1\"}]";
        TestApp.waitFor(() -> list("receipts").size() == receipts + 2);
        // Index receipts is the first of the two new entries and last() the second; both must
        // carry the same receipt.
        assertEquals(receipt, list("receipts").get(receipts).toString());
        assertEquals(receipt, last("receipts"));
        assertFalse(a.isFinishing());
        assertTrue(Utils.isFreeUser());
        assertEquals(0, device().get("is_premium").getAsInt());
    }

    @Test
    public void deepLinkLandingOffersGiftOnceAndShowsRefusal() throws Exception {
        Intent intent = springLanding();
        landing = Robolectric.buildActivity(LandingActivity.class, intent).setup();
        LandingActivity a = landing.get();
        View v = a.getWindow().getDecorView();
        // The close button is hidden at first and appears once 3000 ms of looper time have passed.
        assertFalse(a.findViewById(R.id.close).isShown());
        TestApp.waitFor(() -> !text(v, R.id.yearlyButton).isEmpty());
        assertEquals("Spring offer", text(v, R.id.landingTitle));
        assertEquals("Paint every picture this spring.", text(v, R.id.landingSubtitle));
        assertEquals("Monthly $4.99", text(v, R.id.monthlyButton));
        idle(3000);
        assertTrue(a.findViewById(R.id.close).isShown());

        // First close: the rate-for-gift dialog; 5 stars send the rate, open the store and ask for the gift.
        a.findViewById(R.id.close).performClick();
        assertFalse(a.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Do you like the app? 7 days of premium for your rating.", text(dialog.getWindow().getDecorView(), R.id.rateApp));
        while (next() != null) ;
        // The loop above drains earlier intents, so the next intent read after the tap is the
        // store page.
        int rates = list("rates").size(), gifts = list("gift_requests").size();
        tapStar(5);
        assertFalse(dialog.isShowing());
        // A 5-star tap opens the store page for the app's package.
        assertEquals(Uri.parse("market://details?id=com.teldetro.coloringbook"), next().getData());
        TestApp.waitFor(() -> toast() != null);
        // The gift request is answered with an error toast, yet both the rating and the gift
        // request are recorded.
        assertEquals("Something went wrong. Please try again.", toast());
        assertEquals(rates + 1, list("rates").size());
        assertEquals("5", last("rates"));
        assertEquals(gifts + 1, list("gift_requests").size());
        assertEquals("\"SPRING\"", last("gift_requests"));
        assertTrue(Utils.isFreeUser());

        // Second close leaves.
        a.findViewById(R.id.close).performClick();
        assertTrue(a.isFinishing());
        // Leaving starts no further activity.
        assertNull(next());
    }

    @Test
    public void lowRatingSendsFeedbackAndRequestAndDeclineCloses() throws Exception {
        Intent intent = springLanding();
        LandingActivity a = open(intent);
        int feedback = list("feedback").size(), requests = list("gift_payment_requests").size(), declined = list("declined_gifts").size();
        // Back on the landing page shows the same rating dialog as the first close.
        a.onBackPressed();
        Dialog dialog = tapStar(2);
        // A 2-star rating keeps the dialog open so feedback can be typed.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.feedback)).setText("More animals");
        dialog.findViewById(R.id.sendReqButton).performClick();
        TestApp.waitFor(() -> list("feedback").size() > feedback && list("gift_payment_requests").size() > requests);
        // The real sleep and the looper idle give a late response time to post a toast, so the
        // null check shows that none came.
        Thread.sleep(300);
        idle(100);
        assertNull(toast());
        // The feedback entry carries both the typed text and the star count.
        assertEquals("{\"feedback\":\"More animals\",\"count_star\":2}", last("feedback"));
        assertEquals("\"SPRING\"", last("gift_payment_requests"));
        assertFalse(a.isFinishing());

        // "Not considering" declines the gift and closes the page.
        a = open(intent);
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.notConsidering).performClick();
        assertTrue(a.isFinishing());
        TestApp.waitFor(() -> list("declined_gifts").size() > declined);
        assertEquals("\"SPRING\"", last("declined_gifts"));
        assertTrue(Utils.isFreeUser());
    }
}
