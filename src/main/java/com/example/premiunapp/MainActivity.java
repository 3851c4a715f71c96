/*
 * Checks at start, through cSesion, whether a user is stored. With none it opens LoginActivity and
 * finishes; with one it shows AlumnosFragment in R.id.contenedor. After that, each of the five
 * options menu items swaps in a fresh fragment for its section through mostrar, which every switch
 * goes through.
 */
package com.example.premiunapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.example.premiunapp.ui.alumnos.AlumnosFragment;
import com.example.premiunapp.ui.asistencias.asistenciasFragment;
import com.example.premiunapp.ui.deudas.DeudasFragment;
import com.example.premiunapp.ui.incidencias.incidenciasFragment;
import com.example.premiunapp.ui.pagos.PagosFragment;

/**
 * The start: sends a user who has not signed in to LoginActivity, else shows the students and
 * moves between the five sections from the options menu.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The return stops onCreate before it sets a layout or fragment on an activity that is
        // already finishing.
        if (new cSesion(this).verificar() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        // After recreation the fragment manager restores the shown section, so a new
        // AlumnosFragment is added only on a first start.
        if (savedInstanceState == null) {
            mostrar(new AlumnosFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_principal, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_alumnos) {
            mostrar(new AlumnosFragment());
        } else if (id == R.id.menu_asistencias) {
            mostrar(new asistenciasFragment());
        } else if (id == R.id.menu_incidencias) {
            mostrar(new incidenciasFragment());
        } else if (id == R.id.menu_deudas) {
            mostrar(new DeudasFragment());
        } else if (id == R.id.menu_pagos) {
            mostrar(new PagosFragment());
        } else {
            // Any other item goes to the default handling, and its result is returned.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    public void mostrar(Fragment fragment) {
        // replace removes the current section without a back stack entry, and commit runs later on
        // the main thread, not before mostrar returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.contenedor, fragment).commit();
    }
}
