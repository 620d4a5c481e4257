/*
 * Background service that waits for the Adjust SDK to report attribution. It then sends the
 * device's Adjust ID and posts the attribution as JSON to the deep link endpoint over Retrofit.
 * Each start command polls on its own timer, and that timer's end stops the service for its start
 * ID. Responses are only logged or ignored.
 */
package com.teldetro.coloringbook.helper;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.google.gson.Gson;
import com.teldetro.coloringbook.connection.RetrofitFactory;
import com.teldetro.coloringbook.model.DeepLink;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdjustService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only; clients cannot bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {

        // Checks every 500 ms for up to 60 s. Each start command starts its own timer, and only
        // the timer of the latest one stops the service.
        CountDownTimer countDownTimer = new CountDownTimer(60 *1000, 500) {

            // Guards each timer so the two requests go out at most once, even though ticks keep
            // coming after attribution arrives.
            private boolean hasResponseReceived = false;
            @Override
            public void onTick(long millisUntilFinished) {
                if(!hasResponseReceived){
                    if( Adjust.getAttribution() != null){

                        sendAdjustAdId();

                        hasResponseReceived = true;

                        // Attribution is serialised whole with Gson and sent under the
                        // adjust_attribution key.
                        Map<String,String> map = new HashMap<>();
                        map.put("adjust_attribution", new Gson().toJson(Adjust.getAttribution()));

                        getDeepLink(map);
                    }

                }
            }

            @Override
            public void onFinish() {
                Log.d("ADJUST", "count down finished");
                stopSelf(startId);
            }
        };

        countDownTimer.start();

        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Sends the Adjust ID under adjust_adid; success and failure are both dropped, so a lost
     * request is never retried.
     */
    private void sendAdjustAdId() {
        Map<String,String> map = new HashMap<>();

        map.put("adjust_adid", Adjust.getAdid());

        RetrofitFactory.getINSTANCE().getHttpService()
                .sendAdjustId(map)
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {

                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                    }
                });

    }

    private void getDeepLink(Map<String,String> map) {



        RetrofitFactory.getINSTANCE().getHttpService()
                .deepLink(map)
                .enqueue(new Callback<DeepLink>() {
                    @Override
                    public void onResponse(Call<DeepLink> call, Response<DeepLink> response) {
                        // An HTTP error gives a null body, so it takes the error branch just like
                        // a body whose success flag is false.
                        if(response.body() !=null && response.body().isSuccess()){
                            Logger.log("deep link api response success in service.");
                        }else {
                            Logger.log("deep link api response error in service .");
                        }

                    }

                    @Override
                    public void onFailure(Call<DeepLink> call, Throwable t) {

                        // Only transport failures, such as having no network, reach here.
                        Logger.log("get deeplink api failed in service");

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("ADJUSTSERVICE", "adjust service is being destroyed");
    }
}
