package com.example.premiunapp.ui.alumnos;

/**
 * Shows the enrolment PDF for cod in a WebView, as vistapdfnotas does.
 */
public class vistapdfmatriculas extends vistapdfnotas {
    {
        pagina="pdfmatricula.php";
    }

    public vistapdfmatriculas() {
    }

    public vistapdfmatriculas(String cod) {
        super(cod);
    }
}
