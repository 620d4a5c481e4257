/*
 * Supplies the My Works screen's texts and empty-state flag through a bindable inner observable.
 * On a language change it asks bound views to re-read three properties and posts change_title on
 * the event bus.
 */
package com.teldetro.coloringbook.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.teldetro.coloringbook.helper.Utils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class MyWorksViewModel extends BaseViewModel {

    public MyWorksObservable observable = new MyWorksObservable();

    @Override
    protected void onLanguageChanged() {
        // generated data binding property ids
        observable.notifyPropertyChanged(31);
        observable.notifyPropertyChanged(7);
        observable.notifyPropertyChanged(14);

        EventBus.getDefault().post("change_title");
    }

    public class MyWorksObservable extends BaseObservable {
        @Bindable
        public String getUppsText() {
            return Utils.getStaticString("MY_WORKS_NO_PAINTING_DESCRIPTION");
        }

        @Bindable
        public String getButtonText() {
            return Utils.getStaticString("MY_WORKS_START_PAINTING_BUTTON");
        }

        @Bindable
        public boolean getHasWorks() {
            // listFiles returns null when the works directory is missing or unreadable, which
            // counts as no works; any entry, file or folder, counts as a work.
            File[] files = Utils.myWorks().listFiles();
            if (files == null) {
                return false;
            }
            return files.length != 0;
        }
    }
}
