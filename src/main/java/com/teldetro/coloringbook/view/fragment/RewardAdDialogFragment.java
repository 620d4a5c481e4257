/*
 * Offers a choice between watching a rewarded ad, opening the subscription screen, or closing. The
 * reward button shows an ad through the RewardAdFactory singleton when the network is available,
 * otherwise it shows a long toast about the connection. The subscribe button starts
 * LandingActivity and cancel only closes. Every handled button closes the dialog afterwards.
 * onCreate sets only fonts and listeners.
 */
package com.teldetro.coloringbook.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.databinding.RewardDialogLayoutBinding;
import com.teldetro.coloringbook.helper.RewardAdFactory;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.view.activity.LandingActivity;

public class RewardAdDialogFragment extends AppCompatDialog {
    private Context context;
    private RewardDialogLayoutBinding binding;

    public RewardAdDialogFragment(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent and then set as the content view; the binding is what onCreate
        // uses to reach the buttons.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.reward_dialog_layout, null, false);
        setContentView(binding.getRoot());
        getWindow().setWindowAnimations(R.style.PauseDialogAnimation);
        getWindow().getAttributes().dimAmount = 0.85f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Without a context the default font is kept, but the listeners below are still attached.
        if (context != null) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "ChalkboardSE-Regular.ttf");
            binding.rewardView.setTypeface(typeface);
            binding.rewardSubs.setTypeface(typeface);
            binding.rewardDesc.setTypeface(typeface);
        }

        binding.rewardView.setOnClickListener(clickListener);
        binding.rewardCancel.setOnClickListener(clickListener);
        binding.rewardSubs.setOnClickListener(clickListener);
    }


    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.reward_view:
                    if (Utils.isNetworkAvailable()) {
                        // The ad is shown with the context passed to the constructor.
                        RewardAdFactory.getInstance().show(context);
                    } else
                        Toast.makeText(ColoringApplication.getINSTANCE(), Utils.getStaticString("COMMON_INTERNET_CONNECTION_ALERT_MESSAGE_DESCRIPTION"),
                                Toast.LENGTH_LONG).show();

                    // Reached in both branches, so the dialog closes whether or not the ad could
                    // be shown.
                    dismiss();
                    break;
                case R.id.reward_subs:
                    // LandingActivity is started from the dialog's context before the dialog
                    // closes.
                    context.startActivity(new Intent(context, LandingActivity.class));
                    dismiss();
                    break;
                case R.id.reward_cancel:
                    dismiss();
                    break;
            }

        }
    };

}
