/*
 * Drives the Others tab of MainActivity under Robolectric. Each test reaches the tab through
 * OthersScreen.open() and destroys the activity in a finally block. Assertions read the texts of
 * the fragment stored under OthersFragment's class name, the intents the shadow application
 * records as started, and the backend's admin/state JSON fetched with OthersScreen.call. The
 * language test sets the backend back to en afterwards, so tests that run later still see English
 * labels.
 */
package com.teldetro.coloringbook;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.teldetro.coloringbook.view.activity.IntroActivity;
import com.teldetro.coloringbook.view.activity.LandingActivity;
import com.teldetro.coloringbook.view.activity.MainActivity;
import com.teldetro.coloringbook.view.activity.SupportFormActivity;
import com.teldetro.coloringbook.view.fragment.OthersFragment;
import com.teldetro.coloringbook.view.fragment.PdfFragment;
import com.teldetro.coloringbook.view.fragment.RateDialogFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.teldetro.coloringbook.OthersScreen.call;
import static com.teldetro.coloringbook.OthersScreen.shown;
import static com.teldetro.coloringbook.OthersScreen.text;
import static com.teldetro.coloringbook.OthersScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Others tab, choosing a language, the privacy and terms pages, the rate dialog. */
@RunWith(RobolectricTestRunner.class)
public class OthersTest {

    /**
     * Reaches the backend once before the first test, so it exists before any screen is opened;
     * the returned object is not used here.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        TestApp.backend();
    }

    /**
     * Returns the root view of the fragment that MainActivity added with OthersFragment's class
     * name as its tag. It throws a NullPointerException when no such fragment exists, because
     * findFragmentByTag then returns null.
     */
    private static View others(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentByTag(OthersFragment.class.getName()).getView();
    }

