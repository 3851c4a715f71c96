/*
 * Holds the incidence screen heading in LiveData, set once in the constructor so that each
 * observer receives it on subscribing.
 */
package com.example.premiunapp.ui.incidencias;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SlideshowViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public SlideshowViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("INCIDENCIAS REGISTRADAS");

    }

    public LiveData<String> getText() {
        return mText;
    }
}
