/*
 * Loads the templates of one category into a reused LiveData. It remembers the category id so that
 * a language change can repeat the same request, and signals loading over the event bus around the
 * call.
 */
package com.teldetro.coloringbook.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.google.firebase.perf.metrics.Trace;
import com.teldetro.coloringbook.connection.BaseCallback;
import com.teldetro.coloringbook.connection.RetrofitFactory;
import com.teldetro.coloringbook.helper.FirebaseHelper;
import com.teldetro.coloringbook.model.Template;
import com.teldetro.coloringbook.model.TemplateDetailResponse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class CategoryDetailViewModel extends BaseViewModel {

    private final MutableLiveData<List<Template>> data = new MutableLiveData<>();
    /**
     * Last requested category; stays 0 if onLanguageChanged runs before any getCategoryDetail
     * call.
     */
    private int categoryId;

    public LiveData<List<Template>> getCategoryDetail(int categoryId) {
        this.categoryId = categoryId;
        EventBus.getDefault().post("show_loading");
        Trace myTrace = FirebaseHelper.getInstance().firebasePerformance("getTemplates");
        Call<TemplateDetailResponse> request = RetrofitFactory.getINSTANCE().getHttpService().getTemplates(categoryId, "order");
        ((Object[]) request.request().tag())[0] = myTrace;
        request.enqueue(new BaseCallback<TemplateDetailResponse>() {

            @Override
            public void onResponseSuccess(Call<TemplateDetailResponse> call, Response<TemplateDetailResponse> response) {
                EventBus.getDefault().post("hide_loading");

                if (response.isSuccessful()) {
                    // Unlike the categories list, an empty list is published here; only a null
                    // body or null data keeps the previous value.
                    if (response.body() != null && response.body().getData() != null) {
                        data.setValue(response.body().getData());
                    }
                }
            }
        });
        // The value is set asynchronously, so callers observe it rather than read it at return.
        return data;
    }

    @Override
    protected void onLanguageChanged() {
        getCategoryDetail(categoryId);
    }

}
