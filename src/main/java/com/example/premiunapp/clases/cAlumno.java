/*
 * Pairs a cod with a nomb, both kept exactly as passed to the constructor.
 */
package com.example.premiunapp.clases;

public class cAlumno {
    String cod;
    String nomb;

    public cAlumno(String cod, String nomb) {
        this.cod = cod;
        this.nomb = nomb;
    }

    public String getCod() {
        return cod;
    }

    public String getNomb() {
        return nomb;
    }
}
