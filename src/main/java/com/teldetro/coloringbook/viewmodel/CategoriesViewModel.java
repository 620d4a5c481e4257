/*
 * Loads the category list into one LiveData that is reused across calls. A loading indicator is
 * shown over the event bus while the request runs, and the list is fetched again whenever the base
 * class reports a language change.
 */
package com.teldetro.coloringbook.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.google.firebase.perf.metrics.Trace;
import com.teldetro.coloringbook.connection.BaseCallback;
import com.teldetro.coloringbook.connection.RetrofitFactory;
import com.teldetro.coloringbook.helper.FirebaseHelper;
import com.teldetro.coloringbook.model.CategoryResponse;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class CategoriesViewModel extends BaseViewModel {

    private final MutableLiveData<CategoryResponse> data = new MutableLiveData<>();

    /**
     * Returns the same LiveData instance at once; the value arrives later, so observers attached
     * once also see every later refresh.
     */
    public LiveData<CategoryResponse> getCategories() {
        EventBus.getDefault().post("show_loading");
        Trace myTrace = FirebaseHelper.getInstance().firebasePerformance("getCategories");
        Call<CategoryResponse> request = RetrofitFactory.getINSTANCE().getHttpService().getCategories("", "order", "promotedtemplates");
        ((Object[]) request.request().tag())[0] = myTrace;
        request.enqueue(new BaseCallback<CategoryResponse>() {

            @Override
            public void onResponseSuccess(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                EventBus.getDefault().post("hide_loading");
                if (response.isSuccessful()) {
                    // A null or empty list keeps the previous value, so a failed or empty reload
                    // never clears the screen.
                    if (response.body() != null && response.body().getData() != null && !response.body().getData().isEmpty()) {
                        data.setValue(response.body());
                    }
                }
            }
        });

        return data;
    }

    @Override
    protected void onLanguageChanged() {
        getCategories();
    }

}
