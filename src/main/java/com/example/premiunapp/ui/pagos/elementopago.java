/*
 * Activity that only displays the payment row layout that AdactadoPagos inflates.
 */
package com.example.premiunapp.ui.pagos;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.premiunapp.R;

public class elementopago extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elementopago);
    }
}
