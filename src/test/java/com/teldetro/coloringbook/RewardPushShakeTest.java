/*
 * Runs the app under Robolectric against the backend that TestApp.backend() starts once in
 * backend(), and checks reward-ad unlocking, push-token upload and shake-to-reset end to end.
 * start() drives SplashActivity until it opens another activity, main() builds on it to reach
 * MainActivity, and device() reads this device's record back from the backend's admin state. All
 * three tests share the ColoringPreferences from the application singleton, so what an activity
 * stores is read back here. MainActivity must be reached through main(), because its Picasso
 * provider and the tutorial flag have to be set before SplashActivity runs.
 */
package com.teldetro.coloringbook;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;
import com.teldetro.coloringbook.helper.ColoringPreferences;
import com.teldetro.coloringbook.model.Template;
import com.teldetro.coloringbook.service.MyFirebaseInstanceIDService;
import com.teldetro.coloringbook.service.MyFirebaseMessagingService;
import com.teldetro.coloringbook.view.activity.IntroActivity;
import com.teldetro.coloringbook.view.activity.MainActivity;
import com.teldetro.coloringbook.view.activity.PaintActivity;
import com.teldetro.coloringbook.view.activity.SplashActivity;
import com.teldetro.coloringbook.view.fragment.RewardAdDialogFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A reward ad unlocks a premium template, the push token reaches the stand-in, a shake resets the device. */
@RunWith(RobolectricTestRunner.class)
public class RewardPushShakeTest {

    /**
     * Runs once before any test, so the backend is already answering when the first SplashActivity
     * sends requests.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestApp.backend();
    }

    /**
     * Activities and tests read the same preferences object, so values an activity stores during a
     * test can be asserted on directly.
     */
    private static ColoringPreferences prefs() {
        return ColoringApplication.getINSTANCE().getAresPreferences();
    }

    /** Starts SplashActivity with the intent and returns the activity it opens. */
    private static Intent start(Intent intent) throws Exception {
        // setup() runs create, start and resume, so SplashActivity's start-up work has begun by
        // the time this returns.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        // One-slot array, because the lambda below may only capture effectively final locals but
        // must hand back the intent it found.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the shadow's queue, so the assignment
        // inside the condition is the only place it is kept.
        TestApp.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        splash.destroy();
        return next[0];
    }

    /** A user who has seen the intro, from SplashActivity to MainActivity. */
    private static ActivityController<MainActivity> main() throws Exception {
        // A device creates the manifest's providers at start; Robolectric does not, and Picasso.get() needs this one.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // With the tutorial flag set, SplashActivity routes to MainActivity rather than
        // IntroActivity, which the next assertion checks.
        prefs().setHasUserSeenTutorial(true);
        Intent main = start(new Intent());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity is built from the intent SplashActivity produced, so any extras it added
        // reach MainActivity.
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    /** This device as the stand-in holds it (GET admin/state), or null. */
    private static JsonObject device() throws Exception {
        // Walks the "devices" array of the admin state and returns the first record whose
        // device_id equals this install's ad id.
        for (JsonElement d : new JsonParser().parse(TestApp.backend().state()).getAsJsonObject().getAsJsonArray("devices"))
            if (prefs().getAdId().equals(d.getAsJsonObject().get("device_id").getAsString())) return d.getAsJsonObject();
        return null;
    }

    /**
     * Returns false for a row that has no bound view holder, so a row that is not laid out counts
     * as having no crown.
     */
    private static boolean crown(RecyclerView rv, int position) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h != null && h.itemView.findViewById(R.id.crownIcon).getVisibility() == View.VISIBLE;
    }

