/*
 * Pairs a lifecycle Observer with the int version last recorded for it; both fields are
 * package-visible.
 */
package com.teldetro.coloringbook.helper;

import android.arch.lifecycle.Observer;

public class MyObserverWrapper<T> {
    final Observer<T> observer;
    int lastVersion;

    public MyObserverWrapper(Observer<T> observer, int lastVersion) {
        this.observer = observer;
        this.lastVersion = lastVersion;
    }
}
