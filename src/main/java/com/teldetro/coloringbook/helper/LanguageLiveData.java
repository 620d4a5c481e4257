/*
 * Holds a static single-fire event that carries the chosen language code; setting a code publishes
 * it and clears BaseViewModel.isLanguagePackLoaded.
 */
package com.teldetro.coloringbook.helper;

import android.arch.lifecycle.MutableLiveData;

import com.teldetro.coloringbook.viewmodel.BaseViewModel;

public class LanguageLiveData {

    private static MutableLiveData<String> languageCode = new MutableLiveData<>();

    private static SingleLiveEvent<String> singleLiveEvent = new SingleLiveEvent<>();

    public static void setLanguageCode(String code) {
        singleLiveEvent.setValue(code);
        BaseViewModel.isLanguagePackLoaded = false;
    }

    public static SingleLiveEvent<String> getLanguageCode() {
        return singleLiveEvent;
    }
}
