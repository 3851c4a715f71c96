/*
 * Pairs an id with a descr, both kept exactly as passed to the constructor.
 */
package com.example.premiunapp.clases;

public class cTipoDeuda {
    String id;
    String descr;

    public cTipoDeuda(String id, String descr) {
        this.id = id;
        this.descr = descr;
    }

    public String getId() {
        return id;
    }

    public String getDescr() {
        return descr;
    }
}
