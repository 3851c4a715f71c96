package com.example.premiunapp.ui.incidencias;

import com.example.premiunapp.ui.alumnos.vistapdfnotas;

/**
 * Shows the incident PDF for cod in a WebView, as vistapdfnotas does.
 */
public class vistapdfinsidencia extends vistapdfnotas {
    {
        pagina="pdfincidencia.php";
    }

    public vistapdfinsidencia() {
    }

    public vistapdfinsidencia(String cod) {
        super(cod);
    }
}
