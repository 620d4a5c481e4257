/*
 * Robolectric tests drive the app from SplashActivity into MainActivity and check the home feed,
 * the category rows and detail grid, tab switching, where ads are placed and the soft-update
 * dialog. main() waits for Splash to start MainActivity and builds it from that same intent.
 * Helpers such as homeGrid, categories and holder then wait through TestApp.waitFor until rows are
 * bound. items() reads each adapter's private templates list by reflection so tests see ad slots
 * and templates in order, and ids() reduces that list to template ids for comparison with range().
 * Tests share ColoringApplication's preferences, some write data or meta objects into them, and
 * each test that builds MainActivity destroys it when done.
 */
package com.teldetro.coloringbook;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.demono.adapter.InfinitePagerAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;
import com.teldetro.coloringbook.helper.Communication;
import com.teldetro.coloringbook.helper.InterstitialAdFactory;
import com.teldetro.coloringbook.helper.NativeAdFactory;
import com.teldetro.coloringbook.model.AdObject;
import com.teldetro.coloringbook.model.Category;
import com.teldetro.coloringbook.model.Data;
import com.teldetro.coloringbook.model.Meta;
import com.teldetro.coloringbook.model.Template;
import com.teldetro.coloringbook.view.activity.MainActivity;
import com.teldetro.coloringbook.view.activity.SplashActivity;
import com.teldetro.coloringbook.view.adapter.HomeTemplatesAdapter;
import com.teldetro.coloringbook.view.adapter.SliderPagerAdapter;
import com.teldetro.coloringbook.view.fragment.CategoriesFragment;
import com.teldetro.coloringbook.view.fragment.CategoryDetailFragment;
import com.teldetro.coloringbook.view.fragment.HomeFragment;
import com.teldetro.coloringbook.view.fragment.MyWorksFragment;
import com.teldetro.coloringbook.view.fragment.OthersFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, its tabs, the home feed, categories, category detail and ads in lists. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Runs once before any test in the class, so the backend that TestApp.backend() returns is in
     * place before Splash starts its requests.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        TestApp.backend();
    }

    /** A returning user: Splash registers and inits against the stand-in, then starts MainActivity. */
    private static ActivityController<MainActivity> main() throws Exception {
        // A device creates the manifest's providers at start; Robolectric does not, and Picasso.get() needs this one.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Set before Splash is built so the run is that of a returning user; the assertion below
        // fails if Splash starts any other activity first.
        ColoringApplication.getINSTANCE().getAresPreferences().setHasUserSeenTutorial(true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // A one-element array lets the lambda store the intent it polls for, since a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null result is
        // the first activity Splash started.
        TestApp.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Splash is destroyed before MainActivity is built, so only the activity under test stays
        // alive.
        splash.destroy();
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // Building from Splash's own intent passes on whatever extras it carries; setup() takes
        // the activity through create, start, resume and visible.
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup();
    }

    /** The items an adapter shows (templates, ad placeholders and loaded ads), as the adapter holds them. */
    @SuppressWarnings("unchecked")
    private static List<Object> items(RecyclerView.Adapter<?> adapter) throws Exception {
        // getDeclaredField looks only at the adapter's own class, so every adapter passed here
        // must itself declare a field named templates. The list returned is the adapter's live
        // list, so writing into it changes what the adapter binds.
        Field f = adapter.getClass().getDeclaredField("templates");
        f.setAccessible(true);
        return (List<Object>) f.get(adapter);
    }

    private static List<Integer> ids(List<Object> items) {
        List<Integer> ids = new ArrayList<>();
        // Only Template entries are kept, so ad placeholders and loaded ads drop out and the ids
        // can be compared with range().
        for (Object o : items) if (o instanceof Template) ids.add(((Template) o).getId());
        return ids;
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> r = new ArrayList<>();
        // Counts up or down depending on the bounds, with both ends included: range(32, 19) gives
        // 32, 31, ..., 19 (14 ids), range(1, 8) gives 1 to 8, and range(5, 5) gives just 5.
        for (int i = from; from <= to ? i <= to : i >= to; i += from <= to ? 1 : -1) r.add(i);
        return r;
    }

    private static RecyclerView homeGrid(MainActivity a) throws Exception {
        RecyclerView rv = a.findViewById(R.id.newTemplatesRV);
        // Waits until the adapter has items and at least one row is laid out, so callers can read
        // view holders at once.
        TestApp.waitFor(() -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return rv;
    }

    private static View tab(MainActivity a, int i) {
        // The TabLayout's first child is its strip of tab views; tabs are 0 home, 1 categories, 2
        // works and 3 others, as the tab-switch test maps them.
        return ((ViewGroup) ((ViewGroup) a.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(i);
    }

    private static void tap(MainActivity a, int i) throws Exception {
        tab(a, i).performClick();
        TestApp.waitFor(() -> true);
    }

    private static RecyclerView categories(MainActivity a) throws Exception {
        // Tab 1 is the categories tab; its list is looked up only after the tap.
        tap(a, 1);
        RecyclerView rv = a.findViewById(R.id.categoriesRV);
        // The adapter stays null until the categories arrive, so both conditions are needed before
        // rows can be read.
        TestApp.waitFor(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
        return rv;
    }

    private static RecyclerView.ViewHolder holder(RecyclerView rv, int position) throws Exception {
        // Scrolling first makes the position bound, because findViewHolderForAdapterPosition
        // returns null for positions that are not currently laid out.
        rv.scrollToPosition(position);
        TestApp.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position);
    }

    private static long interstitialsShown() {
        // Interstitial displays are counted from analytics log lines tagged FirebaseAnalytics that
        // begin with the displayed event; the count covers every such line logged so far.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().filter(l -> l.msg.startsWith("event adm_int_ad_displayed")).count();
    }

    @Test
    public void homeShowsSlidersAndFirstFourteenNewTemplatesWithCrowns() throws Exception {
        ActivityController<MainActivity> c = main();
        try {
            RecyclerView rv = homeGrid(c.get());
            ViewPager sliders = c.get().findViewById(R.id.sliderPager);
            TestApp.waitFor(() -> sliders.getAdapter() != null && sliders.getChildCount() > 0);
            // The slider adapter is expected to hold three slides.
            assertEquals(3, ((InfinitePagerAdapter) sliders.getAdapter()).getItemCount());
            List<Object> items = items(rv.getAdapter());
            // The first page holds the 14 newest templates, ids 32 down to 19, newest first.
            assertEquals(range(32, 19), ids(items));
            int crowns = 0, plain = 0;
            for (int i = 0; i < rv.getChildCount(); i++) {
                RecyclerView.ViewHolder h = rv.getChildViewHolder(rv.getChildAt(i));
                // The holder's adapter position is used to find its item, because a child's index
                // in the RecyclerView is not its adapter position.
                Object item = items.get(h.getAdapterPosition());
                // Ad rows carry no crown or ribbon to check.
                if (!(item instanceof Template)) continue;
                boolean crown = h.itemView.findViewById(R.id.crownIcon).getVisibility() == View.VISIBLE;
                // A crown shows exactly when is_free is 0; any other value of is_free means no
                // crown.
                assertEquals(((Template) item).getIs_free() == 0, crown);
                assertEquals(((Template) item).isShow_new_ribbon(), h.itemView.findViewById(R.id.newIcon).getVisibility() == View.VISIBLE);
                if (crown) crowns++; else plain++;
            }
            // Both kinds must appear among the visible rows, so the check above has covered each
            // branch.
            assertTrue(crowns > 0 && plain > 0);
            // The stand-in's latest version is this one: no soft-update dialog.
            assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog));
        } finally {
            c.destroy();
        }
    }

    @Test
    public void scrollingToTheEndLoadsNextPagesWithNoTemplateSkippedOrRepeatedWithAdsOn() throws Exception {
        ActivityController<MainActivity> c = main();
        try {
            RecyclerView rv = homeGrid(c.get());
            // The count starts from the items already shown and grows only through insert
            // notifications; if later pages came in through a full refresh instead, it would end
            // up smaller than the list.
            int[] inserted = {items(rv.getAdapter()).size()};
            rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int start, int count) {
                    inserted[0] += count;
                }
            });
            // Two scrolls load pages 2 and 3; loaded is captured anew for each page, so each wait
            // ends only once new templates have arrived.
            for (int page = 2; page <= 3; page++) {
                int loaded = ids(items(rv.getAdapter())).size();
                // Scrolling far past the end reaches the last row, which is what makes the feed
                // request the next page.
                rv.scrollBy(0, 1000000);
                TestApp.waitFor(() -> ids(items(rv.getAdapter())).size() > loaded);
            }
            List<Object> items = items(rv.getAdapter());
            // After three pages the ids run from 32 down to 1, with none missing or repeated.
            assertEquals(range(32, 1), ids(items));
            assertEquals(items.size(), inserted[0]);
            // Non-template entries sit exactly where i % 8 == 3: position 3 is an ad, positions 0
            // to 2 and 4 to 10 are templates, then position 11 is the next ad.
            for (int i = 0; i < items.size(); i++) assertEquals(i % 8 == 3, !(items.get(i) instanceof Template));
        } finally {
            c.destroy();
        }
    }

    @Test
    public void categoriesTabListsCategoriesWithTheirPromotedTemplates() throws Exception {
        ActivityController<MainActivity> c = main();
        try {
            RecyclerView rv = categories(c.get());
            // The rows are expected in this order, one per category.
            String[] names = {"Circles", "Squares", "Triangles", "Diamonds"};
            assertEquals(names.length, rv.getAdapter().getItemCount());
            for (int p = 0; p < names.length; p++) {
                View row = holder(rv, p).itemView;
                assertEquals(names[p], ((TextView) row.findViewById(R.id.categoryName)).getText().toString());
                // The label is expected to start with U+200E, the left-to-right mark, followed by
                // "Show all".
                assertEquals("\u200EShow all", ((TextView) row.findViewById(R.id.showAll)).getText().toString());
                RecyclerView inner = row.findViewById(R.id.categorySoundsRViev);
                List<Object> items = items(inner.getAdapter());
                // Row p shows the first two templates of its category, ids p*8+1 and p*8+2. Row 0
                // shows 1 and 2, and row 3 shows 25 and 26.
                assertEquals(range(p * 8 + 1, p * 8 + 2), ids(items));
                // Row 1 holds an ad slot after the first template; every row ends with "more".
                assertEquals(p == 1 ? 4 : 3, inner.getAdapter().getItemCount());
                // The last item of each inner row is the "more" cell.
                View more = holder(inner, inner.getAdapter().getItemCount() - 1).itemView;
                assertEquals("8 more", ((TextView) more.findViewById(R.id.moreSoundsText)).getText().toString());
            }
        } finally {
            c.destroy();
        }
    }

    @Test
    public void showAllOpensTheCategoryGridAndBackReturns() throws Exception {
        ActivityController<MainActivity> c = main();
        try {
            RecyclerView rv = categories(c.get());
            // Row 0 is Circles, so its detail grid is the one opened.
            holder(rv, 0).itemView.findViewById(R.id.showAll).performClick();
            // The detail fragment lives in CategoriesFragment's child fragment manager, found by a
            // tag equal to the class name, not in the activity's own manager.
            FragmentManager children = c.get().getSupportFragmentManager().findFragmentByTag(CategoriesFragment.class.getName()).getChildFragmentManager();
            TestApp.waitFor(() -> children.findFragmentById(R.id.detailContainer) != null);
            Fragment detail = children.findFragmentById(R.id.detailContainer);
            assertSame(CategoryDetailFragment.class, detail.getClass());
            RecyclerView grid = detail.getView().findViewById(R.id.categoryDetailRecyclerView);
            TestApp.waitFor(() -> grid.getAdapter() != null);
            // The detail grid lists all of the first category's templates, ids 1 to 8.
            assertEquals(range(1, 8), ids(items(grid.getAdapter())));
            assertEquals("Circles", ((TextView) detail.getView().findViewById(R.id.toolbarTitle)).getText().toString());

            detail.getView().findViewById(R.id.backButton).performClick();
            // Moves the main looper's clock one second ahead, so delayed work posted by the back
            // click gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Going back must both pop the back stack entry and remove the fragment from the
            // container.
            TestApp.waitFor(() -> children.getBackStackEntryCount() == 0 && children.findFragmentById(R.id.detailContainer) == null);
            assertTrue(rv.isShown());
        } finally {
            c.destroy();
        }
    }

    @Test
    public void eachTabSwitchSwapsTheFragmentAndTheTabIcon() throws Exception {
        // The three arrays are indexed by tab position, so filled[t], empty[t] and fragments[t]
        // all describe tab t.
        int[] filled = {R.drawable.home_icon_filled, R.drawable.categories_icon_filled, R.drawable.work_icon_filled, R.drawable.others_icon_filled};
        int[] empty = {R.drawable.home_icon, R.drawable.categories_icon, R.drawable.work_icon, R.drawable.other_icon};
        Class<?>[] fragments = {HomeFragment.class, CategoriesFragment.class, MyWorksFragment.class, OthersFragment.class};
        ActivityController<MainActivity> c = main();
        try {
            MainActivity a = c.get();
            int previous = 0;
            // The sequence visits every tab, returns to home, then jumps from 0 to 2 to check a
            // switch between tabs that are not next to each other; previous starts at 0 because
            // home is selected at launch.
            for (int t : new int[]{1, 2, 3, 0, 2}) {
                tap(a, t);
                assertSame(fragments[t], a.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getClass());
                assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).isVisible());
                // getCreatedFromResId tells which drawable resource the icon was loaded from.
                assertEquals(filled[t], shadowOf(((ImageView) tab(a, t).findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
                // The tab just left must go back to its outline icon.
                assertEquals(empty[previous], shadowOf(((ImageView) tab(a, previous).findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
                previous = t;
            }
        } finally {
            c.destroy();
        }
    }

    @Test
    public void listAdsAndTheTabChangeInterstitialComeFromTheAdStandIns() throws Exception {
        ActivityController<MainActivity> c = main();
        try {
            MainActivity a = c.get();
            RecyclerView rv = homeGrid(a);
            // Position 3 is the feed's first ad slot, following the i % 8 == 3 rule.
            View ad = holder(rv, 3).itemView;
            // Waits until the ad has loaded into the row, which makes its ad layout visible.
            TestApp.waitFor(() -> ad.findViewById(R.id.googleAdLayout).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, ad.findViewById(R.id.loading).getVisibility());
            assertEquals("Ad", ((TextView) ad.findViewById(R.id.contentad_headline)).getText().toString());
            // The same row shows an ad with no images, then one with an image.
            float headline = ((TextView) ad.findViewById(R.id.contentad_headline)).getTextSize();
            // With no item animator, notifyItemChanged rebinds the existing holder in place
            // instead of binding a copy for a change animation, which is what lets assertSame
            // below hold.
            rv.setItemAnimator(null);
            // The row first gets an ad whose image list is empty, then the original loaded ad is
            // put back.
            for (Object next : new Object[]{new UnifiedNativeAd(new AdListener() {
            }) {
                @Override
                public List<NativeAd.Image> getImages() {
                    return new ArrayList<>();
                }
            }, items(rv.getAdapter()).get(3)}) {
                // Writes through the adapter's live list, then notifies so only row 3 rebinds.
                items(rv.getAdapter()).set(3, next);
                rv.getAdapter().notifyItemChanged(3);
                TestApp.waitFor(() -> true);
            }
            assertSame(ad, holder(rv, 3).itemView);
            assertEquals(View.VISIBLE, ad.findViewById(R.id.adImage).getVisibility());
            // Both binds must leave the headline at its first text size.
            assertEquals(headline, ((TextView) ad.findViewById(R.id.contentad_headline)).getTextSize(), 0);

            // With meta naming Facebook for native ads, the categories' ad slot comes from its stand-in.
            Gson gson = new Gson();
            // The stored meta is round-tripped through JSON so that one field, native_ad_provider,
            // can be changed while every other field is kept.
            JsonObject meta = gson.toJsonTree(ColoringApplication.getINSTANCE().getAresPreferences().getMeta()).getAsJsonObject();
            meta.addProperty("native_ad_provider", "facebook");
            ColoringApplication.getINSTANCE().getAresPreferences().setMetaObject(gson.fromJson(meta, Meta.class));
            tap(a, 1);
            assertEquals(0, interstitialsShown());
            // Once the meta's interval has passed, a tab change shows one interstitial (the first
            // request may only start loading it); closing it restarts the interval.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            tap(a, 0);
            tap(a, 1);
            // Exactly one interstitial is shown across the two tab changes.
            assertEquals(1, interstitialsShown());

            // Row 1 is the category row with an ad slot, and that slot sits at inner position 1,
            // right after the first template.
            RecyclerView row = holder(categories(a), 1).itemView.findViewById(R.id.categorySoundsRViev);
            View fb = holder(row, 1).itemView;
            // Waits until the Facebook ad layout is visible before its title is read.
            TestApp.waitFor(() -> fb.findViewById(R.id.fbAdLayout).getVisibility() == View.VISIBLE);
            assertEquals("Advertiser", ((TextView) fb.findViewById(R.id.adTitle)).getText().toString());
        } finally {
            c.destroy();
        }
    }

    @Test
    public void eachFreeAdInThePoolIsHandedOutOnce() {
        AdObject first = new AdObject(new UnifiedNativeAd(new AdListener() {
        }));
        AdObject second = new AdObject(new UnifiedNativeAd(new AdListener() {
        }));
        // Ads are added through the factory's static methods, so ads added by earlier tests may
        // also be in the pool; the check uses contains, which tolerates them.
        NativeAdFactory.addAdObject(first);
        NativeAdFactory.addAdObject(second);
        List<AdObject> handed = new ArrayList<>();
        // Drains the pool until getAdObject gives null; the loop ends only once no free ad is
        // left.
        for (AdObject o = NativeAdFactory.getAdObject(); o != null; o = NativeAdFactory.getAdObject()) handed.add(o);
        assertTrue(handed.contains(first) && handed.contains(second));
    }

    @Test
    public void anAdRowWithThreePromotedTemplatesHasItsAdSlotAfterTheFirst() throws Exception {
        // Non-premium data and AdMob meta with close_ads false allow ads in the row.
        ColoringApplication.getINSTANCE().getAresPreferences().setDataObject(new Gson().fromJson("{\"is_premium\":0}", Data.class));
        ColoringApplication.getINSTANCE().getAresPreferences().setMetaObject(new Gson().fromJson(
                "{\"native_ad_provider\":\"admob\",\"close_ads\":false}", Meta.class));
        Category category = new Gson().fromJson("{\"id\":2,\"templates\":[{\"id\":9},{\"id\":10},{\"id\":11}]}", Category.class);
        // The adapter is built by reflection with setAccessible, so the access level of the class
        // and its constructor does not matter.
        Constructor<?> make = Class.forName("com.teldetro.coloringbook.view.adapter.OuterCategoriesAdapter")
                .getDeclaredConstructor(Category.class, Communication.CategoryListener.class, boolean.class);
        make.setAccessible(true);
        RecyclerView.Adapter<?> row = (RecyclerView.Adapter<?>) make.newInstance(category, null, true);
        // template, ad, template, template, "more"
        List<Integer> types = new ArrayList<>();
        for (int p = 0; p < row.getItemCount(); p++) types.add(row.getItemViewType(p));
        // Following the comment above, 100 is a template, 102 the ad slot and 101 the "more" cell.
        assertEquals(asList(100, 102, 100, 100, 101), types);
    }

    @Test
    public void theSliderCountdownStopsWithTheHomeScreen() throws Exception {
        ActivityController<MainActivity> c = main();
        ViewPager sliders = c.get().findViewById(R.id.sliderPager);
        TestApp.waitFor(() -> sliders.getAdapter() != null && sliders.getChildCount() > 0);
        Field timer = SliderPagerAdapter.class.getDeclaredField("timer");
        timer.setAccessible(true);
        // The adapter's countdown is read by reflection so its state can be checked after the
        // activity goes.
        CountDownTimer countdown = (CountDownTimer) timer.get(sliders.getAdapter());
        assertTrue(shadowOf(countdown).hasStarted());
        c.destroy();
        // Destroying MainActivity must leave the countdown no longer started.
        assertFalse(shadowOf(countdown).hasStarted());
    }

    @Test
    public void adsStayOffForPremiumUsersAndWhenMetaClosesThem() throws Exception {
        Gson gson = new Gson();
        List<Object> page = new ArrayList<>();
        // Fourteen templates, as many as the first home page shows.
        for (int i = 1; i <= 14; i++) page.add(gson.fromJson("{\"id\":" + i + "}", Template.class));
        // {premium, meta flags, native rows expected, interstitial expected}
        Object[][] cases = {
                {0, "", true, true},
                {1, "", false, false},
                {0, "\"close_ads\":true", false, false},
                {0, "\"close_native_ads\":true", false, true},
                {0, "\"close_interstitial_ads\":true", true, false},
        };
        // Each case writes its own data and meta before building a fresh adapter, so no case
        // depends on the one before.
        for (Object[] k : cases) {
            ColoringApplication.getINSTANCE().getAresPreferences().setDataObject(gson.fromJson("{\"is_premium\":" + k[0] + "}", Data.class));
            ColoringApplication.getINSTANCE().getAresPreferences().setMetaObject(gson.fromJson(
                    "{\"interstitial_ad_provider\":\"admob\",\"native_ad_provider\":\"admob\",\"close_ads\":false" + (k[1].equals("") ? "" : "," + k[1]) + "}", Meta.class));
            HomeTemplatesAdapter adapter = new HomeTemplatesAdapter();
            adapter.feed(new ArrayList<>(page));
            // With native rows on, ad slots at positions 3 and 11 turn 14 templates into 16 items.
            // k[1] is the failure message, so a failure names its case.
            assertEquals(k[1].toString(), (boolean) k[2] ? 16 : 14, adapter.getItemCount());
            Object interstitial = InterstitialAdFactory.getInstance().getInterstitialAd();
            // If no interstitial is ready yet, the main looper runs once and the factory is asked
            // again.
            if (interstitial == null) {
                TestApp.waitFor(() -> true);
                interstitial = InterstitialAdFactory.getInstance().getInterstitialAd();
            }
            assertEquals(k[1].toString(), k[3], interstitial != null);
        }
    }

    @Test
    public void softUpdateDialogShowsWhenMetaAsksForIt() throws Exception {
        // The settings object that the backend serves is changed so that main() sees a newer
        // latest_version.
        JsonObject settings = TestApp.backend().settings;
        String latest = settings.get("latest_version").getAsString();
        settings.addProperty("latest_version", "9.0");
        // Declared outside the try so the later finally can destroy it.
        ActivityController<MainActivity> c;
        try {
            c = main();
        } finally {
            // Restored in finally, so later tests see the original version even if main() throws.
            settings.addProperty("latest_version", latest);
        }
        try {
            Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).findFirst().orElse(null);
            assertNotNull(dialog);
            assertEquals("A new version is available. Install it now?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestApp.waitFor(() -> true);
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The store intent is a market URI naming this app's own package.
            assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(), store.getDataString());
        } finally {
            c.destroy();
        }
    }
}
