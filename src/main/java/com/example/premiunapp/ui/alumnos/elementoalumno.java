/*
 * An activity that only shows activity_elementoalumno, the same row layout the student list
 * adapter inflates.
 */
package com.example.premiunapp.ui.alumnos;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.premiunapp.R;

public class elementoalumno extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elementoalumno);
    }
}
