/*
 * Holds the dni of one user, set once through the constructor.
 */
package com.example.premiunapp;

public class cUsuario {
    String dni;

    public cUsuario(String dni) {
        this.dni = dni;
    }

    public String getDni() {
        return dni;
    }
}
