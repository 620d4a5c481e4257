/*
 * Tests the path SplashActivity takes at start-up: registration against the backend, a first-run
 * intro, the forced-update dialog, the toast when the backend is down, and deep-link routing.
 * start() builds SplashActivity, waits until it queues an activity, destroys it and returns that
 * activity's intent. The tests share the backend and the preferences singleton, so their state
 * carries over from one start to the next within a test. Tests that change the backend's settings
 * object put the old values back in finally blocks, so later tests see the settings unchanged.
 */
package com.teldetro.coloringbook;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldetro.coloringbook.helper.ColoringPreferences;
import com.teldetro.coloringbook.model.DeepLink;
import com.teldetro.coloringbook.view.activity.IntroActivity;
import com.teldetro.coloringbook.view.activity.LandingActivity;
import com.teldetro.coloringbook.view.activity.MainActivity;
import com.teldetro.coloringbook.view.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start-up: SplashActivity through Launch and the real Retrofit client against the backend stand-in, then the intro. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /**
     * Starts the backend once for the whole class, before any activity sends a request.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestApp.backend();
    }

    private static ColoringPreferences prefs() {
        return ColoringApplication.getINSTANCE().getAresPreferences();
    }

    /**
     * The shadow application keeps the queue of started activities and services that these tests
     * read.
     */
    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Starts SplashActivity with the intent and returns the last activity it opened. */
    private static Intent start(Intent intent) throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        Intent[] next = new Intent[1];
        // Each check removes one intent from the queue, so the intent that satisfied the condition
        // is kept in next[0].
        TestApp.waitFor(() -> (next[0] = app().getNextStartedActivity()) != null);
        splash.destroy();
        return next[0];
    }

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void firstRunShowsIntroThenMainAndSecondStartGoesToMain() throws Exception {
        Intent intro = start(new Intent());
        assertEquals(IntroActivity.class.getName(), className(intro));
        // A first run asks for the intro and, with no deep link, no landing page.
        assertTrue(intro.getBooleanExtra("shouldUserSeeIntro", false));
        assertFalse(intro.getBooleanExtra("showLandingPage", true));
        assertTrue(prefs().hasUserBeenRegistered());
        // Registration stored an api token, and that token appears in the backend's state.
        assertTrue(TestApp.backend().state().contains(prefs().getMeta().getApi_token()));

        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class, intro).setup();
        ViewPager pager = controller.get().findViewById(R.id.pager);
        TextView skip = controller.get().findViewById(R.id.skipButton);
        assertEquals("Skip", skip.getText().toString());
        // A ViewPager keeps neighbouring pages as children, so texts are gathered from every child
        // on each page; the set drops the repeats.
        Set<String> texts = new HashSet<>();
        for (int page = 0; page < 3; page++) {
            assertEquals(page, pager.getCurrentItem());
            for (int i = 0; i < pager.getChildCount(); i++) {
                texts.add(((TextView) pager.getChildAt(i).findViewById(R.id.headerText)).getText().toString());
                texts.add(((TextView) pager.getChildAt(i).findViewById(R.id.detailText)).getText().toString());
            }
            // Until the last press, the tutorial is not marked as seen and no activity has been
            // started.
            assertFalse(prefs().hasUserSeenTutorial());
            assertNull(app().getNextStartedActivity());
            skip.performClick();
            // Idling runs the page change or finish that the click posted before the next loop
            // round checks the current page.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(new HashSet<>(asList("Pick a picture", "Choose from many pictures.", "Tap to fill",
                "Tap an area to fill it with colour.", "Save and share", "Keep your works and share them.")), texts);
        assertEquals(MainActivity.class.getName(), className(app().getNextStartedActivity()));
        // Exactly one activity, MainActivity, is started after the third press.
        assertNull(app().getNextStartedActivity());
        assertTrue(prefs().hasUserSeenTutorial());
        assertTrue(controller.get().isFinishing());
        controller.destroy();

        // The tutorial flag is now set, so a second start skips the intro and goes straight to
        // MainActivity.
        assertEquals(MainActivity.class.getName(), className(start(new Intent())));
        assertNull(app().getNextStartedActivity());
    }

    @Test
    public void forceUpdateShowsOnceStaticKeysAreStored() throws Exception {
        // This settings object is shared with the other tests, so the finally block puts the
        // original min_version back even if an assertion fails.
        JsonObject settings = TestApp.backend().settings;
        JsonElement min = settings.get("min_version");
        // "99.0" is a minimum version that the installed app is expected to be below, so the
        // update dialog should be triggered.
        settings.addProperty("min_version", "99.0");
        try {
            // A first run has no static keys yet, so it goes on to the intro.
            assertEquals(IntroActivity.class.getName(), className(start(new Intent())));
            assertNull(ShadowDialog.getLatestDialog());

            // The second start already has the static keys stored by the first run, so the version
            // check now applies and shows the dialog.
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("A new version is required. Please update the app.",
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // While the update dialog is up, start-up does not go on to another activity.
            assertNull(app().getNextStartedActivity());
            splash.destroy();
        } finally {
            settings.add("min_version", min);
        }
    }

    @Test
    public void backendDownShowsConnectionToast() throws Exception {
        // Checked exceptions are wrapped in RuntimeException so that the lambda body does not have
        // to declare them.
        TestApp.withBackendDown(() -> {
            try {
                ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
                TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
                assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
                // Five seconds of main-looper time let any delayed work run; afterwards nothing
                // has started, SplashActivity is still open, and no registration was stored.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                assertNull(app().getNextStartedActivity());
                assertFalse(splash.get().isFinishing());
                assertFalse(prefs().hasUserBeenRegistered());
                splash.destroy();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void deepLinkBranches() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("coloringbook://open/spring"));
        // Intent data goes to api/getdeeplink; its ad settings replace the stored ones and the landing page is asked for.
        Intent intro = start(link);
        assertEquals(IntroActivity.class.getName(), className(intro));
        assertTrue(intro.getBooleanExtra("showLandingPage", false));
        assertEquals("SPRING", ((DeepLink.Message) intro.getSerializableExtra("deepLink")).getDeeplink());
        // 90 is the ad interval that the deep-link response supplies, which shows it replaced the
        // stored setting.
        assertEquals(90, prefs().getMeta().getAndroid_ad_interval());
        JsonObject device = null;
        // Same lookup as in the other test class: finds the device record whose device_id matches
        // this install's ad id.
        for (JsonElement d : new JsonParser().parse(TestApp.backend().state()).getAsJsonObject().getAsJsonArray("devices"))
            if (prefs().getAdId().equals(d.getAsJsonObject().get("device_id").getAsString())) device = d.getAsJsonObject();
        assertNotNull(device);
        // The backend logged the link's URI against this device.
        assertTrue(device.get("deeplinks").toString().contains("coloringbook://open/spring"));

        // A returning user gets main with the landing page on top (getNextStartedActivity gives the latest first).
        prefs().setHasUserSeenTutorial(true);
        Intent landing = start(link);
        assertEquals(LandingActivity.class.getName(), className(landing));
        assertTrue(landing.getBooleanExtra("initialAd", false));
        assertEquals("SPRING", ((DeepLink.Message) landing.getSerializableExtra("deepLink")).getDeeplink());
        // Two activities were queued; the landing page came out first as the latest, and
        // MainActivity is what remains.
        assertEquals(MainActivity.class.getName(), className(app().getNextStartedActivity()));

        // With Adjust on and synchronised, the uninitialised Adjust has no attribution: start-up goes on after 10 s.
        JsonObject meta = TestApp.backend().settings.getAsJsonObject("meta");
        meta.addProperty("adjust_enabled", true);
        meta.addProperty("adjust_syncronization_enabled", true);
        try {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            // Waits until the new settings are stored, so the 10 s wait is known to have begun.
            TestApp.waitFor(() -> prefs().getMeta().isAdjust_enabled());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
            assertNull(app().getNextStartedActivity());
            // Nine seconds stays under the 10 s limit; another two seconds brings the total to 11
            // s, which is past it, so MainActivity opens then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(MainActivity.class.getName(), className(app().getNextStartedActivity()));
            // A service was also started along the way.
            assertNotNull(app().getNextStartedService());
            splash.destroy();
        } finally {
            meta.addProperty("adjust_enabled", false);
            meta.addProperty("adjust_syncronization_enabled", false);
        }
    }
}
