/*
 * Builds the app's dialogs as static helpers that take the caller's Context: alert dialogs whose
 * texts come from Utils.getStaticString keys, a device-reset dialog that calls the backend and
 * restarts at the splash screen, and two non-cancelable loading overlays on a transparent window.
 * The alert helpers create and show their own dialog. The loading helpers configure and show a
 * Dialog the caller created, so the caller keeps it and must dismiss it.
 */
package com.teldetro.coloringbook.view;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.R;
import com.teldetro.coloringbook.connection.RetrofitFactory;
import com.teldetro.coloringbook.helper.LanguageLiveData;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.model.DeepLink;
import com.teldetro.coloringbook.view.activity.LandingActivity;
import com.teldetro.coloringbook.view.activity.MainActivity;
import com.teldetro.coloringbook.view.activity.SplashActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogHelper {


    /**
     * Non-cancelable, so OK is the only way out; it marks the stored data as premium, sets the
     * language code to an empty string and finishes the caller, so context must be a
     * LandingActivity for the cast.
     */
    public static void showCongratsDialog(final Context context, DeepLink.Message message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(Utils.getStaticString("RATE_US_START_MESSAGE_TITLE"));
        // The {x} placeholder becomes the gift day count; for example, 7 gift days turns a text
        // containing {x} days into 7 days.
        builder.setMessage(Utils.getStaticString("RATE_US_START_MESSAGE_DESCRIPTION").replace("{x}", message.getPremium_gift_days() + ""));
        builder.setCancelable(false);
        builder.setPositiveButton(
                Utils.getStaticString("COMMON_OK_BUTTON"),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        ColoringApplication.getINSTANCE().getAresPreferences().getData().setIs_premium(1);
                        LanguageLiveData.setLanguageCode("");
                        ((LandingActivity) context).finish();
                    }
                });

        builder.show();
    }

    /**
     * Confirmation dialog showing the stored ad ID; the confirm button asks the backend to delete
     * this device, and the dialog is dismissed only once that request answers or fails.
     */
    public static void resetDeviceForGift(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        StringBuilder b = new StringBuilder();
        b.append("\n\n");
        b.append("devide id= ").append(ColoringApplication.getINSTANCE().getAresPreferences().getAdId()).append("\n\n");
        b.append("cihaz kaydı ve cihaz datası silinecek?");
        builder.setMessage(b);
        builder.setPositiveButton("Sil", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RetrofitFactory.getINSTANCE().getHttpService().deleteDevice()
                        .enqueue(new Callback<Object>() {
                            @Override
                            public void onResponse(Call<Object> call, Response<Object> response) {
                                if (response.isSuccessful()) {
                                    // clearApplicationUserData exists from API 19 (KITKAT); on
                                    // older devices local data stays and only the restart happens.
                                    if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) {
                                        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                                        manager.clearApplicationUserData();
                                    }
                                    Toast.makeText(context, "cihaz silindi, yeniden başlatılıyor...", Toast.LENGTH_SHORT).show();
                                    // The restart goes through SplashActivity in a new task, then
                                    // the caller is finished, so context must be a MainActivity
                                    // for that cast.
                                    Intent intent = new Intent(context, SplashActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                    ((MainActivity) context).finish();
                                } else {
                                    Toast.makeText(context, "cihaz silinemedi", Toast.LENGTH_SHORT).show();
                                }
                                // Runs after both success and error statuses; network errors are
                                // handled in onFailure with the same toast and dismissal.
                                dialog.dismiss();
                            }

                            @Override
                            public void onFailure(Call<Object> call, Throwable t) {
                                Toast.makeText(context, "cihaz silinemedi", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        });
            }
        });
        builder.show();
    }

    /**
     * Fills the caller-owned dialog with the loading layout and plays its frame animation;
     * requestWindowFeature must run before setContentView, because Android rejects window features
     * once content is set.
     */
    public static void loadingDialog(Dialog dialog, Context context) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.loading_layout, null, false);
        ImageView imageView = dialogView.findViewById(R.id.loadingImageView);
        imageView.setBackgroundResource(R.drawable.loading_animation);
        dialog.setContentView(dialogView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Reads back the background set above, so loading_animation must be an animation-list
        // drawable for this cast to hold.
        AnimationDrawable loadingAnimation = (AnimationDrawable) imageView.getBackground();
        loadingAnimation.start();
        // Back presses and outside taps do nothing, so the caller has to dismiss the dialog when
        // loading ends.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void showSoftUpdateDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(Utils.getStaticString("COMMON_SOFT_UPDATE_INSTALL_NEW_VERSION_ALERT_MESSAGE_DESCRIPTION"));
        builder.setCancelable(true);
        builder.setPositiveButton(
                Utils.getStaticString("COMMON_OK_BUTTON"),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                    }
                });
        builder.setNegativeButton(Utils.getStaticString("COMMON_CANCEL_BUTTON"),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.show();
    }

    /**
     * Forced variant: it is not cancelable and offers only OK, so the user can close it only by
     * going to the store page.
     */
    public static void showForceUpdateDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(Utils.getStaticString("COMMON_FORCE_UPDATE_ALERT_MESSAGE_DESCRIPTION"));
        builder.setCancelable(false);
        builder.setPositiveButton(
                Utils.getStaticString("COMMON_OK_BUTTON"),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                    }
                });

        builder.show();
    }

    /**
     * Lighter overlay that uses a plain ProgressBar as content instead of the animated layout; it
     * follows the same call order and non-cancelable rule as loadingDialog.
     */
    public static void loadingProgress(Dialog dialog, Context context) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }
}
