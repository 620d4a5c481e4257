/*
 * Shows a five-star rating dialog that records a rating, posts it to the server and routes the
 * user by mode. The constructor's message chooses the mode: with a message, the texts mention gift
 * days and a decline link and send button are wired; without one, plain rating texts are shown. A
 * star tap fills the stars up to the tapped one and sends the rating at once. 200 ms later it
 * decides between the store, a feedback form or a RateFlow callback. onCreate must run before any
 * tap, because the click listener reads binding and starList.
 */
package com.teldetro.coloringbook.view.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.connection.BaseCallback;
import com.teldetro.coloringbook.connection.RetrofitFactory;
import com.teldetro.coloringbook.databinding.RateDialogLayoutBinding;
import com.teldetro.coloringbook.helper.Logger;
import com.teldetro.coloringbook.helper.RateFlow;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.model.DeepLink;
import com.teldetro.coloringbook.model.Rate;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RateDialogFragment extends AppCompatDialog {
    private Context context;
    private RateFlow rateFlow;
    private DeepLink.Message deepLink;
    /**
     * Value of the last star tapped, 1 to 5; it stays 0 until a star is tapped, and the send
     * button passes whatever it holds.
     */
    private int rating;
    private RateDialogLayoutBinding binding;
    /**
     * Filled in display order by onCreate, so index c holds the star tagged c+1, which the fill
     * loop in the click listener relies on.
     */
    private List<ImageView> starList;

    public RateDialogFragment(Context context, RateFlow rateFlow) {
        this(context, rateFlow, null);
    }

    /**
     * @param message  if null the rate dialog is shown by disable flow else enabled flow
     */
    public RateDialogFragment(Context context, RateFlow rateFlow, DeepLink.Message message) {
        super(context);
        this.context = context;
        this.rateFlow = rateFlow;
        this.deepLink = message;
        starList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rate_dialog_layout, null, false);
        setContentView(binding.getRoot());

        getWindow().setWindowAnimations(R.style.PauseDialogAnimation);
        getWindow().getAttributes().dimAmount = 0.85f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        LinearLayout linearLayout = binding.starLayout;
        // i runs 1 to 5 and each star is tagged with its own value; the default click case reads
        // that tag back as the rating.
        for (int i = 1; i < 6; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.drawable.star_empty);
            imageView.setTag(i);
            imageView.setOnClickListener(clickListener);
            starList.add(imageView);
            // Sizes are given in dp and converted to pixels: each star is 40 by 38 dp with an 8 dp
            // gap to its right.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Utils.dpToPx(40), Utils.dpToPx(38));
            layoutParams.rightMargin = Utils.dpToPx(8);
            imageView.setLayoutParams(layoutParams);
            linearLayout.addView(imageView);
        }

        // The typeface is only applied when a context exists; the texts below are set either way.
        if (context != null) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "ChalkboardSE-Regular.ttf");
            binding.rateApp.setTypeface(typeface);
            binding.starText.setTypeface(typeface);
        }

        if (deepLink != null) //rate flow enabled!
        {
            // The {x} placeholder in both texts is replaced with the gift day count, so 7 gift
            // days puts 7 where {x} stood.
            binding.rateApp.setText(Utils.getStaticString("RATE_US_QUESTION_DESCRIPTION").replace("{x}", "" + deepLink.getPremium_gift_days()));
            binding.starText.setText(Utils.getStaticString("RATE_US_DESCRIPTION").replace("{x}", "" + deepLink.getPremium_gift_days()));
            // Only this mode gives the decline link and send button a listener; without a message
            // their clicks are not handled here.
            binding.notConsidering.setVisibility(View.VISIBLE);
            binding.notConsidering.setOnClickListener(clickListener);
            binding.sendReqButton.setOnClickListener(clickListener);

        } else {
            binding.rateApp.setText(Utils.getStaticString("RATING_SCREEN_MESSAGE_TITLE"));
            binding.starText.setText(Utils.getStaticString("RATING_SCREEN_MESSAGE_DESCRIPTION"));
        }
    }

    /**
     * Fire-and-forget upload through the shared Retrofit service: enqueue runs it asynchronously
     * and the success handler is empty, so the dialog never waits for it.
     */
    private void sendRate(int rate) {
        RetrofitFactory.getINSTANCE().getHttpService().sendRate(new Rate(rate)).enqueue(new BaseCallback<Object>() {
            @Override
            public void onResponseSuccess(Call<Object> call, Response<Object> response) {

            }

        });
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Stars are created in code without an id, so any click that is not one of the two
            // named buttons is treated as a star tap.
            switch (view.getId()) {
                case R.id.notConsidering:
                    // The dialog is closed before the callback, so RateFlow runs with the dialog
                    // already gone.
                    dismiss();
                    rateFlow.onDeclineGift();
                    break;
                case R.id.sendReqButton:
                    dismiss();
                    // rating is the last star tapped. The typed feedback is passed as a string,
                    // possibly empty.
                    rateFlow.onRequestComment(RateDialogFragment.this, rating, binding.feedback.getText().toString());
                    break;
                default:
                    // The tag was stored as an Integer in onCreate; the cast unboxes it.
                    rating = (int) view.getTag();
                    int len = starList.size();
                    // Stars below the rating are filled and the rest emptied; for rating 3,
                    // indexes 0 to 2 are filled and 3 and 4 are empty.
                    for (int c = 0; c < len; c++) {
                        if (c < rating) {
                            starList.get(c).setImageResource(R.drawable.star_fill);

                        } else
                            starList.get(c).setImageResource(R.drawable.star_empty);
                    }
                    // The decision runs 200 ms after the tap, so the filled stars are drawn before
                    // the dialog dismisses or changes. rating is read when the Runnable runs, so
                    // a later tap inside the delay wins.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (deepLink != null)
                            {
                                // When the feedback popup meta value is 0, the user goes to the
                                // store whatever the rating.
                                if (ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getShow_feedback_popup() == 0) {
                                    RateDialogFragment.this.dismiss();
                                    rateFlow.onNavigateGooglePlay(RateDialogFragment.this);

                                } else {

                                    // A rating of 4 or 5 goes to the store; 1 to 3 keeps the
                                    // dialog open, shows the feedback field and send button, hides
                                    // the decline link and reports onGiftRate.
                                    if (3 < rating) {
                                        RateDialogFragment.this.dismiss();
                                        rateFlow.onNavigateGooglePlay(RateDialogFragment.this);

                                    } else {
                                        //show feedback
                                        binding.sendReqButton.setVisibility(View.VISIBLE);
                                        binding.feedback.setVisibility(View.VISIBLE);
                                        binding.notConsidering.setVisibility(View.GONE);
                                        rateFlow.onGiftRate();
                                    }
                                }

                            } else {
                                // Without a message, only a 5 opens the market page directly; 1 to
                                // 4 are handed to onLowRate with the dialog, which is not
                                // dismissed here.
                                if (rating == 5) {
                                    dismiss();
                                    launchMarket();

                                } else {
                                    rateFlow.onLowRate(RateDialogFragment.this);
                                }
                            }


                        }
                    }, 200);
                    // Runs on every tap before the delayed decision, so tapping several stars
                    // sends one request per tap.
                    sendRate(rating);
                    break;
            }
        }

    };

    /**
     * Opens this app's store page through the market scheme; when no activity handles it, the
     * exception is only logged and nothing else happens.
     */
    private void launchMarket() {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Logger.log(" unable to find market app");
        }
    }
}
