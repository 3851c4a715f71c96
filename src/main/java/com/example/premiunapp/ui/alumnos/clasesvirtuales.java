package com.example.premiunapp.ui.alumnos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import com.example.premiunapp.R;

/**
 * Opens the student's virtual classes page in a WebView; it is a page, not a PDF, so it keeps
 * only how vistapdfnotas holds cod.
 */
public class clasesvirtuales extends vistapdfnotas {

    public clasesvirtuales() {
    }

    public clasesvirtuales(String cod) {
        super(cod);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView= inflater.inflate(R.layout.fragment_vistapdfnotas, container, false);

        webView=rootView.findViewById(R.id.vistadetalle);
        webView.setWebViewClient(new  WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(appurl.getUrlapp()+"appmovil/clasesvirtuales.php?cod="+cod);

        return rootView;
    }
}
