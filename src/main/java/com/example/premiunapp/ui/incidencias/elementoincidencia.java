package com.example.premiunapp.ui.incidencias;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.premiunapp.R;

/**
 * Only sets the activity_elementoalumno layout and has no other behaviour.
 */
public class elementoincidencia extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elementoalumno);
    }
}
