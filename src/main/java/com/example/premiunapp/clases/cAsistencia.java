/*
 * Holds eight strings for one record of the asistencias section, each with a getter and none
 * parsed or checked, so empty or null values pass through unchanged.
 */
package com.example.premiunapp.clases;

public class cAsistencia {
    String id;
    String dni;
    String alumno;
    String fecha;
    String hora;
    String tipo;
    String dia;
    String ext;

    /**
     * All arguments are String and positional, so a caller that swaps two still compiles; keep
     * this order.
     */
    public cAsistencia(String id, String dni, String alumno, String fecha, String hora, String tipo, String dia, String ext) {
        this.id = id;
        this.dni = dni;
        this.alumno = alumno;
        this.fecha = fecha;
        this.hora = hora;
        this.tipo = tipo;
        this.dia = dia;
        this.ext = ext;
    }

    public String getId() {
        return id;
    }

    public String getDni() {
        return dni;
    }

    public String getAlumno() {
        return alumno;
    }

    public String getFecha() {
        return fecha;
    }

    public String getHora() {
        return hora;
    }

    public String getTipo() {
        return tipo;
    }

    public String getDia() {
        return dia;
    }

    public String getExt() {
        return ext;
    }
}
