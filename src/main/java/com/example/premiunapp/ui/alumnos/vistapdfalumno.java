package com.example.premiunapp.ui.alumnos;

/**
 * Shows the student's record PDF for cod in a WebView, as vistapdfnotas does.
 */
public class vistapdfalumno extends vistapdfnotas {
    public vistapdfalumno(String cod) {
        super(cod);
        pagina="pdfalumno.php";
    }
}
