/*
 * Backs a contact form whose bound fields hold a name, an email and a message.
 * onSendFormButtonClick checks them in order and reports the first problem through the
 * Communication.Form listener. When all pass, it builds a RequestForm, counts and logs the contact
 * event, and sends it. The request result lands in formRequest as true or false, with show_loading
 * and hide_loading posted as EventBus strings around the call.
 */
package com.teldetro.coloringbook.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.util.Patterns;

import com.google.firebase.perf.metrics.Trace;
import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.connection.BaseCallback;
import com.teldetro.coloringbook.connection.RetrofitFactory;
import com.teldetro.coloringbook.helper.Communication;
import com.teldetro.coloringbook.helper.FirebaseHelper;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.model.RequestForm;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class SendFormViewModel extends BaseObservable {

    public ObservableField<String> userName;
    public ObservableField<String> email;
    public ObservableField<String> message;
    public MutableLiveData<Boolean> formRequest;

    private Communication.Form formListener;

    /**
     * Set by onSendFormButtonClick just before sendRequestForm reads it, so sendRequestForm must
     * not run first.
     */
    private RequestForm form;

    public SendFormViewModel(Communication.Form formListener) {
        this.formListener = formListener;
        formRequest = new MutableLiveData<>();
        userName = new ObservableField<>("");
        email = new ObservableField<>("");
        message = new ObservableField<>("");
    }

    private void sendRequestForm() {
        EventBus.getDefault().post("show_loading");
        Trace mTrace = FirebaseHelper.getInstance().firebasePerformance("sendRequestForm");
        // The call's request tag must be an Object array, since the next statement casts it and
        // stores the trace in slot 0.
        Call<Object> call = RetrofitFactory.getINSTANCE().getHttpService().sendRequestForm(form);
        // attach the performance trace to the request tag
        ((Object[]) call.request().tag())[0] = mTrace;
        call.enqueue(new BaseCallback<Object>() {
            @Override
            public void onResponseSuccess(Call<Object> call, Response<Object> response) {
                EventBus.getDefault()
                        .post("hide_loading");
                // A non-2xx response sets false; success sets true without looking at the body.
                if (response.isSuccessful()) {
                    formRequest.setValue(true);
                } else {
                    formRequest.setValue(false);
                }
            }
        });

    }

    public void onSendFormButtonClick() {
        // Checks run name, then email, then message, and each failure reports a localized string
        // and returns, so only the first problem is shown. Example: a one-letter name fails here
        // even if the email is also invalid.
        if (userName.get().length() < 2) {
            formListener.onError(Utils.getStaticString("CONTACT_US_NAME_SURNAME_CHARACTER_COUNT_ALERT_MESSAGE_DESCRIPTION"));
            return;
        }
        if (!validEmail(email.get())) {
            formListener.onError(Utils.getStaticString("CONTACT_US_MAIL_ADRESS_ALERT_MESSAGE_DESCRIPTION"));
            return;
        }
        if (message.get().length() < 2) {
            formListener.onError(Utils.getStaticString("CONTACT_US_MESSAGE_CHARACTER_COUNT_ALERT_MESSAGE_DESCRIPTION"));
            return;
        }

        form = new RequestForm();
        form.setEmail(email.get());
        form.setMessage(message.get());
        form.setName(userName.get());

        Bundle params = new Bundle();
        // The counter is incremented and logged before the request is sent, so it counts attempts
        // whatever the server answers.
        ColoringApplication.getINSTANCE().getAresPreferences().incrementContactUsCount();
        params.putInt("send_ticket", ColoringApplication.getINSTANCE().getAresPreferences().getContactUsCount());
        FirebaseHelper.getInstance().firebaseLogEvent("contact_us", params);

        sendRequestForm();
    }

    private boolean validEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