    /**
     * Removes and returns the oldest intent the shadow application recorded as started, or null
     * when none is left. Each call consumes one entry, so repeated calls walk the queue in launch
     * order.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void othersTabShowsStandardAccountCardAndItsButtons() throws Exception {
        ActivityController<MainActivity> c = OthersScreen.open();
        MainActivity a = c.get();
        try {
            View v = others(a);
            assertEquals("Others", text(v, R.id.toolbarTitle));
            assertTrue(shown(a, R.id.freeAccountLayout) && shown(a, R.id.goPremium));
            assertFalse(shown(a, R.id.premiumUserLayout) || shown(a, R.id.manageSubscripitions));
            assertEquals("Standard account", text(v, R.id.freeAccount));
            assertEquals("Go premium for all pictures.", text(v, R.id.offerslimxitedAccess));
            assertEquals("Premium", text(v, R.id.goPremiumText1));
            assertEquals("English", text(v, R.id.languageText));
            assertEquals("Contact us", text(v, R.id.contactUsTextView));
            assertEquals("Rate us", text(v, R.id.rateAppText));
            assertEquals("General", text(v, R.id.appInfoLabel));
            assertEquals("Terms and privacy", text(v, R.id.privacyText));
            assertEquals("Show intro", text(v, R.id.playIntroText));
            while (nextStarted() != null) ;
            // The loop above emptied the queue of the Splash and Main launches, so the next intent
            // read is the one this click starts.
            v.findViewById(R.id.goPremium).performClick();
            assertEquals(LandingActivity.class.getName(), nextStarted().getComponent().getClassName());
            v.findViewById(R.id.playIntro).performClick();
            Intent intro = nextStarted();
            assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
            // The default of true means this check passes only when the extra is present and set
            // to false; a missing extra fails it.
            assertFalse(intro.getBooleanExtra("shouldUserSeeIntro", true));
        } finally {
            c.destroy();
        }
    }

    @Test
    public void choosingSecondLanguageRelabelsOpenScreens() throws Exception {
        ActivityController<MainActivity> c = OthersScreen.open();
        final MainActivity a = c.get();
        try {
            final View v = others(a);
            v.findViewById(R.id.language).performClick();
            // Waits until the list is shown and holds exactly two laid-out rows, so getChildAt(0)
            // and getChildAt(1) below refer to real items.
            waitFor(() -> shown(a, R.id.languagesList) && ((ListView) a.findViewById(R.id.languagesList)).getChildCount() == 2);
            ListView list = a.findViewById(R.id.languagesList);
            assertEquals("English", text(list.getChildAt(0), R.id.language));
            assertEquals("Türkçe", text(list.getChildAt(1), R.id.language));
            // performItemClick takes the row view, its position and its id; position 1 selects the
            // second language.
            list.performItemClick(list.getChildAt(1), 1, 0);
            final Fragment othersFragment = a.getSupportFragmentManager().findFragmentByTag(OthersFragment.class.getName());
            // The switch counts as finished once the child back stack is empty and the detail
            // container holds no fragment, which means the language list has closed.
            waitFor(() -> othersFragment.getChildFragmentManager().getBackStackEntryCount() == 0
                    && othersFragment.getChildFragmentManager().findFragmentById(R.id.detailContainer) == null);
            // v was captured before the switch, so these checks show that the existing fragment
            // view is relabelled in place.
            assertEquals("Diğer", text(v, R.id.toolbarTitle));
            assertEquals("Standart hesap", text(v, R.id.freeAccount));
            assertEquals("Bizi puanla", text(v, R.id.rateAppText));
            assertEquals("Genel", text(v, R.id.appInfoLabel));
            assertEquals("Türkçe", text(v, R.id.languageText));
            assertEquals("tr", ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getUser_language().getCode());
            // The choice is checked in two places: in the stored preferences, and on the backend,
            // whose admin/state body must contain the language field set to tr.
            assertTrue(call("GET", "admin/state", null).contains("\"language\":\"tr\""));
        } finally {
            c.destroy();
            // Runs in finally so that a failed assertion still resets the backend language with
            // PUT api/statickeys?code=en; the stored preference on the device is not reset here.
            call("PUT", "api/statickeys?code=en", null);
        }
    }

    @Test
    public void privacyPolicyAndTermsShowTheStandInsPageText() throws Exception {
        ActivityController<MainActivity> c = OthersScreen.open();
        final MainActivity a = c.get();
        try {
            View v = others(a);
            // Each row pairs the page name used in the pages/ path with the toolbar title expected
            // on that page; buttons holds the matching click target at the same index.
            String[][] pages = {{"privacyPolicies", "Terms and privacy"}, {"termsOfServices", "About subscription"}};
            int[] buttons = {R.id.privacyPolicy, R.id.aboutSubscriptions};
            for (int i = 0; i < 2; i++) {
                v.findViewById(buttons[i]).performClick();
                // The expected text is the backend's HTML for the page passed through
                // Html.fromHtml and toString. This strips the markup, so the wait compares plain
                // text with what textview2 shows.
                final String page = Html.fromHtml(call("GET", "pages/" + pages[i][0] + "?code=en", null)).toString();
                waitFor(() -> shown(a, R.id.textview2) && page.equals(text(a.getWindow().getDecorView(), R.id.textview2)));
                Fragment pdf = a.getSupportFragmentManager().findFragmentByTag(OthersFragment.class.getName())
                        .getChildFragmentManager().findFragmentById(R.id.detailContainer);
                assertTrue(pdf instanceof PdfFragment);
                assertEquals(pages[i][1], text(pdf.getView(), R.id.toolbarTitle));
                pdf.getView().findViewById(R.id.backButton).performClick();
                // Waiting for the page to hide means the next pass starts from the tab with no
                // page open.
                waitFor(() -> !shown(a, R.id.textview2));
            }
        } finally {
            c.destroy();
        }
    }

    @Test
    public void rateDialogFiveStarsOpensMarketTwoStarsOpensSupportForm() throws Exception {
        ActivityController<MainActivity> c = OthersScreen.open();
        MainActivity a = c.get();
        try {
            View v = others(a);
            while (nextStarted() != null) ;
            for (int stars : new int[]{5, 2}) {
                v.findViewById(R.id.rateApp).performClick();
                // getLatestDialog returns the dialog shown most recently. Checking that it is
                // showing makes sure this click opened one on each pass.
                final Dialog dialog = ShadowDialog.getLatestDialog();
                assertTrue(dialog instanceof RateDialogFragment && dialog.isShowing());
                assertEquals("Do you like the app?", text(dialog.getWindow().getDecorView(), R.id.rateApp));
                ((ViewGroup) dialog.findViewById(R.id.starLayout)).getChildAt(stars - 1).performClick();
                // The star at index stars - 1 was clicked just above, for example index 4 for five
                // stars. The dialog has to close by itself before the started intent is read.
                waitFor(() -> !dialog.isShowing());
                Intent next = nextStarted();
                JsonElement rates = null;
                // Searches every device in admin/state for the one whose api_token matches this
                // device's stored token. If none matches, rates stays null and the next line
                // throws.
                for (JsonElement d : new JsonParser().parse(call("GET", "admin/state", null)).getAsJsonObject().getAsJsonArray("devices")) {
                    if (d.getAsJsonObject().get("api_token").getAsString().equals(ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getApi_token())) {
                        rates = d.getAsJsonObject().get("rates");
                    }
                }
                // Only the last entry of the device's rates array is compared. This lets the
                // second pass check the 2 it just sent even when the earlier 5 is still stored
                // before it.
                assertEquals(stars, rates.getAsJsonArray().get(rates.getAsJsonArray().size() - 1).getAsInt());
                if (stars == 5) {
                    assertEquals(Intent.ACTION_VIEW, next.getAction());
                    // The market URI must carry the app's own package name, which is read from the
                    // activity at run time.
                    assertEquals("market://details?id=" + a.getPackageName(), next.getDataString());
                } else {
                    assertEquals(SupportFormActivity.class.getName(), next.getComponent().getClassName());
                    ActivityController<SupportFormActivity> form = Robolectric.buildActivity(SupportFormActivity.class, next).setup();
                    assertEquals("Send", text(form.get().getWindow().getDecorView(), R.id.sendReqButton));
                    // recreate takes the form through a configuration-change cycle. Exactly one
                    // fragment must be attached afterwards, so the restore must not add a second
                    // copy.
                    form.recreate();
                    assertEquals(1, form.get().getSupportFragmentManager().getFragments().size());
                    form.destroy();
                }
                // Each rating must start exactly one activity, so nothing may be left in the queue
                // before the next pass.
                assertNull(nextStarted());
            }
        } finally {
            c.destroy();
        }
    }
}
