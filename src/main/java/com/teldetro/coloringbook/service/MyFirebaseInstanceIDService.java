/*
 * When Firebase refreshes the instance ID token, reads the new token and posts it to the backend
 * as the push_token field through the shared Retrofit service. The post happens only if stored
 * metadata already carries an API token, and the response body is not used.
 */
package com.teldetro.coloringbook.service;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.connection.BaseCallback;
import com.teldetro.coloringbook.connection.RetrofitFactory;
import com.teldetro.coloringbook.helper.Logger;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String token = FirebaseInstanceId.getInstance().getToken();
        Logger.log("token:" + token);
        Map<String, String> map = new HashMap<>();
        map.put("push_token", token);
        // Skipped when either the stored meta or its API token is null, so no request goes out
        // before that data exists; meta is checked first so getApi_token is never called on null.
        if (ColoringApplication.getINSTANCE().getAresPreferences().getMeta() != null && ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getApi_token() != null) {
            RetrofitFactory.getINSTANCE().getHttpService().sendPushToken(map).enqueue(new BaseCallback<Object>() {
                @Override
                public void onResponseSuccess(Call<Object> call, Response<Object> response) {

                }
            });
        }
    }
}
