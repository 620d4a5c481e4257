package com.teldetro.coloringbook.helper;

import android.util.Log;

import com.teldetro.coloringbook.ColoringApplication;

/**
 * Debug logging. The one-argument form uses the log tag ColoringApplication stores.
 */
public class Logger {

    public static void log(String message) {
        log(ColoringApplication.getINSTANCE().getAresPreferences().getLogTag(), message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
