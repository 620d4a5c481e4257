/*
 * Exercises PaintActivity under Robolectric with native graphics, so bitmaps hold real pixels that
 * the tests can read back after fills, pen strokes, undo, redo and restart. Nine of the eleven
 * tests call open(). It walks from Splash to MainActivity, taps a free template and builds
 * PaintActivity from the intent that tap started, keeping both controllers in fields for close()
 * to destroy after each test. Taps and gestures are given in bitmap coordinates and mapped through
 * the image view's current matrix, so they land on the same pixel whatever the zoom and pan. The
 * other two tests build a PaintViewModel or a ColourImageView directly, with no activity.
 */
package com.teldetro.coloringbook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.PicassoProvider;
import com.teldetro.coloringbook.helper.ColoringPreferences;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.model.Template;
import com.teldetro.coloringbook.view.activity.MainActivity;
import com.teldetro.coloringbook.view.activity.PaintActivity;
import com.teldetro.coloringbook.view.activity.SplashActivity;
import com.teldetro.coloringbook.view.view.ColourImageView;
import com.teldetro.coloringbook.viewmodel.PaintViewModel;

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
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.teldetro.coloringbook.OthersScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A template opened from the home tab, painted by tap and pen, undone, zoomed, palettes, restart, save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintTest {

    /** The centre of the stand-in's 1200 px template page, inside its shape. */
    private static final int C = 600;

    /**
     * Kept in fields so that close() can destroy them even when a test stops partway. Each test
     * runs on a new instance, so they stay null for tests that never call open().
     */
    private ActivityController<MainActivity> main;
    private ActivityController<PaintActivity> paint;
    /**
     * The intent the template tap started. Tests read its template and watched extras from it, and
     * the save test passes it back to MainActivity as the request.
     */
    private Intent paintIntent;
    /**
     * The y of the first black pixel above the page centre in column C, found by open(). Tests use
     * top + 8 as a point inside the shape and top - 10 as a point beyond its outline.
     */
    private int top;

    @BeforeClass
    public static void startBackend() throws Exception {
        TestApp.backend();
    }

    /**
     * Destroys PaintActivity before MainActivity, the reverse of the order in which open() built
     * them.
     */
    @After
    public void close() {
        if (paint != null) {
            paint.destroy();
        }
        if (main != null) {
            main.destroy();
        }
    }

    private static ColoringPreferences prefs() {
        return ColoringApplication.getINSTANCE().getAresPreferences();
    }

    /**
     * Removes and returns the next activity intent recorded by the shadow application, or null
     * when none is left.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A returning user taps the first free template on the home tab; the PaintActivity it asks for shows the page. */
    private PaintActivity open() throws Exception {
        // A device creates the manifest's providers at start; Robolectric does not, and Picasso.get() needs this one.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Marking the tutorial as seen makes Splash lead on to MainActivity, as it does for a
        // returning user.
        prefs().setHasUserSeenTutorial(true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] i = new Intent[1];
        // The assignment inside the condition keeps the intent just taken. Intents for other
        // activities are consumed and skipped until the MainActivity one appears.
        waitFor(() -> (i[0] = next()) != null && i[0].getComponent().getClassName().equals(MainActivity.class.getName()));
        splash.destroy();
        main = Robolectric.buildActivity(MainActivity.class, i[0]).setup();
        RecyclerView templates = main.get().findViewById(R.id.newTemplatesRV);
        View[] cell = new View[1];
        waitFor(() -> {
            // The cell[0] == null test stops the loop at the first match; without it, a later cell
            // would overwrite the match with null.
            for (int c = 0; c < templates.getChildCount() && cell[0] == null; c++) {
                View v = templates.getChildAt(c);
                // A cell qualifies only when it is an item root whose crown icon is GONE, which
                // marks a free template. The id check skips any other kind of row.
                cell[0] = v.getId() == R.id.root && v.findViewById(R.id.crownIcon).getVisibility() == View.GONE ? v : null;
            }
            return cell[0] != null;
        });
        cell[0].performClick();
        paintIntent = next();
        assertEquals(PaintActivity.class.getName(), paintIntent.getComponent().getClassName());
        paint = Robolectric.buildActivity(PaintActivity.class, paintIntent).setup();
        // Waits until the page bitmap has loaded and the image view has been laid out, because
        // onScreen and px need both.
        waitFor(() -> paint.get().getImageBitmap() != null && image().getWidth() > 0);
        // Walks up column C from the centre until it meets the first black pixel, which is the
        // shape's outline. If the column had no black pixel, the walk would go past row 0 and
        // getPixel would throw.
        for (top = C; px(C, top) != Color.BLACK; top--) ;
        return paint.get();
    }

    /**
     * Lets the main looper run 100 ms of fake time, so posted clicks, animations and state updates
     * finish before the next assertion.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Compares two bitmaps pixel by pixel. Equal widths together with equal array lengths imply
     * equal heights: a 10x3 and a 10x4 bitmap give arrays of 30 and 40 values, so they never
     * match.
     */
    private static boolean same(Bitmap a, Bitmap b) {
        int[] pa = new int[a.getWidth() * a.getHeight()];
        int[] pb = new int[b.getWidth() * b.getHeight()];
        a.getPixels(pa, 0, a.getWidth(), 0, 0, a.getWidth(), a.getHeight());
        b.getPixels(pb, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return a.getWidth() == b.getWidth() && Arrays.equals(pa, pb);
    }

    private ColourImageView image() {
        return paint.get().findViewById(R.id.colorImageView);
    }

    private int px(int x, int y) {
        // Reads the activity's current bitmap, so it sees fills and strokes as soon as they are
        // drawn.
        return paint.get().getImageBitmap().getPixel(x, y);
    }

    private void click(int id) throws Exception {
        paint.get().findViewById(id).performClick();
        settle();
    }

    /** Picks swatch n (1-9) of the palette row in front and returns its colour. */
    private int pick(int n) throws Exception {
        RecyclerView row = paint.get().findViewById(R.id.paletteRV);
        // Child 0 of the strip is the palette page now in front, and its n-th child is swatch n;
        // for example n = 3 is child index 2. The swatch's ColorDrawable background is taken as
        // the colour it picks.
        View swatch = ((ViewGroup) row.getChildAt(0)).getChildAt(n - 1);
        swatch.performClick();
        return ((ColorDrawable) swatch.getBackground()).getColor();
    }

    /**
     * Maps a bitmap point to view coordinates through the image matrix, which holds the fit, zoom
     * and pan. For example, a matrix that scales by 0.5 and translates by 20 maps bitmap x 600 to
     * 320.
     */
    private float[] onScreen(float x, float y) {
        float[] p = {x, y};
        image().getImageMatrix().mapPoints(p);
        return p;
    }

    /**
     * Builds one MotionEvent with one pointer per finger, numbering pointer ids 0, 1 and so on in
     * array order, and dispatches it straight to the image view rather than through the window
     * root.
     */
    private void touch(int action, float[]... fingers) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[fingers.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers.length];
        for (int f = 0; f < fingers.length; f++) {
            props[f] = new MotionEvent.PointerProperties();
            props[f].id = f;
            props[f].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[f] = new MotionEvent.PointerCoords();
            coords[f].x = fingers[f][0];
            coords[f].y = fingers[f][1];
            coords[f].pressure = 1;
            coords[f].size = 1;
        }
        long t = SystemClock.uptimeMillis();
        // The down time equals the event time for every event, moves included. Both precisions are
        // 1, and meta state, buttons, device id, edge flags, source and flags are all 0.
        image().dispatchTouchEvent(MotionEvent.obtain(t, t, action, fingers.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** A tap on the picture at bitmap point (x, y), wherever zoom and pan put it. */
    private void tap(float x, float y) {
        float[] p = onScreen(x, y);
        touch(MotionEvent.ACTION_DOWN, p);
        touch(MotionEvent.ACTION_UP, p);
    }

    private static Bitmap page(Template t) throws Exception {
        // Downloads the template image from the base template URL in the stored meta followed by
        // the template's own path, for comparison with what the activity shows.
        try (InputStream in = new URL(prefs().getMeta().getBase_template_file_url() + t.getTemplate_url()).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** Two fingers spread apart around screen point c. */
    private void pinchOut(float[] c) {
        touch(MotionEvent.ACTION_DOWN, new float[]{c[0] - 100, c[1]});
        // The second finger goes down 200 px to the right of the first, with pointer index 1
        // shifted into the action's index bits.
        touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, new float[]{c[0] - 100, c[1]}, new float[]{c[0] + 100, c[1]});
        // Fifteen moves push each finger 20 px further out per step, from 100 px to 400 px on each
        // side of c. The span therefore grows from 200 px to 800 px, four times its start.
        for (int s = 1; s <= 15; s++) {
            touch(MotionEvent.ACTION_MOVE, new float[]{c[0] - 100 - 20 * s, c[1]}, new float[]{c[0] + 100 + 20 * s, c[1]});
        }
        // Pointer 1 lifts at its final position before the first finger ends the gesture with
        // ACTION_UP.
        touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, new float[]{c[0] - 400, c[1]}, new float[]{c[0] + 400, c[1]});
        touch(MotionEvent.ACTION_UP, new float[]{c[0] - 400, c[1]});
    }

    @Test
    public void templateFromHomeTabShowsItsPage() throws Exception {
        PaintActivity a = open();
        Template t = (Template) paintIntent.getSerializableExtra("template");
        // The default of true means this passes only when the extra is present and false.
        assertFalse(paintIntent.getBooleanExtra("watched", true));
        // The shown bitmap must match the downloaded page pixel for pixel, so nothing was painted
        // or rescaled when the page loaded.
        assertTrue(same(page(t), a.getImageBitmap()));
        assertEquals(Color.WHITE, px(C, C));
        assertFalse(a.findViewById(R.id.undo).isEnabled() || a.findViewById(R.id.redo).isEnabled());
    }

    @Test
    public void tapFillsTheShapeAndATapOnTheOutlineChangesNothing() throws Exception {
        PaintActivity a = open();
        int red = pick(3);
        tap(C, C);
        assertEquals(red, px(C, C));
        // top + 8 is just inside the outline, which shows the fill reaches the edge. (C, 20) and
        // (5, 5) lie outside the shape and must stay white.
        assertEquals(red, px(C, top + 8));
        assertEquals(Color.WHITE, px(C, 20));
        assertEquals(Color.WHITE, px(5, 5));
        Bitmap before = a.getImageBitmap().copy(Bitmap.Config.ARGB_8888, false);
        pick(6);
        // The half-pixel offsets put this tap on pixel (C, top - 1), which is black. The bitmap
        // must equal the copy taken before, so a tap on the outline fills nothing even after a new
        // colour is picked.
        tap(C + 0.5F, top - 0.5F);
        assertEquals(Color.BLACK, px(C, top - 1));
        assertTrue(same(before, a.getImageBitmap()));
    }

    /** With nothing stored, the constant palettes are read from palettes and the custom ones from custom_palettes. */
    @Test
    public void eachPaletteTypeIsReadFromItsOwnList() {
        PaintViewModel model = new PaintViewModel();
        // Both palette types are prepared on a fresh model. The first constant title must then be
        // Basic and the first custom title Warm, so neither read replaced the other list.
        model.preparePalette(PaintViewModel.CBPalettes.CUSTOM);
        model.preparePalette(PaintViewModel.CBPalettes.CONSTANT);
        assertEquals("Basic", prefs().getConstantPalettes().get(0).getTitle());
        assertEquals("Warm", prefs().getCustomPalettes().get(0).getTitle());
    }

    /** A fill follows the area into the next row where the two meet only under the tapped run's last pixel. */
    @Test
    public void fillReachesARowJoinedAtTheEndOfTheTappedRun() {
        // Builds a 10x3 black page whose white area is row 1 at x 1 to 5 plus row 2 at x 5 to 8.
        // The two rows touch only at x 5, the last pixel of the run that holds the tap point (2,
        // 1).
        Bitmap page = Bitmap.createBitmap(10, 3, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.BLACK);
        for (int x = 1; x <= 8; x++) {
            page.setPixel(x, x <= 5 ? 1 : 2, Color.WHITE);
        }
        page.setPixel(5, 2, Color.WHITE);
        ColourImageView view = new ColourImageView(RuntimeEnvironment.getApplication(), null);
        view.createBitMap(page);
        view.setColor(Color.RED);
        view.fillColorToSameArea(2, 1);
        // (8, 2) is the far end of the lower run, and the fill can reach it only through the join
        // at x 5.
        assertEquals(Color.RED, view.getmBitmap().getPixel(8, 2));
    }

    @Test
    public void undoRestoresThePictureAndRedoRepeatsIt() throws Exception {
        PaintActivity a = open();
        int colour = pick(3);
        tap(C, C);
        assertTrue(a.findViewById(R.id.undo).isEnabled());
        // After the single undo the page is white again and undo disables, since only one step
        // existed; redo becomes available.
        click(R.id.undo);
        assertEquals(Color.WHITE, px(C, C));
        assertFalse(a.findViewById(R.id.undo).isEnabled());
        assertTrue(a.findViewById(R.id.redo).isEnabled());
        click(R.id.redo);
        assertEquals(colour, px(C, C));
        assertFalse(a.findViewById(R.id.redo).isEnabled());
    }

    /** The row of a picked colour, bound again after the strip scrolls away and back, keeps its marker there. */
    @Test
    public void aPickedColourKeepsItsMarkerWhenTheStripScrollsBackToIt() throws Exception {
        PaintActivity a = open();
        pick(5);
        RecyclerView strip = a.findViewById(R.id.paletteRV);
        // Each scroll is settled before the next one, so the strip lays out every position in turn
        // before returning to row 0.
        for (int p : new int[]{1, 2, 3, 0}) {
            strip.scrollToPosition(p);
            settle();
        }
        View row = strip.getLayoutManager().findViewByPosition(0);
        // indicator5 matches swatch 5 picked above, and indicator1 must not be showing as well.
        assertEquals(View.VISIBLE, row.findViewById(R.id.indicator5).getVisibility());
        assertNotEquals(View.VISIBLE, row.findViewById(R.id.indicator1).getVisibility());
    }

    @Test
    public void zoomAndPanKeepTheTappedPixel() throws Exception {
        PaintActivity a = open();
        int colour = pick(3);
        // The matrix is copied because getImageMatrix returns the view's live matrix, which the
        // pinch changes.
        Matrix fitted = new Matrix(image().getImageMatrix());
        float[] c = onScreen(C, C);
        pinchOut(c);
        // A one-finger drag of 60 px by 80 px after the pinch pans the picture.
        touch(MotionEvent.ACTION_DOWN, c);
        touch(MotionEvent.ACTION_MOVE, new float[]{c[0] + 30, c[1] + 40});
        touch(MotionEvent.ACTION_MOVE, new float[]{c[0] + 60, c[1] + 80});
        touch(MotionEvent.ACTION_UP, new float[]{c[0] + 60, c[1] + 80});
        float[] scale = new float[9];
        image().getImageMatrix().getValues(scale);
        float[] fit = new float[9];
        fitted.getValues(fit);
        // The zoomed x scale must be more than twice the fitted one; the pinch spread the fingers
        // fourfold.
        assertTrue(scale[Matrix.MSCALE_X] > fit[Matrix.MSCALE_X] * 2);
        // The third argument is a delta, so the centre's screen y must have moved by more than 10
        // px.
        assertNotEquals(c[1], onScreen(C, C)[1], 10);
        // Zooming and panning must not be recorded as paint steps.
        assertFalse(a.findViewById(R.id.undo).isEnabled());
        // tap maps the point through the new matrix, so the point just beyond the outline is still
        // hit. Its fill covers the outside area out to the corner (5, 5) and leaves the centre
        // white.
        tap(C, top - 10);
        assertEquals(colour, px(5, 5));
        assertEquals(Color.WHITE, px(C, C));
    }

    @Test
    public void penDrawsAStrokeInTheSelectedColourAndUndoRemovesIt() throws Exception {
        PaintActivity a = open();
        int colour = pick(3);
        // click also settles the looper after switching to the pen.
        click(R.id.pen);
        Matrix before = new Matrix(image().getImageMatrix());
        // The stroke runs along row C from x C - 56 to C + 44, in ten moves of 10 px, with each
        // point mapped to the screen.
        touch(MotionEvent.ACTION_DOWN, onScreen(C - 56, C));
        for (int x = C - 46; x <= C + 44; x += 10) {
            touch(MotionEvent.ACTION_MOVE, onScreen(x, C));
        }
        touch(MotionEvent.ACTION_UP, onScreen(C + 44, C));
        // (C - 6, C) lies on the stroke; (C - 6, C - 56), 56 px above it, must stay white.
        assertEquals(colour, px(C - 6, C));
        assertEquals(Color.WHITE, px(C - 6, C - 56));
        // Drawing with the pen must not move or zoom the picture.
        assertEquals(before, image().getImageMatrix());
        // In pen mode a tap inside the shape, off the stroke, leaves the pixel white, so a tap
        // does not flood-fill here.
        tap(C, C + 44);
        assertEquals(Color.WHITE, px(C, C + 44));
        click(R.id.undo);
        // One undo must clear the stroke's pixel at (C - 6, C).
        assertEquals(Color.WHITE, px(C - 6, C));
    }

    /** A finger tap on the middle of v, routed from the root of its window as a device routes it. */
    private static void tapOn(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre of v in window coordinates; the DOWN and UP events below use it as root-view
        // coordinates.
        float x = at[0] + v.getWidth() / 2F;
        float y = at[1] + v.getHeight() / 2F;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP comes 50 ms after the DOWN at the same point, so the gesture reads as a short
        // tap.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Each palette row of the chooser spans the list, its nine cells side by side across it. */
    private static void assertRowsSpan(RecyclerView list) {
        // The list's last child is left out of the check. Positions run one past the last palette,
        // as the test below shows by waiting for added + 1.
        for (int i = 0; i < list.getChildCount() - 1; i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            assertEquals(list.getWidth(), row.getWidth());
            // Cell 0 must have a width, and cell 8, the ninth, must end past three quarters of the
            // row, for example beyond 750 px in a 1000 px row.
            assertTrue(row.getChildAt(0).getWidth() > 0 && row.getChildAt(8).getRight() > row.getWidth() * 3 / 4);
        }
    }

    /** The chooser's row for a palette once the list has settled. */
    private static View row(RecyclerView list, int palette) throws Exception {
        // Waits until item animations end and a holder exists at that adapter position, because
        // the list may still be moving after an add or a tap.
        waitFor(() -> !list.isAnimating() && list.findViewHolderForAdapterPosition(palette) != null);
        return list.findViewHolderForAdapterPosition(palette).itemView;
    }

    private static List<String> stored(int palette) {
        // The colour strings stored in preferences for one custom palette.
        return prefs().getCustomPalettes().get(palette).getColors();
    }

    @Test
    public void newCustomPaletteGetsAPickedColourAndIsChosenForTheStrip() throws Exception {
        PaintActivity a = open();
        click(R.id.palette);
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView list = d.findViewById(R.id.pallettesRV);
        assertRowsSpan(list);
        tapOn(d.findViewById(R.id.addPalette));
        // The new palette is the last custom one, at index size - 1.
        int added = prefs().getCustomPalettes().size() - 1;
        assertTrue(prefs().getCustomPalettes().get(added).isUserPalette());
        // Waits until the list has scrolled far enough that the item after the new palette is
        // fully visible.
        waitFor(() -> ((LinearLayoutManager) list.getLayoutManager()).findLastCompletelyVisibleItemPosition() == added + 1);
        tapOn(row(list, added));
        assertRowsSpan(list);
        tapOn(row(list, added).findViewById(R.id.slot1));
        assertTrue(d.findViewById(R.id.selelctColorView).isShown());
        tapOn(d.findViewById(R.id.savePalette));
        // Saving before any colour is picked must leave all nine stored entries at "-1".
        assertEquals(Collections.nCopies(9, "-1"), stored(added));
        tapOn(row(list, added).findViewById(R.id.slot1));
        View picker = d.findViewById(R.id.colorView);
        // A touch one third of the way across and one tenth of the way down the picker selects a
        // colour, which the preview must then show.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, picker.getWidth() / 3F, picker.getHeight() / 10F, 0);
        picker.dispatchTouchEvent(down);
        int picked = ((ColorDrawable) d.findViewById(R.id.selectedColorPreview).getBackground()).getColor();
        assertEquals(Color.HSVToColor(new float[]{120, 0.9F, 1}), picked);
        tapOn(d.findViewById(R.id.savePalette));
        // The saved slot holds a colour string that Color.parseColor turns back into the picked
        // value.
        assertEquals(picked, Color.parseColor(stored(added).get(0)));
        tapOn(d.findViewById(R.id.choosePalette));
        assertFalse(d.isShowing());
        RecyclerView strip = a.findViewById(R.id.paletteRV);
        // Runs twice to check that opening and closing the chooser again keeps the choice.
        for (int reopen = 0; reopen < 2; reopen++) {
            View page = strip.getLayoutManager().findViewByPosition(added);
            // The strip has scrolled so that the new palette's page fills it exactly, from edge to
            // edge.
            assertTrue(page.getLeft() == 0 && page.getRight() == strip.getWidth());
            click(R.id.palette);
            Dialog again = ShadowDialog.getLatestDialog();
            RecyclerView rows = again.findViewById(R.id.pallettesRV);
            View marked = row(rows, added);
            // Only the chosen row carries a background as a marker; the row before it has none.
            assertNotNull(marked.getBackground());
            assertNull(rows.findViewHolderForAdapterPosition(added - 1).itemView.getBackground());
            assertEquals(picked, ((ColorDrawable) marked.findViewById(R.id.slot1).getBackground()).getColor());
            tapOn(again.findViewById(R.id.choosePalette));
        }
    }

    @Test
    public void restartClearsThePageAndRefitsIt() throws Exception {
        PaintActivity a = open();
        Matrix fitted = new Matrix(image().getImageMatrix());
        pick(3);
        tap(C, C);
        pinchOut(onScreen(C, C));
        // The pinch must have changed the matrix, so the equality check after restart proves the
        // page was refitted.
        assertNotEquals(fitted, image().getImageMatrix());
        click(R.id.refresh);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.ok).performClick();
        // Waits for a non-null bitmap whose centre reads white again, as the restart takes effect
        // after the dialog is confirmed.
        waitFor(() -> a.getImageBitmap() != null && px(C, C) == Color.WHITE);
        assertFalse(d.isShowing());
        assertFalse(a.findViewById(R.id.undo).isEnabled());
        assertEquals(fitted, image().getImageMatrix());
    }

    @Test
    public void saveWritesTheWorkAndOpensMyWorks() throws Exception {
        PaintActivity a = open();
        int colour = pick(3);
        tap(C, C);
        click(R.id.doneIcon);
        // Waits until the save button exists and is shown after the done icon is pressed.
        waitFor(() -> a.findViewById(R.id.save) != null && a.findViewById(R.id.save).isShown());
        a.findViewById(R.id.save).performClick();
        // Saving finishes the activity, so the file and list checks run only after that.
        waitFor(a::isFinishing);
        Template t = (Template) paintIntent.getSerializableExtra("template");
        // The work is expected in Utils.myWorks() under the template id plus .png, and as the
        // first entry of the saved works list.
        File file = new File(Utils.myWorks(), t.getId() + ".png");
        assertEquals(colour, BitmapFactory.decodeFile(file.getPath()).getPixel(C, C));
        assertEquals(file.getPath(), prefs().savedWorks().get(0).getFilePath());
        Intent data = shadowOf(a).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Hands the result to MainActivity as if PaintActivity had returned to it, using the
        // original intent as the request.
        shadowOf(main.get()).receiveResult(paintIntent, shadowOf(a).getResultCode(), data);
        settle();
        TabLayout tabs = main.get().findViewById(R.id.tablayout);
        // After the result, MainActivity must have switched to the tab at index 2.
        assertEquals(2, tabs.getSelectedTabPosition());
    }
}
