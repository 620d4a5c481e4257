package com.teldetro.coloringbook.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.helper.FirebaseHelper;
import com.teldetro.coloringbook.helper.Launch;
import com.teldetro.coloringbook.model.DeepLink;
import com.teldetro.coloringbook.model.FirebaseReferenceItem;
import com.teldetro.coloringbook.view.DialogHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Launcher. Runs the start-up flow and opens the intro on a first run, otherwise the main screen
 * with the landing page on top when the flow asks for it.
 */
public class SplashActivity extends AppCompatActivity implements Launch.LaunchFlow {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Launch(this, getIntent());
    }

    // Launch may call back from a worker thread, so both callbacks move to the main thread.
    @Override
    public void onForceUpdate() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogHelper.showForceUpdateDialog(SplashActivity.this);
            }
        });
    }

    @Override
    public void onInitSuccess(final boolean showLandingPage, final DeepLink.Message deepLink) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!ColoringApplication.getINSTANCE().getAresPreferences().hasUserSeenTutorial()) {
                    // The intro opens main and landing itself on its last page.
                    Intent intent = new Intent(SplashActivity.this, IntroActivity.class);
                    intent.putExtra("shouldUserSeeIntro", true);
                    intent.putExtra("showLandingPage", showLandingPage);
                    intent.putExtra("deepLink", deepLink);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    if (showLandingPage) {
                        Bundle bundle = new Bundle();
                        bundle.putString("source", "SplashActivity");
                        FirebaseHelper.getInstance().firebaseLogEvent("show_premium_screen", bundle);
                        EventBus.getDefault().postSticky(new FirebaseReferenceItem("SplashActivity"));
                        Intent intent = new Intent(SplashActivity.this, LandingActivity.class);
                        intent.putExtra("initialAd", true);
                        intent.putExtra("deepLink", deepLink);
                        startActivity(intent);
                    }
                }
                finish();
            }
        });
    }
}
