/*
 * Reports the end of a language-pack refresh by passing true to the listener given at
 * construction.
 */
package com.teldetro.coloringbook.viewmodel;

import com.teldetro.coloringbook.helper.AresGenericInterface;

public class LanguageViewModel extends BaseViewModel {
    private AresGenericInterface<Boolean> languageChangeListener;
    /**
     * Static flag that nothing in this class reads or writes.
     */
    public static boolean isLanguageChanged;

    public LanguageViewModel(AresGenericInterface<Boolean> languageChangeListener) {
        this.languageChangeListener = languageChangeListener;
    }

    @Override
    protected void onLanguageChanged() {
        languageChangeListener.onAction(true);
    }
}
