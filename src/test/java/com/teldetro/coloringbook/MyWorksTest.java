package com.teldetro.coloringbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.teldetro.coloringbook.view.activity.MainActivity;
import com.teldetro.coloringbook.view.activity.PaintActivity;
import com.teldetro.coloringbook.view.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWorksTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestApp.backend();
    }

    static void waitFor(Callable<Boolean> c) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!c.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            Thread.sleep(10);
        }
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static ActivityController<MainActivity> open() throws Exception {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        ColoringApplication.getINSTANCE().getAresPreferences().sethasUserSeenTutorial(true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        final Intent[] main = new Intent[1];
        waitFor(() -> {
            Intent i = next();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(MainActivity.class.getName())) main[0] = i;
            return main[0] != null;
        });
        splash.destroy();
        return Robolectric.buildActivity(MainActivity.class, main[0]).setup();
    }

    static void dump(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " id=" + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-") + " shown=" + v.isShown()
                + (v instanceof ImageView ? " d=" + ((ImageView) v).getDrawable() : "") + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void explore() throws Exception {
        java.lang.reflect.Field f = Class.forName("com.squareup.picasso.PicassoProvider").getDeclaredField("context"); f.setAccessible(true);
        System.out.println("PICASSO ctx " + f.get(null) + " providers " + java.util.Arrays.toString(RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo("com.teldetro.coloringbook", 8).providers));
        ActivityController<MainActivity> c = open();
        MainActivity a = c.get();
        waitFor(() -> { RecyclerView rv = a.findViewById(R.id.newTemplatesRV); return rv != null && rv.getChildCount() > 0; });
        Thread.sleep(1000); waitFor(() -> true);
        dump(a.findViewById(R.id.newTemplatesRV), "");
        TabLayout tabs = a.findViewById(R.id.tablayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        waitFor(() -> a.findViewById(R.id.myWorksRv) != null);
        dump(a.findViewById(R.id.myWorksRv).getRootView(), "");
        c.destroy();
    }
}
