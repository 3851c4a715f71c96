/*
 * Holds the payments screen heading in LiveData, set once in the constructor so that each observer
 * receives it on subscribing.
 */
package com.example.premiunapp.ui.pagos;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SendViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public SendViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("PAGOS REALIZADOS");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
