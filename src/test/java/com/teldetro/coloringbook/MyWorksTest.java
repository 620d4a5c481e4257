/*
 * Robolectric tests, using native graphics so real bitmap pixels can be read, cover saved works:
 * the My Works tab, its continue and delete dialog, ShareActivity's backgrounds and watermark, and
 * the share chooser. saved() writes a one-colour PNG into Utils.myWorks() and records it in
 * preferences before the app starts. open() goes from Splash to Main and taps a tab. start()
 * builds each further activity from the intent the one before it started, and keeps its controller
 * so close() destroys it after the test. Pixel checks compare against BLUE, read at a picture's
 * centre or at fixed points.
 */
package com.teldetro.coloringbook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;
import com.teldetro.coloringbook.helper.ColoringPreferences;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.model.Data;
import com.teldetro.coloringbook.model.Template;
import com.teldetro.coloringbook.view.activity.LandingActivity;
import com.teldetro.coloringbook.view.activity.MainActivity;
import com.teldetro.coloringbook.view.activity.PaintActivity;
import com.teldetro.coloringbook.view.activity.ShareActivity;
import com.teldetro.coloringbook.view.activity.SplashActivity;
import com.teldetro.coloringbook.view.fragment.CategoriesFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Saved works in the My Works tab, the continue-painting dialog, ShareActivity and the share intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWorksTest {

    /**
     * The fill colour of every picture saved() writes; tests look for it at the centre of
     * thumbnails, of the dialog picture and of the share image.
     */
    private static final int BLUE = 0xFF2060C0;
    /**
     * Controllers built through start(), which close() destroys after each test; JUnit makes a new
     * instance for each test, so the list starts empty every time.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The MainActivity from the latest open(); it is null until open runs.
     */
    private MainActivity main;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once before any test, so TestApp.backend() is in place before Splash makes its
        // requests.
        TestApp.backend();
    }

    @After
    public void close() {
        // Splash controllers are destroyed inside open() and are never added here.
        for (ActivityController<?> c : opened) {
            c.destroy();
        }
    }

    private static ColoringPreferences prefs() {
        return ColoringApplication.getINSTANCE().getAresPreferences();
    }

    /**
     * Each call removes and returns the oldest started intent not yet taken, or null when none is
     * left; tests use null to show that nothing was started.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper, its clock moving in frame steps so animations end, until the condition holds. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 20 seconds of wall-clock time, whatever the looper's clock says.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            // The main looper's clock moves 17 ms per step, about one frame, so animations advance
            // step by step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            // A real sleep lets work on other threads move along between steps.
            Thread.sleep(10);
        }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // Checking the target first makes a wrong navigation fail here rather than somewhere
        // inside the activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** A work saved earlier, as PaintActivity.saveBitmap leaves it: one colour, <id>.png in Utils.myWorks(), listed in preferences. */
    private static Template saved(int id, int size) throws Exception {
        // Gson's lenient parsing accepts the unquoted names and single quotes. The image and
        // template urls are both <id>.png, and is_free 1 marks the work as free.
        Template work = new Gson().fromJson("{id:" + id + ",android_image_url:'" + id + ".png',template_url:'" + id + ".png',is_free:1}", Template.class);
        // The file is named <id>.png inside Utils.myWorks(), the same name a newly painted work is
        // checked for.
        File file = new File(Utils.myWorks(), id + ".png");
        Bitmap picture = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        picture.eraseColor(BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so the pixels read back are exactly
            // BLUE.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Path and uri are set before saveWork, so the entry kept in preferences carries both.
        work.setFilePath(file.getAbsolutePath());
        work.setFileUri(Uri.fromFile(file).toString());
        prefs().saveWork(work);
        return work;
    }

    /** A returning user starts the app (Splash to Main) and taps the given tab. */
    private void open(int tab) throws Exception {
        // A device creates the manifest's providers at start; Robolectric does not, and Picasso.get() needs this one.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The tutorial flag makes this the run of a returning user, so Splash goes on to
        // MainActivity.
        prefs().setHasUserSeenTutorial(true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] i = new Intent[1];
        // Other started intents are taken and dropped until the one for MainActivity appears.
        waitFor(() -> (i[0] = next()) != null && i[0].getComponent().getClassName().equals(MainActivity.class.getName()));
        splash.destroy();
        main = start(MainActivity.class, i[0]);
        tab(tab);
    }

    private void tab(int tab) throws Exception {
        TabLayout tabs = main.findViewById(R.id.tablayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(tab).performClick();
        // Only tabs 0 and 2 are opened in these tests; any tab other than 0 waits for the works
        // list.
        int view = tab == 0 ? R.id.newTemplatesRV : R.id.myWorksRv;
        // Waits until the tab is both selected and showing its list.
        waitFor(() -> tabs.getSelectedTabPosition() == tab && main.findViewById(view) != null);
    }

    /** Once the home feed is bound, taps its first template without a crown. */
    private void tapFreeHomeTemplate() throws Exception {
        RecyclerView feed = main.findViewById(R.id.newTemplatesRV);
        View[] cell = new View[1];
        // The scan records whether any visible row shows a crown, and keeps the first row whose
        // crown view exists but is hidden. Rows without a crownIcon view are never picked.
        waitFor(() -> {
            boolean crown = false;
            for (int c = 0; c < feed.getChildCount(); c++) {
                View v = feed.getChildAt(c).findViewById(R.id.crownIcon);
                crown |= v != null && v.isShown();
                cell[0] = cell[0] == null && v != null && !v.isShown() ? feed.getChildAt(c) : cell[0];
            }
            // Requiring a shown crown as well means crown visibility has been applied, so a hidden
            // crown marks a free template.
            return crown && cell[0] != null;
        });
        cell[0].performClick();
    }

    private List<ImageView> workPictures() {
        List<ImageView> pictures = new ArrayList<>();
        RecyclerView list = main.findViewById(R.id.myWorksRv);
        // Gives an empty list when the works list is missing or hidden, so the empty-state checks
        // count zero pictures.
        for (int c = 0; list != null && list.isShown() && c < list.getChildCount(); c++) {
            pictures.add((ImageView) list.getChildAt(c).findViewById(R.id.templateImage));
        }
        return pictures;
    }

    private static int centre(ImageView view) {
        // The drawable must be a BitmapDrawable or the cast fails; the centre pixel is read so
        // edges do not matter.
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** Taps the first work in the tab and returns the continue-painting dialog once its picture shows. */
    private Dialog tapWork() throws Exception {
        // Exactly one work must be listed before it is tapped.
        waitFor(() -> workPictures().size() == 1);
        workPictures().get(0).performClick();
        // The latest dialog is the one the tap just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> ((ImageView) dialog.findViewById(R.id.imageView)).getDrawable() != null);
        // The dialog's picture must be the saved blue work.
        assertEquals(BLUE, centre(dialog.findViewById(R.id.imageView)));
        return dialog;
    }

    /** The work is 1200 px, the size ShareFragment.overlay places its logo for (and the ts* textures have). */
    private ShareActivity shareFromDialog() throws Exception {
        // Work 31 is saved at 1200 px, and pixel 600,600 is its centre.
        saved(31, 1200);
        open(2);
        tapWork().findViewById(R.id.share).performClick();
        Intent intent = next();
        // The intent's work extra carries the tapped work, id 31.
        assertEquals(31, ((Template) intent.getSerializableExtra("work")).getId());
        ShareActivity share = start(ShareActivity.class, intent);
        // Waits until the share button shows before the activity is handed back.
        waitFor(() -> share.findViewById(R.id.shareText).isShown());
        return share;
    }

    private static Bitmap image(Activity a) {
        return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.image)).getDrawable()).getBitmap();
    }

    @Test
    public void twoSavedWorksAreListedWithTheirPictures() throws Exception {
        // Work 29 is saved first, so it is listed before the one painted in this test.
        saved(29, 512);
        open(0);
        tapFreeHomeTemplate();
        Intent paintIntent = next();
        PaintActivity paint = start(PaintActivity.class, paintIntent);
        View page = paint.findViewById(R.id.colorImageView);
        // Waits for both the bitmap and the layout, so the touch coordinates below are not zero.
        waitFor(() -> paint.getImageBitmap() != null && page.getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        // Down and up share one time and the centre point, making a single tap on the page.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            page.dispatchTouchEvent(MotionEvent.obtain(t, t, action, page.getWidth() / 2F, page.getHeight() / 2F, 0));
        }
        Bitmap painted = paint.getImageBitmap();
        int colour = painted.getPixel(painted.getWidth() / 2, painted.getHeight() / 2);
        // The tap must have coloured the centre, so the new work differs from a blank page.
        assertNotEquals(Color.WHITE, colour);
        paint.findViewById(R.id.doneIcon).performClick();
        waitFor(() -> paint.findViewById(R.id.save) != null && paint.findViewById(R.id.save).isShown());
        paint.findViewById(R.id.save).performClick();
        // Saving finishes PaintActivity; the wait ends once it is finishing.
        waitFor(paint::isFinishing);
        // Robolectric does not pass results back by itself, so PaintActivity's result is handed to
        // MainActivity as though the platform delivered it.
        shadowOf(main).receiveResult(paintIntent, Activity.RESULT_OK, shadowOf(paint).getResultIntent());
        waitFor(() -> workPictures().size() == 2 && workPictures().get(1).getDrawable() != null && workPictures().get(0).getDrawable() != null);
        // Returning with a saved work leaves the works tab, tab 2, selected.
        assertEquals(2, ((TabLayout) main.findViewById(R.id.tablayout)).getSelectedTabPosition());
        assertFalse(main.findViewById(R.id.startPainting).isShown() || main.findViewById(R.id.textView).isShown());
        // The earlier work comes first and the painted one second, each showing its own colour.
        assertEquals(BLUE, centre(workPictures().get(0)));
        assertEquals(colour, centre(workPictures().get(1)));
        // The painted work is written as <template id>.png in Utils.myWorks().
        assertTrue(new File(Utils.myWorks(), ((Template) paintIntent.getSerializableExtra("template")).getId() + ".png").isFile());
    }

    @Test
    public void withNoWorksTheEmptyTextAndButtonShowAndTheButtonOpensCategories() throws Exception {
        // With nothing saved, the works tab shows its empty state.
        open(2);
        TextView text = main.findViewById(R.id.textView);
        TextView button = main.findViewById(R.id.startPainting);
        assertTrue(text.isShown() && button.isShown());
        assertFalse(main.findViewById(R.id.myWorksRv).isShown());
        assertEquals("You have not painted anything yet.", text.getText().toString());
        assertEquals("Start painting", button.getText().toString());
        // The button must switch to the categories tab and make CategoriesFragment visible.
        button.performClick();
        Fragment[] categories = new Fragment[1];
        waitFor(() -> (categories[0] = main.getSupportFragmentManager().findFragmentByTag(CategoriesFragment.class.getName())) != null && categories[0].isVisible());
        assertEquals(1, ((TabLayout) main.findViewById(R.id.tablayout)).getSelectedTabPosition());
    }

    @Test
    public void continueOpensPaintActivityOnTheSavedPicture() throws Exception {
        Template work = saved(31, 512);
        open(2);
        Dialog dialog = tapWork();
        assertEquals("Continue", ((TextView) dialog.findViewById(R.id.continueButton)).getText().toString());
        // Continue closes the dialog before PaintActivity starts.
        dialog.findViewById(R.id.continueButton).performClick();
        assertFalse(dialog.isShowing());
        PaintActivity paint = start(PaintActivity.class, next());
        waitFor(() -> paint.getImageBitmap() != null);
        // sameAs compares size, config and every pixel, so the page shown is the saved file
        // itself.
        assertTrue(paint.getImageBitmap().sameAs(BitmapFactory.decodeFile(work.getFilePath())));
    }

    @Test
    public void deleteConfirmedRemovesTheFileAndTheEntryEverywhere() throws Exception {
        Template work = saved(31, 512);
        open(2);
        Dialog dialog = tapWork();
        dialog.findViewById(R.id.delete).performClick();
        assertEquals("Delete this work?", ((TextView) dialog.findViewById(R.id.deleteText)).getText().toString());
        // Cancel must keep both the file and its entry in preferences.
        dialog.findViewById(R.id.cancel).performClick();
        assertTrue(new File(work.getFilePath()).exists() && prefs().savedWorks().size() == 1);
        // The dialog is opened again because cancel has closed it.
        dialog = tapWork();
        dialog.findViewById(R.id.delete).performClick();
        // Delete swaps the continue view for the confirmation view within the same dialog.
        assertTrue(dialog.findViewById(R.id.deleteImageView).isShown() && !dialog.findViewById(R.id.continuePaintingView).isShown());
        dialog.findViewById(R.id.deleteWork).performClick();
        // Confirming closes the dialog and removes the file.
        assertFalse(dialog.isShowing() || new File(work.getFilePath()).exists());
        assertTrue(prefs().savedWorks().isEmpty());
        // The tab must fall back to its empty state once its only work is gone.
        waitFor(() -> main.findViewById(R.id.startPainting).isShown() && workPictures().isEmpty());
        tab(0);
        tapFreeHomeTemplate();
        Intent paint = next();
        assertEquals(PaintActivity.class.getName(), paint.getComponent().getClassName());
        // The paint intent is expected to carry template 31, the id of the work just deleted.
        assertEquals(31, ((Template) paint.getSerializableExtra("template")).getId());
    }

    @Test
    public void shareFromDialogShowsBackgroundsWatermarkAndRemoveWatermarkLeadsToLanding() throws Exception {
        ShareActivity share = shareFromDialog();
        assertEquals(BLUE, image(share).getPixel(600, 600));
        assertTrue(share.findViewById(R.id.filigran).isShown());
        RecyclerView backgrounds = share.findViewById(R.id.recyclerView);
        // Picking the second background changes the centre pixel, and picking the first brings
        // back the plain blue.
        backgrounds.getChildAt(1).findViewById(R.id.background).performClick();
        assertNotEquals(BLUE, image(share).getPixel(600, 600));
        backgrounds.getChildAt(0).findViewById(R.id.background).performClick();
        assertEquals(BLUE, image(share).getPixel(600, 600));
        // For a free user, closing the watermark opens LandingActivity and the watermark stays.
        share.findViewById(R.id.closeFiligran).performClick();
        assertEquals(LandingActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(share.findViewById(R.id.filigran).isShown());
    }

    /** Taps share and returns the picture the chooser's ACTION_SEND streams from its content uri. */
    private static Bitmap shared(ShareActivity share) throws Exception {
        share.findViewById(R.id.shareText).performClick();
        Intent[] chooser = new Intent[1];
        waitFor(() -> (chooser[0] = next()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is sent as a content uri whose authority is the app's package, not as a file
        // path.
        assertEquals("content", stream.getScheme());
        assertEquals("com.teldetro.coloringbook", stream.getAuthority());
        // The stream is read back through the content resolver, as a receiving app would read it.
        try (InputStream in = share.getContentResolver().openInputStream(stream)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void aShareFileThatCannotBeWrittenEndsTheProgressWithNoChooser() throws Exception {
        ShareActivity share = shareFromDialog();
        // A plain file where the temp folder belongs makes writing the share file fail.
        File temp = new File(share.getFilesDir(), "coloringbook/temp");
        temp.getParentFile().mkdirs();
        assertTrue(temp.createNewFile());
        share.findViewById(R.id.shareText).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog must show when sharing starts and close once the write fails.
        assertTrue(progress.isShowing());
        waitFor(() -> !progress.isShowing());
        // No chooser may be started when the file could not be written.
        assertNull(next());
    }

    @Test
    public void shareSendsAChooserWithThePngWatermarkedForFreeUsersOnly() throws Exception {
        ShareActivity share = shareFromDialog();
        // The logo point lies 55 dp and 25 dp in from the right and bottom edges of the 1200 px
        // picture; dpToPx sets the pixel count for the device's density.
        int logoX = 1200 - Utils.dpToPx(55), logoY = 1200 - Utils.dpToPx(25);
        Bitmap sent = shared(share);
        assertEquals(1200, sent.getWidth());
        assertEquals(BLUE, sent.getPixel(600, 600));
        // A free user's picture carries the logo at that point, so it is not blue there.
        assertNotEquals(BLUE, sent.getPixel(logoX, logoY));
        // Premium is set through the data object while the activity is open.
        prefs().setDataObject(new Gson().fromJson("{is_premium:1}", Data.class));
        share.findViewById(R.id.closeFiligran).performClick();
        // For a premium user, closing the watermark starts nothing.
        assertNull(next());
        assertFalse(share.findViewById(R.id.filigran).isShown());
        // Once the watermark is gone, the sent picture stays blue where the logo was.
        assertEquals(BLUE, shared(share).getPixel(logoX, logoY));
    }
}
