/*
 * Holds the debts screen title as LiveData, set once in the constructor and copied into the header
 * TextView by DeudasFragment's observer.
 */
package com.example.premiunapp.ui.deudas;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ShareViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public ShareViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("DEUDAS REGISTRADAS");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
