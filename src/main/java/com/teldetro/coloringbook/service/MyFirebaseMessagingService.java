/*
 * Sends each new Firebase messaging token to the backend as push_token, but only once stored
 * metadata carries an API token. When the server answers with a success status, it records in
 * preferences that the token was sent. Incoming messages reach onMessageReceived but are not
 * processed.
 */
package com.teldetro.coloringbook.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.connection.RetrofitFactory;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        Map<String, String> map = new HashMap<>();
        map.put("push_token", token);
        // With either meta or its API token missing, no request is made and the sent flag keeps
        // its previous value.
        if (ColoringApplication.getINSTANCE().getAresPreferences().getMeta() != null
                && ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getApi_token() != null) {
            RetrofitFactory.getINSTANCE().getHttpService().sendPushToken(map)
                    .enqueue(new Callback<Object>() {
                        @Override
                        public void onResponse(Call<Object> call, Response<Object> response) {
                            // Only a 2xx response sets the flag; an error status or a network
                            // failure leaves it unchanged.
                            if (response.isSuccessful())
                                ColoringApplication.getINSTANCE().getAresPreferences().setHasPushTokenSent(true);
                        }

                        @Override
                        public void onFailure(Call<Object> call, Throwable t) {

                        }
                    });
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

    }
}
