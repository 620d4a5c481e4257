/*
 * Runs the app under Robolectric with native graphics and follows the chain of activities it
 * starts until none has been started for four seconds. Each started intent is built and set up as
 * a real activity and becomes the front one. The front activity's window is then drawn into a
 * bitmap and written out as a PNG.
 */
package com.teldetro.coloringbook;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.squareup.picasso.PicassoProvider;
import com.teldetro.coloringbook.view.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the backend stand-in, launches SplashActivity as a new user
 * would, starts each activity the app starts, then prints the activity in front and saves its screen
 * as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.out.println("backend stand-in: " + TestApp.backend().url());
    }

    @Test
    public void start() throws Exception {
        // The system creates the manifest's providers; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // setup() runs create, start and resume, so SplashActivity's onCreate starts the launch
        // flow here.
        Activity front = Robolectric.buildActivity(SplashActivity.class).setup().get();
        long quietSince = System.currentTimeMillis();
        // The four-second window restarts after every started activity, so a chain of hand-offs is
        // followed to its end.
        while (System.currentTimeMillis() - quietSince < 4000) {
            // Runs the posted main-thread work, including callbacks the launch flow posts with
            // runOnUiThread.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents without an explicit component are skipped and leave the front activity
            // unchanged.
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                front = Robolectric.buildActivity(type, next).setup().get();
                System.out.println("started " + type.getSimpleName());
                quietSince = System.currentTimeMillis();
            }
            // Real time must pass between polls so work on other threads can finish and post back.
            Thread.sleep(50);
        }
        System.out.println("In front: " + front.getClass().getName());
        View decor = front.getWindow().getDecorView();
        // Math.max(1, ...) keeps the bitmap size valid when the decor view has no size yet.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // A relative path, so the file lands under the working directory's target folder, which
        // must already exist.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + file.getAbsolutePath());
    }
}
