/*
 * Activity that only shows activity_elementoasistencia, the same layout AdactadoAsistencia
 * inflates for each attendance row.
 */
package com.example.premiunapp.ui.asistencias;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.premiunapp.R;

public class elementoasistencia extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elementoasistencia);
    }
}
