/*
 * Activity that only shows activity_elementodeuda, the same row layout AdactadoDeudas inflates for
 * each debt.
 */
package com.example.premiunapp.ui.deudas;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.premiunapp.R;

public class elementodeuda extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elementodeuda);
    }
}
