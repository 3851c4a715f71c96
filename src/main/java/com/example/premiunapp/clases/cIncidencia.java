/*
 * Holds thirteen strings for one record of the incidencias section, kept as passed with no parsing
 * or checks. Eight of them have getters; the others are package-private fields with no accessor.
 */
package com.example.premiunapp.clases;

public class cIncidencia {
    String id;
    String dni;
    String nomb;
    String apepa;
    String apema;
    String tipo;
    String descrTipo;
    String detalle;
    String fecha;
    String ndia;
    String grado;
    String anio;
    String ext;

    /**
     * Thirteen positional String parameters, among them neighbouring ones such as nomb, apepa and
     * apema; a swap still compiles, so callers must keep this order.
     */
    public cIncidencia(String id, String dni, String nomb, String apepa, String apema, String tipo, String descrTipo,
                       String detalle, String fecha, String ndia, String grado, String anio, String ext) {
        this.id = id;
        this.dni = dni;
        this.nomb = nomb;
        this.apepa = apepa;
        this.apema = apema;
        this.tipo = tipo;
        this.descrTipo = descrTipo;
        this.detalle = detalle;
        this.fecha = fecha;
        this.ndia = ndia;
        this.grado = grado;
        this.anio = anio;
        this.ext = ext;
    }

    public String getId() {
        return id;
    }

    public String getDni() {
        return dni;
    }

    public String getNomb() {
        return nomb;
    }

    public String getTipo() {
        return tipo;
    }

    public String getFecha() {
        return fecha;
    }

    public String getGrado() {
        return grado;
    }

    public String getAnio() {
        return anio;
    }

    public String getExt() {
        return ext;
    }
}
