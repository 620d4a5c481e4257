/*
 * Shows a three-page intro pager whose texts come from static-string keys, with one button that
 * advances page by page. On the last page, if the launch intent set shouldUserSeeIntro, it records
 * that the tutorial was seen and opens MainActivity. It then logs a premium-screen event, posts a
 * sticky source marker on EventBus and may open LandingActivity with the deep link. On the last
 * page the activity always finishes.
 */
package com.teldetro.coloringbook.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.databinding.ActivityIntroBinding;
import com.teldetro.coloringbook.helper.ColoringPreferences;
import com.teldetro.coloringbook.helper.FirebaseHelper;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.model.FirebaseReferenceItem;
import com.teldetro.coloringbook.model.PagerFeedItem;
import com.teldetro.coloringbook.view.adapter.MyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IntroActivity extends AppCompatActivity {

    /**
     * Read from the launch intent and false when the extra is missing; in that case the last page
     * just closes the activity without recording or opening anything.
     */
    private boolean shouldUserSeeIntro;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityIntroBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_intro);
        final ColoringPreferences preferences = ColoringApplication.getINSTANCE().getAresPreferences();
        binding.setStaticKeys(preferences.getStaticKeys());
        final List<PagerFeedItem> items = getItems();
        binding.pager.setAdapter(new MyPagerAdapter(items));
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Chalkboard-Bold.ttf");
        binding.skipButton.setTypeface(typeface);
        shouldUserSeeIntro = getIntent().getBooleanExtra("shouldUserSeeIntro", false);
        binding.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three items the last index is 2, so a press on page 0 or 1 moves one page
                // forward and a press on page 2 ends the intro.
                if (binding.pager.getCurrentItem() == items.size() - 1) {
                    if (shouldUserSeeIntro) {
                        preferences.setHasUserSeenTutorial(true);
                        startActivity(new Intent(IntroActivity.this, MainActivity.class));
                        Bundle bundle = new Bundle();
                        bundle.putString("source", "IntroActivity");
                        FirebaseHelper.getInstance().firebaseLogEvent("show_premium_screen", bundle);
                        // A sticky post stays held by EventBus, so a subscriber that registers
                        // after this call still receives the marker.
                        EventBus.getDefault().postSticky(new FirebaseReferenceItem("IntroActivity"));
                        // hasExtra is checked first because the default of true would otherwise
                        // open the landing page whenever the extra is absent.
                        if (getIntent().hasExtra("showLandingPage") && getIntent().getBooleanExtra("showLandingPage", true)) {
                            Intent landingIntent = new Intent(IntroActivity.this, LandingActivity.class);
                            landingIntent.putExtra("initialAd", true);
                            // The deep link is forwarded unchanged and is null when the intro was
                            // launched without one.
                            landingIntent.putExtra("deepLink", getIntent().getSerializableExtra("deepLink"));
                            IntroActivity.this.startActivity(landingIntent);
                        }
                    }
                    finish();


                } else {
                    binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1);
                }
            }
        });
    }

    private List<PagerFeedItem> getItems() {
        List<PagerFeedItem> items = new ArrayList<>();
        items.add(new PagerFeedItem(R.drawable.intro_back1, Utils.getStaticString("INTRO_1_TITLE"), Utils.getStaticString("INTRO_1_DESCRIPTION")));
        items.add(new PagerFeedItem(R.drawable.intro_back2, Utils.getStaticString("INTRO_2_TITLE"), Utils.getStaticString("INTRO_2_DESCRIPTION")));
        items.add(new PagerFeedItem(R.drawable.intro_back3, Utils.getStaticString("INTRO_3_TITLE"), Utils.getStaticString("INTRO_3_DESCRIPTION")));
        return items;
    }

    @Override
    public void onBackPressed() {
        // Posts a plain string event before the normal back handling; what it triggers depends on
        // the EventBus subscriber that takes String events.
        EventBus.getDefault().post("show_ad_respecting_timer");
        super.onBackPressed();
    }
}
