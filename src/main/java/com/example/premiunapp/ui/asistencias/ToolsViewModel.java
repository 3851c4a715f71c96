/*
 * Holds the attendance screen title as LiveData, set once in the constructor; asistenciasFragment
 * observes it and copies each value into its header TextView.
 */
package com.example.premiunapp.ui.asistencias;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ToolsViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public ToolsViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("ASISTENCIAS REGISTRADAS");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
