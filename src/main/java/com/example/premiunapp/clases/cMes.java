/*
 * Wraps one nombFech string; mMeses builds one for each month name.
 */
package com.example.premiunapp.clases;

public class cMes {
    String nombFech;

    public cMes(String nombFech) {
        this.nombFech = nombFech;
    }

    public String getNombFech() {
        return nombFech;
    }
}
