package com.example.premiunapp.ui.pagos;

import com.example.premiunapp.ui.alumnos.vistapdfnotas;

/**
 * Shows the payment receipt PDF for cod in a WebView, as vistapdfnotas does.
 */
public class vistaRecibo extends vistapdfnotas {
    {
        pagina="pdfrecibo.php";
    }

    public vistaRecibo() {
    }

    public vistaRecibo(String cod) {
        super(cod);
    }
}
