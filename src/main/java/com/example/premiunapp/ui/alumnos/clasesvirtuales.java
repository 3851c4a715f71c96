package com.example.premiunapp.ui.alumnos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.example.premiunapp.R;
import com.example.premiunapp.metodos.appConfig;

/**
 * Opens the student's virtual classes page in a WebView; it is a page, not a PDF.
 */
public class clasesvirtuales extends Fragment {
    WebView webView;
    appConfig appurl=new appConfig();
    public String cod;

    public clasesvirtuales(String cod) {
        this.cod=cod;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView= inflater.inflate(R.layout.fragment_vistapdfnotas, container, false);

        webView=(WebView)rootView.findViewById(R.id.vistadetalle);
        webView.setWebViewClient(new  WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(appurl.getUrlapp()+"appmovil/clasesvirtuales.php?cod="+cod);

        return rootView;
    }
}
