/*
 * Shows one support conversation and posts replies to it. The constructor starts loading the
 * thread at once. Both the load and a reply put the server's SupportDetail under the "data" key
 * into messages, or null on a failed or empty response. supportRequestId links these: a successful
 * load replaces it with the thread's own id, and sendMessageButtonClick stamps it on each new
 * message.
 */
package com.teldetro.coloringbook.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableField;

import com.google.firebase.perf.metrics.Trace;
import com.teldetro.coloringbook.connection.BaseCallback;
import com.teldetro.coloringbook.connection.RetrofitFactory;
import com.teldetro.coloringbook.helper.Communication;
import com.teldetro.coloringbook.helper.FirebaseHelper;
import com.teldetro.coloringbook.helper.Utils;
import com.teldetro.coloringbook.model.NewMessage;
import com.teldetro.coloringbook.model.SupportDetail;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class SupportMessagesViewModel extends BaseObservable {

    /**
     * Starts with no value, so sendMessageButtonClick checks for null before measuring the text.
     */
    public ObservableField<String> message;
    /**
     * Observers get null for a failed or empty response, so they must handle null as well as a
     * loaded thread.
     */
    public MutableLiveData<SupportDetail> messages;
    private boolean isExpired;
    private int supportRequestId;
    private Communication.Form errorListener;

    /**
     * getMessages runs last, so supportRequestId and the listener are set before the network call
     * starts.
     */
    public SupportMessagesViewModel(int id, Communication.Form formListener, boolean isExpired) {
        this.message = new ObservableField<>();
        messages = new MutableLiveData<>();
        errorListener = formListener;
        this.isExpired = isExpired;
        supportRequestId = id;
        getMessages(id);
    }

    private void getMessages(int id) {

        EventBus.getDefault()
                .post("show_loading");
        Trace mTrace = FirebaseHelper.getInstance().firebasePerformance("getMessages");
        Call<Map<String, SupportDetail>> call = RetrofitFactory.getINSTANCE().getHttpService().getMessages(id);
        // attach the performance trace to the request tag
        ((Object[]) call.request().tag())[0] = mTrace;
        call.enqueue(new BaseCallback<Map<String, SupportDetail>>() {
            @Override
            public void onResponseSuccess(Call<Map<String, SupportDetail>> call, Response<Map<String, SupportDetail>> response) {
                EventBus.getDefault()
                        .post("hide_loading");
                // Both a success status and a non-null body are required; otherwise observers get
                // null and supportRequestId keeps its current value.
                if (response.isSuccessful() && response.body() != null) {
                    SupportDetail detail = response.body().get("data");
                    messages.setValue(detail);
                    // Replies use the loaded thread's id; until a load succeeds they use the
                    // constructor argument, and sendMessage never changes it.
                    supportRequestId = detail.getId();
                } else
                    messages.setValue(null);
            }
        });
    }

    private void sendMessage(NewMessage newMessage) {

        EventBus.getDefault()
                .post("show_loading");
        Trace mTrace = FirebaseHelper.getInstance().firebasePerformance("sendMessage");

        // Same tag handling as getMessages: the request tag is cast to an Object array, and slot 0
        // holds this call's trace.
        Call<Map<String, SupportDetail>> call = RetrofitFactory.getINSTANCE().getHttpService().sendMessage(newMessage);
        ((Object[]) call.request().tag())[0] = mTrace;
        call.enqueue(new BaseCallback<Map<String, SupportDetail>>() {
            @Override
            public void onResponseSuccess(Call<Map<String, SupportDetail>> call, Response<Map<String, SupportDetail>> response) {
                EventBus.getDefault()
                        .post("hide_loading");
                if (response.isSuccessful() && response.body() != null) {
                    // A reply's response replaces the whole thread in messages, as a load does,
                    // instead of adding to it.
                    messages.setValue(response.body().get("data"));
                } else
                    messages.setValue(null);
            }
        });
    }

    @Bindable
    public String getHint() {
        return Utils.getStaticString("COMMON_MESSAGE_PLACEHOLDER_TEXT");
    }

    @Bindable
    public String getNewMessageText() {
        return Utils.getStaticString("CONTACT_US_CREATE_SUPPORT_BUTTON");
    }

    /**
     * Reports the flag passed to the constructor unchanged; nothing here updates it afterwards.
     */
    @Bindable
    public boolean getExpiredVisibility() {
        return isExpired;
    }

    public void sendMessageButtonClick() {
        // A null or one-character message is refused with a localized error and no request; two or
        // more characters are sent.
        if (message.get() == null || message.get().length() < 2) {
            errorListener.onError(Utils.getStaticString("CONTACT_US_MESSAGE_CHARACTER_COUNT_ALERT_MESSAGE_DESCRIPTION"));
            return;
        }

        NewMessage newMessage = new NewMessage();
        newMessage.setSupport_id(supportRequestId);
        newMessage.setMessage(message.get());

        sendMessage(newMessage);
    }
}