    /** Taps a row of the home grid after MainActivity's 300 ms double-tap guard and returns the dialog it opened. */
    private static Dialog tap(RecyclerView rv, int position) throws Exception {
        Thread.sleep(350);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // getLatestDialog gives the most recent dialog shown, so if the tap opened nothing, an
        // earlier dialog comes back.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rewardAdUnlocksPremiumTemplateButNotWithoutNetwork() throws Exception {
        ActivityController<MainActivity> c = main();
        RecyclerView rv = c.get().findViewById(R.id.newTemplatesRV);
        TestApp.waitFor(() -> rv.getChildCount() > 0);
        // Scans from row 0, so premium ends up as the first row whose crown icon is visible.
        int p = 0;
        while (!crown(rv, p)) p++;
        final int premium = p;

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept here so that connectivity can be restored later in the
        // test.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // Replaces the active network with a disconnected Wi-Fi one, which the reward dialog then
        // reports as having no internet connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        Dialog dialog = tap(rv, premium);
        assertTrue(dialog instanceof RewardAdDialogFragment && dialog.isShowing());
        dialog.findViewById(R.id.reward_view).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // Advancing the main looper by 1 s lets any delayed start run, so the null check that
        // follows shows nothing was started at all.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(crown(rv, premium));

        shadowOf(cm).setActiveNetworkInfo(network);
        dialog = tap(rv, premium);
        // Read after the dialog opens and before the click, so it holds the template the tap
        // selected; its id must match the one PaintActivity receives.
        Template chosen = prefs().getRewardTemplate();
        dialog.findViewById(R.id.reward_view).performClick();
        Intent[] paint = new Intent[1];
        TestApp.waitFor(() -> (paint[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(PaintActivity.class.getName(), paint[0].getComponent().getClassName());
        assertEquals(chosen.getId(), ((Template) paint[0].getSerializableExtra("template")).getId());
        assertTrue(paint[0].getBooleanExtra("watched", false));
        // The crown must also disappear on the grid that is still showing, not only after a
        // restart.
        TestApp.waitFor(() -> !crown(rv, premium));
        c.destroy();

        // Unlocked for this device at the stand-in: a new start lists it without a crown (the feed keeps its order).
        ActivityController<MainActivity> again = main();
        RecyclerView fresh = again.get().findViewById(R.id.newTemplatesRV);
        TestApp.waitFor(() -> fresh.findViewHolderForAdapterPosition(premium) != null);
        assertFalse(crown(fresh, premium));
        // One of the next two rows is expected to still carry a crown, which shows the unlock
        // applied to this template only and not to every premium row.
        assertTrue(crown(fresh, premium + 1) || crown(fresh, premium + 2));
        again.destroy();
    }

    @Test
    public void pushTokenReachesStandInOncePerInstall() throws Exception {
        // The system makes the token as the app starts and hands it to the services declared for it; with no
        // api token stored yet they send nothing.
        ServiceController<MyFirebaseMessagingService> messaging = Robolectric.buildService(MyFirebaseMessagingService.class).create();
        // Both services are created before start-up so that they are ready to hand the token on
        // once an api token exists.
        ServiceController<MyFirebaseInstanceIDService> instanceId = Robolectric.buildService(MyFirebaseInstanceIDService.class).create();
        String token = FirebaseInstanceId.getInstance().getToken();

        assertEquals(IntroActivity.class.getName(), start(new Intent()).getComponent().getClassName());
        // The first start registers the device, and the flag turns true once the token has been
        // uploaded.
        TestApp.waitFor(() -> prefs().hasPushTokenSent());
        assertEquals(token, device().get("push_token").getAsString());

        // A later start does not send it again: a value put there meanwhile stays.
        OthersScreen.call("PUT", "api/devices/savepushtoken", "{\"push_token\":\"other\"}");
        start(new Intent());
        // The sleep plus an always-true wait give any upload from this start time to arrive before
        // the record is read.
        Thread.sleep(500);
        TestApp.waitFor(() -> true);
        assertEquals("other", device().get("push_token").getAsString());

        // A new token from the system goes up through the messaging service, a refresh through the instance-id one.
        messaging.get().onNewToken("renewed");
        TestApp.waitFor(() -> "renewed".equals(device().get("push_token").getAsString()));
        // onTokenRefresh uploads the current FirebaseInstanceId token, so the record goes from
        // "renewed" back to the original token.
        instanceId.get().onTokenRefresh();
        TestApp.waitFor(() -> token.equals(device().get("push_token").getAsString()));
        messaging.destroy();
        instanceId.destroy();
    }

    @Test
    public void shakeOpensResetDialogAndConfirmingForgetsDeviceThenAppRegistersAgain() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is added before main() so that MainActivity finds it when it registers
        // its listener.
        shadowOf(sensors).addSensor(accelerometer);
        ActivityController<MainActivity> c = main();
        String oldToken = prefs().getMeta().getApi_token();
        // Baseline for the no-dialog checks: if nothing new is shown, getLatestDialog still
        // returns this same object.
        Dialog before = ShadowDialog.getLatestDialog();

        // Lying still, or shaken while paused: no dialog.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0, 0, 9.8f}).build());
        c.pause();
        // Values (20, 20, 20) have a magnitude of √1200 ≈ 34.6 m/s², a shake, but the activity is
        // paused, so no dialog may appear.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{20, 20, 20}).build());
        c.resume();
        assertEquals(before, ShadowDialog.getLatestDialog());

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{20, 20, 20}).build());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The confirmation text has to show this install's ad id.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains(prefs().getAdId()));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] restart = new Intent[1];
        TestApp.waitFor(() -> (restart[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(SplashActivity.class.getName(), restart[0].getComponent().getClassName());
        assertTrue(c.get().isFinishing());
        // After the confirmation, the device record is gone from the backend and the old api token
        // appears nowhere in its state.
        assertNull(device());
        assertFalse(OthersScreen.call("GET", "admin/state", null).contains(oldToken));
        c.destroy();

        // The system wipes the app's data as asked; the app starts again at SplashActivity and registers anew.
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow only records that clearing was requested, so the next line empties the
        // "relaxing_sounds" preferences itself; commit() finishes that write before the restart.
        assertTrue(shadowOf(am).isApplicationUserDataCleared());
        RuntimeEnvironment.getApplication().getSharedPreferences("relaxing_sounds", Context.MODE_PRIVATE).edit().clear().commit();
        // The restart reuses the intent the app itself launched, and because the preferences are
        // empty it behaves as a first run and reaches the intro.
        assertEquals(IntroActivity.class.getName(), start(restart[0]).getComponent().getClassName());
        assertTrue(prefs().hasUserBeenRegistered());
        assertNotEquals(oldToken, prefs().getMeta().getApi_token());
        // Re-registration produced a new api token, and the backend's record for this device holds
        // that same token.
        assertEquals(prefs().getMeta().getApi_token(), device().get("api_token").getAsString());
    }
}
