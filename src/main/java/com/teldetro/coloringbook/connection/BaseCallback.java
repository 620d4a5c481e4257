/*
 * Base Retrofit callback that, before handing a response on, syncs the stored premium flag from
 * the Premium-State response header, logs analytics when it changes, and resets the landing-page
 * and colored-image counters. Successful responses go to the subclass's onResponseSuccess.
 * Unsuccessful responses and network failures hide the loading indicator over EventBus and show a
 * toast, localized once static keys are loaded. Both onResponse and onFailure end by stopping a
 * performance Trace when one sits in the first slot of the request's array tag.
 */
package com.teldetro.coloringbook.connection;

import android.os.Bundle;
import android.widget.Toast;

import com.google.firebase.perf.metrics.Trace;
import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.helper.FirebaseHelper;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.model.Data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T> implements Callback<T> {

    /**
     * method containing the Premium-State header value
     *
     * @param call     T
     * @param response T
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        // The header is handled for every response, successful or not, and before dispatch, so a
        // subclass already sees the updated Data when onResponseSuccess runs.
        if (response.headers().get("Premium-State") != null) { // Backend'ten Premium-State key'i ile aldığımız parametre premium olup olmadığını belirtiyor

            Data data = ColoringApplication.getINSTANCE().getAresPreferences().getData();
            int premiumState = Integer.valueOf(response.headers().get("Premium-State"));
            // Nothing happens when the header matches the stored flag. On a change in either
            // direction the flag is saved, the live event is set to an empty string to notify its
            // observers, and both counters are reset at the end.
            if (premiumState != data.getIs_premium()) {

                String premium = premiumState == 1 ? "Premium" : "Standart";
                FirebaseHelper.getInstance().firebaseUserProperty(premium, "premium_or_standart");
                data.setIs_premium(premiumState);
                ColoringApplication.getINSTANCE().getAresPreferences().setDataObject(data);
                ColoringApplication.getINSTANCE().getLiveEvent().setValue("");

                // Only a switch to a nonzero state is logged as the premium_state event, and the
                // counters it reports are read before they are reset below.
                if (premiumState != 0) {

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy");


                    // Defaults to now, so if the stored installation date cannot be parsed as
                    // dd.MM.yyyy the day difference comes out as 0.
                    Date date1 = new Date();
                    try {
                        date1 = simpleDateFormat.parse(ColoringApplication.getINSTANCE().getAresPreferences().getInstallationDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    Calendar cal1 = Calendar.getInstance();
                    cal1.setTime(date1);

                    long firstTime = cal1.getTimeInMillis();
                    long lastTime = Calendar.getInstance().getTimeInMillis();
                    long diff = lastTime - firstTime;
                    // toDays truncates: an installation 36 hours ago gives 129,600,000 ms and 1
                    // day.
                    int day = (int) TimeUnit.MILLISECONDS.toDays(diff);

                    Bundle bundle = new Bundle();
                    bundle.putInt("days_diff", day);
                    bundle.putString("installation_date", ColoringApplication.getINSTANCE().getAresPreferences().getInstallationDate());
                    bundle.putInt("colored_image", ColoringApplication.getINSTANCE().getAresPreferences().getColoredImageCount());
                    bundle.putInt("visit_landing_page", ColoringApplication.getINSTANCE().getAresPreferences().getShowLandingPage());

                    FirebaseHelper.getInstance().firebaseLogEvent("premium_state", bundle);


                }
                ColoringApplication.getINSTANCE().getAresPreferences().setShowLandingPage(0);
                ColoringApplication.getINSTANCE().getAresPreferences().setColoredImage(0);
            }
        }

        if (response.isSuccessful()) {
            onResponseSuccess(call, response);
        } else {
            showResponseError();
        }

        // The tag checks guard the casts: a Trace is stopped only when the tag is an Object[]
        // whose first element is a Trace, and any other tag is left alone.
        if (!(call.request().tag() instanceof Request) && call.request().tag() instanceof Object[] && ((Object[]) call.request().tag())[0] instanceof Trace) {
            ((Trace) ((Object[]) call.request().tag())[0]).stop();
        }
    }

    /**
     * Implements onResponseSuccess method of onResponse method
     * If response is successful, do something(like add view)
     *
     * @param call     T
     * @param response T
     */
    public abstract void onResponseSuccess(Call<T> call, Response<T> response);

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A failure means no HTTP response arrived, so this handler neither reads headers nor
        // calls onResponseSuccess.
        EventBus.getDefault().post("hide_loading");

        // The localized message needs the static keys. Before they are fetched, the English
        // fallback is shown instead, as a short toast rather than a long one.
        if (ColoringApplication.getINSTANCE().getAresPreferences().getStaticKeys() != null)
            Toast.makeText(ColoringApplication.getINSTANCE(), Utils.getStaticString("COMMON_TRY_AGAIN_ALERT_MESSAGE_DESCRIPTION"), Toast.LENGTH_LONG).show();
        else
            showError("Please check your internet connection");

        if (!(call.request().tag() instanceof Request) && call.request().tag() instanceof Object[] && ((Object[]) call.request().tag())[0] instanceof Trace) {
            ((Trace) ((Object[]) call.request().tag())[0]).stop();
        }
    }

    private void showError(String message) {
        Toast.makeText(ColoringApplication.getINSTANCE(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles non-2xx responses: it hides the loading indicator, then shows a short toast,
     * localized when static keys exist.
     */
    private void showResponseError() {
        EventBus.getDefault().post("hide_loading");
        if (ColoringApplication.getINSTANCE().getAresPreferences().getStaticKeys() == null)
            showError("Please try again");
        else
            showError(Utils.getStaticString("ALERT_PLEASE_TRY_AGAINT"));
    }
}
