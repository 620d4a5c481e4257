/*
 * Wraps Firebase Analytics and Performance behind a lazily created shared instance: getInstance
 * builds it on first use with the analytics object tied to the application instance, and the
 * methods forward screen names, events, user properties and new performance traces.
 */
package com.teldetro.coloringbook.helper;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.teldetro.coloringbook.ColoringApplication;

public class FirebaseHelper {

    private FirebaseAnalytics firebaseAnalytics;
    private static FirebaseHelper firebaseHelper;

    public FirebaseHelper() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(ColoringApplication.getINSTANCE());
    }

    public static FirebaseHelper getInstance() {
        if (firebaseHelper == null) {
            firebaseHelper = new FirebaseHelper();
        }
        return firebaseHelper;
    }

    public void setCurrentScreen(Activity context, String name){
        // The same name is passed as both the screen name and the screen class override.
        firebaseAnalytics.setCurrentScreen(context, name, name);
    }

    public void firebaseLogEvent(String title, Bundle params) {
        firebaseAnalytics.logEvent(title, params);
    }
    /**
     * Arguments are reversed when forwarded: this method takes value first, while setUserProperty
     * takes the name first.
     */
    public void firebaseUserProperty(String value, String name){
        firebaseAnalytics.setUserProperty(name,value);
    }

    /**
     * The returned trace is already started; the caller owns it and must stop it to end the
     * measurement.
     */
    public Trace firebasePerformance(String tag){
        Trace trace = FirebasePerformance.getInstance().newTrace(tag);
        trace.start();
        return trace;
    }
}
