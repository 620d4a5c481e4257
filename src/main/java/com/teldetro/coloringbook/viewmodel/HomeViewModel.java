/*
 * Feeds the home screen with two streams: the newest templates, passed through
 * NativeAdFactory.mergeSavedWorks before being published, and the slider content. Both requests
 * start in the constructor. A language change clears the template list and repeats both first-page
 * loads. Only the template request shows the loading indicator and records a trace.
 */
package com.teldetro.coloringbook.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.google.firebase.perf.metrics.Trace;
import com.teldetro.coloringbook.connection.BaseCallback;
import com.teldetro.coloringbook.connection.RetrofitFactory;
import com.teldetro.coloringbook.helper.FirebaseHelper;
import com.teldetro.coloringbook.helper.NativeAdFactory;
import com.teldetro.coloringbook.model.HomeResponse;
import com.teldetro.coloringbook.model.TemplateDetailResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class HomeViewModel extends BaseViewModel {
    /**
     * Set to true on every language change and never reset in this class; the code that reads it
     * decides what it means.
     */
    public boolean isPremiumStateChanged;
    public MutableLiveData<List<Object>> templatesData = new MutableLiveData<>();
    public MutableLiveData<HomeResponse> sliderFeedItems = new MutableLiveData<>();

    private List<Object> newTemplatesFeedItems = new ArrayList<>();

    public HomeViewModel() {
        // First page is offset 0, limit 14; the same values are used after a language change.
        templates(0, 14);
        sliders();
    }

    public void templates(int offset, int limit) {
        EventBus.getDefault().post("show_loading");
        Trace myTrace = FirebaseHelper.getInstance().firebasePerformance("newTemplates");
        Call<TemplateDetailResponse> request = RetrofitFactory.getINSTANCE().getHttpService().newTemplates("", offset, limit);
        ((Object[]) request.request().tag())[0] = myTrace;
        request.enqueue(new BaseCallback<TemplateDetailResponse>() {
            @Override
            public void onResponseSuccess(Call<TemplateDetailResponse> call, Response<TemplateDetailResponse> response) {
                EventBus.getDefault().post("hide_loading");
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getData() != null && !response.body().getData().isEmpty()) {
                        // The field is replaced, not appended to; what the merged list contains is
                        // decided by mergeSavedWorks.
                        newTemplatesFeedItems = NativeAdFactory.mergeSavedWorks(response.body().getData());
                        templatesData.setValue(newTemplatesFeedItems);
                    }
                }

            }
        });
    }

    private void sliders() {
        // No loading event or trace here; a null body keeps the previous slider value.
        Call<HomeResponse> request = RetrofitFactory.getINSTANCE().getHttpService().sliders("", 0, 1, "order");
        request.enqueue(new BaseCallback<HomeResponse>() {
            @Override
            public void onResponseSuccess(Call<HomeResponse> call, Response<HomeResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        sliderFeedItems.setValue(response.body());
                    }
                }
            }
        });
    }

    @Override
    public void onLanguageChanged() {
        isPremiumStateChanged = true;
        newTemplatesFeedItems = new ArrayList<>();
        templates(0, 14);
        sliders();
    }
}
