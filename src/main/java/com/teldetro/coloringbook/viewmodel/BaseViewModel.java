/*
 * Base for view models that reload their content when the language pack changes. getStaticKeys
 * either goes straight to the subclass hook onLanguageChanged, or first fetches the key map for a
 * language. After a fetch it saves the map and the subscription expiry into preferences, then
 * calls the hook, so subclasses only define what to refresh. The loaded flag is static and shared
 * by every subclass.
 */
package com.teldetro.coloringbook.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.google.firebase.perf.metrics.Trace;
import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.connection.BaseCallback;
import com.teldetro.coloringbook.connection.RetrofitFactory;
import com.teldetro.coloringbook.helper.FirebaseHelper;
import com.teldetro.coloringbook.model.Meta;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public abstract class BaseViewModel extends ViewModel {

    /**
     * Static, so there is one flag for the whole process; while it is true, getStaticKeys skips
     * the network and calls onLanguageChanged directly.
     */
    public static boolean isLanguagePackLoaded = false;

    public void getStaticKeys(final String lang) {
        // lang must be non-null; an empty code means no fetch, just a refresh with whatever keys
        // are already stored.
        if (lang.equals("")) {
            onLanguageChanged();
            return;
        }
        if (isLanguagePackLoaded) {
            onLanguageChanged();
            return;
        }

        Trace myTrace = FirebaseHelper.getInstance().firebasePerformance("getStaticKeys");
        Call<Map<String, String>> request = RetrofitFactory.getINSTANCE().getHttpService().getStaticKeys(lang);
        ((Object[]) request.request().tag())[0] = myTrace;

        request.enqueue(new BaseCallback<Map<String, String>>() {
            @Override
            public void onResponseSuccess(Call<Map<String, String>> call, Response<Map<String, String>> response) {
                EventBus.getDefault().post("hide_loading");

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        ColoringApplication.getINSTANCE().getAresPreferences().setStaticKeys(response.body());

                        Meta meta = ColoringApplication.getINSTANCE().getAresPreferences().getMeta();
                        meta.setCurrent_subscription_expiration_date(
                                response.body().get("current_subscription_expiration_date"));
                        ColoringApplication.getINSTANCE().getAresPreferences().setMetaObject(meta);
                        // The flag is left false after a load, so a later call with a non-empty
                        // code fetches again unless other code sets it.
                        isLanguagePackLoaded = false;
                        onLanguageChanged();
                    }
                }
            }
        });
    }

    protected abstract void onLanguageChanged();
}
