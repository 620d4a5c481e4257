/*
 * Fetches support requests from the HTTP service and publishes the response in data, starting the
 * fetch as soon as the view model is built.
 */
package com.teldetro.coloringbook.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.BaseObservable;

import com.google.firebase.perf.metrics.Trace;
import com.teldetro.coloringbook.connection.BaseCallback;
import com.teldetro.coloringbook.connection.RetrofitFactory;
import com.teldetro.coloringbook.helper.FirebaseHelper;
import com.teldetro.coloringbook.model.SupportResponse;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class SupportViewModel extends BaseObservable {
    public MutableLiveData<SupportResponse> data;

    public SupportViewModel() {
        data = new MutableLiveData<>();
        supportRequests();
    }

    /**
     * Public, so a screen can call it again to refresh. Each call posts show_loading, tags the
     * request with a new trace in slot 0 of its Object array tag, and replaces data when the
     * response arrives.
     */
    public void supportRequests() {
        EventBus.getDefault()
                .post("show_loading");
        Trace mTrace = FirebaseHelper.getInstance().firebasePerformance("supportRequests");
        Call<SupportResponse> call = RetrofitFactory.getINSTANCE().getHttpService().supportRequests();
        // attach the performance trace to the request tag
        ((Object[]) call.request().tag())[0] = mTrace;
        call.enqueue(new BaseCallback<SupportResponse>() {
            @Override
            public void onResponseSuccess(Call<SupportResponse> call, Response<SupportResponse> response) {
                EventBus.getDefault()
                        .post("hide_loading");
                // A failed status or empty body sets data to null, so observers see null instead
                // of the previous response.
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(response.body());
                } else
                    data.setValue(null);
            }
        });
    }


}
