/*
 * Holds fifteen strings for one record of the deudas section, stored by the constructor as given.
 * Amounts such as monto and interes and dates such as vencimiento stay text, so readers must parse
 * them before any sum or comparison. Ten fields have getters; the rest are package-private and
 * reachable only from com.example.premiunapp.clases.
 */
package com.example.premiunapp.clases;

public class cDeuda {
    String id;
    String idMatricula;
    String dni;
    String alul;
    String idTipoDeuda;
    String descrTipo;
    String fecha;
    String vencimiento;
    String monto;
    String interes;
    String detalle;
    String grado;
    String estado;
    String ndia;
    String ext;

    /**
     * Fifteen positional String parameters: shifting one by a place still compiles and fills the
     * wrong fields, so callers must keep this order.
     */
    public cDeuda(String id, String idMatricula, String dni, String alul, String idTipoDeuda, String descrTipo,
                  String fecha, String vencimiento, String monto, String interes, String detalle, String grado,
                  String estado, String ndia, String ext) {
        this.id = id;
        this.idMatricula = idMatricula;
        this.dni = dni;
        this.alul = alul;
        this.idTipoDeuda = idTipoDeuda;
        this.descrTipo = descrTipo;
        this.fecha = fecha;
        this.vencimiento = vencimiento;
        this.monto = monto;
        this.interes = interes;
        this.detalle = detalle;
        this.grado = grado;
        this.estado = estado;
        this.ndia = ndia;
        this.ext = ext;
    }

    public String getId() {
        return id;
    }

    public String getDni() {
        return dni;
    }

    public String getAlul() {
        return alul;
    }

    public String getFecha() {
        return fecha;
    }

    public String getVencimiento() {
        return vencimiento;
    }

    public String getMonto() {
        return monto;
    }

    public String getInteres() {
        return interes;
    }

    public String getDetalle() {
        return detalle;
    }

    public String getNdia() {
        return ndia;
    }

    public String getExt() {
        return ext;
    }
}
