/*
 * Keeps one app-wide countdown whose end sets the public showAd flag to true.
 */
package com.teldetro.coloringbook.helper;

import android.os.CountDownTimer;

import com.teldetro.coloringbook.ColoringApplication;

public class AdCountDownTimer {
    private static AdCountDownTimer instance;
    private CountDownTimer timer;
    public boolean showAd;

    public static  AdCountDownTimer getInstance(){

        if(instance == null){
            instance = new AdCountDownTimer();
        }

        return instance;
    }

    /**
     * Restarts the wait: showAd drops to false and any earlier timer is cancelled, so only the
     * latest countdown can set it. The interval is read in seconds, so 30 becomes 30000 ms.
     */
    public void startCountDown(){

        showAd = false;

        if(timer != null){
            timer.cancel();
        }

        int adInterval = ColoringApplication.getINSTANCE().getAresPreferences().getMeta().getAndroid_ad_interval();

        timer = new CountDownTimer(adInterval*1000 , 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                showAd = true;
                Logger.log("ad finished timer");
            }
        };

        timer.start();

    }
}
