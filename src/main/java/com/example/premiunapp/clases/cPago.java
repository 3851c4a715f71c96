/*
 * Holds eighteen strings for one record of the pagos section, each stored by the constructor as
 * given. Two dni values, dniapo and dnialum, sit side by side, and only dnialum has a getter.
 * Amounts stay text, so monto and interes must be parsed before a total is worked out.
 */
package com.example.premiunapp.clases;

public class cPago {
    String id;
    String dniapo;
    String apoderado;
    String dnialum;
    String alumno;
    String descrTipo;
    String fecha;
    String vencimiento;
    String monto;
    String interes;
    String detalle;
    String grado;
    String idrecibo;
    String tiporecibo;
    String numero;
    String estado;
    String ndia;
    String ext;

    /**
     * Eighteen positional String parameters. Because every one is a String, passing dniapo where
     * dnialum belongs, or monto where interes belongs, still compiles, so callers must keep this
     * order.
     */
    public cPago(String id, String dniapo, String apoderado, String dnialum, String alumno, String descrTipo,
                 String fecha, String vencimiento, String monto, String interes, String detalle, String grado,
                 String idrecibo, String tiporecibo, String numero, String estado, String ndia, String ext) {
        this.id = id;
        this.dniapo = dniapo;
        this.apoderado = apoderado;
        this.dnialum = dnialum;
        this.alumno = alumno;
        this.descrTipo = descrTipo;
        this.fecha = fecha;
        this.vencimiento = vencimiento;
        this.monto = monto;
        this.interes = interes;
        this.detalle = detalle;
        this.grado = grado;
        this.idrecibo = idrecibo;
        this.tiporecibo = tiporecibo;
        this.numero = numero;
        this.estado = estado;
        this.ndia = ndia;
        this.ext = ext;
    }

    /**
     * Returns the id as given; the receipt address checked in SeccionesTest carries a digest of
     * this value, not the value itself.
     */
    public String getId() {
        return id;
    }

    public String getApoderado() {
        return apoderado;
    }

    public String getDnialum() {
        return dnialum;
    }

    public String getAlumno() {
        return alumno;
    }

    public String getFecha() {
        return fecha;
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

    public String getTiporecibo() {
        return tiporecibo;
    }

    public String getNdia() {
        return ndia;
    }

    public String getExt() {
        return ext;
    }
}
