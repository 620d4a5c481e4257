/*
 * Wraps one private SharedPreferences file with typed getters and setters and Gson-backed object
 * storage. Strings are written with commit, which blocks until stored; ints and booleans use
 * apply, which writes in the background. Objects take the string path as JSON, so they are also
 * committed synchronously.
 */
package com.teldetro.coloringbook.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.teldetro.coloringbook.ColoringApplication;

import java.lang.reflect.Type;

public class PreferencesManager {

    private static final String PREFERENCE_NAME = "relaxing_sounds";

    private SharedPreferences preferences;
    private Gson gson = new Gson();

    public PreferencesManager() {
        preferences = ColoringApplication.getINSTANCE().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    @SuppressLint("ApplySharedPref")
    void setString(String key, String text) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, text);
        editor.commit();
    }

    /**
     * Missing keys read back as null here, as 0 from getInt and as false from getBoolean.
     */
    String getString (String key) {
        return preferences.getString(key, null);
    }

    void setInt(String key, int num) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key,num);
        editor.apply();
    }

    int getInt (String key) {
        return preferences.getInt(key, 0);
    }

    void setBoolean(String key, boolean bool) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key,bool);
        editor.apply();
    }

    boolean getBoolean (String key) {
        return preferences.getBoolean(key, false);
    }

    void putObject(String key, Object object) {
        String objectJson = gson.toJson(object);
        setString(key, objectJson);
    }

    /**
     * Returns null when the key is absent or holds an empty string. Otherwise Gson parses the
     * stored JSON into the given type, which must match what putObject wrote.
     */
    public <T> T getObject(String key, Type type) {
        if (preferences.contains(key)) {
            String objectString = preferences.getString(key, "");

            if (!objectString.equals("")) {
                return gson.fromJson(objectString, type);
            }
        }

        return null;

    }

}
