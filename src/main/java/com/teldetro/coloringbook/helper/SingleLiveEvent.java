package com.teldetro.coloringbook.helper;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.MainThread;
import android.support.annotation.Nullable;

/**
 * Counts every setValue. A wrapper gets a value only when the count is past the version it last
 * saw, so an observer that subscribes after a value was set does not get it replayed.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private int version;

    public int getVersion() {
        return version;
    }

    public void observe(LifecycleOwner owner, final MyObserverWrapper<T> wrapper) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T value) {
                if (version > wrapper.lastVersion) {
                    wrapper.lastVersion = version;
                    wrapper.observer.onChanged(value);
                }
            }
        });
    }

    public void removeOwner(LifecycleOwner owner) {
        removeObservers(owner);
    }

    @MainThread
    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }
}
