package com.teldetro.coloringbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.teldetro.coloringbook.view.activity.MainActivity;
import com.teldetro.coloringbook.view.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers for the Others tab: a returning user's MainActivity on tab 3, views, the stand-in's admin calls. */
final class OthersScreen {

    /** Starts the app as a user who has seen the intro, follows Splash to MainActivity and taps the Others tab. */
    static ActivityController<MainActivity> open() throws Exception {
        TestApp.backend();
        // A device creates the manifest's providers at start; Robolectric does not, and Home's Picasso.get() needs this one.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ColoringApplication.getINSTANCE().getAresPreferences().setHasUserSeenTutorial(true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        final Intent[] main = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(MainActivity.class.getName())) {
                main[0] = i;
            }
            return main[0] != null;
        });
        splash.destroy();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, main[0]).setup();
        TabLayout tabs = c.get().findViewById(R.id.tablayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        waitFor(() -> shown(c.get(), R.id.freeAccount) || shown(c.get(), R.id.premiumAccount));
        return c;
    }

    /** Runs the main looper, letting its clock move on in frame steps (animations, delayed posts), until the condition holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            Thread.sleep(10);
        }
    }

    static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.isShown();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the newest Snackbar on the screen, or null. */
    static String snackbar(Activity a) {
        View content = a.findViewById(android.R.id.content);
        return last((ViewGroup) content, android.support.design.R.id.snackbar_text);
    }

    private static String last(ViewGroup g, int id) {
        String found = null;
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            String t = v.getId() == id ? ((TextView) v).getText().toString() : v instanceof ViewGroup ? last((ViewGroup) v, id) : null;
            found = t != null ? t : found;
        }
        return found;
    }

    /** Calls the stand-in directly (admin endpoints, or as this device with its token); returns the body. */
    static String call(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestApp.backend().url() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getApi_token());
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }
}
