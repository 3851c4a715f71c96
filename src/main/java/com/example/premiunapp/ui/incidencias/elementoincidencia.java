package com.example.premiunapp.ui.incidencias;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.premiunapp.R;

/**
 * Activity that only displays the incidence row layout AdactadoIncidencia inflates.
 */
public class elementoincidencia extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elementoincidencia);
    }
}
