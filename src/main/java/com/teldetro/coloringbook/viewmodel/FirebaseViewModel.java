/*
 * Holds the current fragment name as a mutable observable string shared through this view model.
 */
package com.teldetro.coloringbook.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class FirebaseViewModel extends ViewModel {
    public MutableLiveData<String> currentFragmentName = new MutableLiveData<>();

}
