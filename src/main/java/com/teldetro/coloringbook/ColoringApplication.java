package com.teldetro.coloringbook;

import android.app.Application;

import com.teldetro.coloringbook.helper.AresConfig;
import com.teldetro.coloringbook.helper.ColoringPreferences;
import com.teldetro.coloringbook.helper.SingleLiveEvent;

/**
 * Process-wide singleton: holds the preferences and the live event that tells every fragment to
 * reload its static keys (premium state or language changed).
 */
public class ColoringApplication extends Application {

    private static ColoringApplication INSTANCE;
    private ColoringPreferences aresPreferences;
    private SingleLiveEvent<String> liveEvent = new SingleLiveEvent<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: PreferencesManager reads the instance in its constructor.
        INSTANCE = this;
        aresPreferences = new ColoringPreferences();
        AresConfig config = new AresConfig.Builder().logTag("coloringbook").build();
        aresPreferences.setLogTag(config.getLogTag());
    }

    public static ColoringApplication getINSTANCE() {
        return INSTANCE;
    }

    public ColoringPreferences getAresPreferences() {
        return aresPreferences;
    }

    public SingleLiveEvent<String> getLiveEvent() {
        return liveEvent;
    }
}
