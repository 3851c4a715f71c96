package com.example.premiunapp.ui.alumnos;

/**
 * Shows the student's record PDF for cod in a WebView, as vistapdfnotas does.
 */
public class vistapdfalumno extends vistapdfnotas {
    {
        pagina="pdfalumno.php";
    }

    public vistapdfalumno() {
    }

    public vistapdfalumno(String cod) {
        super(cod);
    }
}
