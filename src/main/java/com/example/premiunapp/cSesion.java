package com.example.premiunapp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user signed in on this device, kept in SharedPreferences.
 */
public class cSesion {
    SharedPreferences preferencias;

    public cSesion(Context contexto) {
        preferencias = contexto.getSharedPreferences("sesion", Context.MODE_PRIVATE);
    }

    // null when nobody has signed in
    public cUsuario verificar() {
        String dni = preferencias.getString("dni", null);
        return dni == null ? null : new cUsuario(dni);
    }

    public void guardar(cUsuario usuario) {
        preferencias.edit().putString("dni", usuario.getDni()).apply();
    }
}
