/*
 * Shows one student's grades page from the server inside a WebView, wrapped in the Google Docs
 * embedded viewer. The student ID arrives through the constructor's arguments bundle and is read
 * back in onCreate. onCreateView builds the page address from the configured base URL, pagina, the
 * student ID and the session user's ID, then loads it.
 */
package com.example.premiunapp.ui.alumnos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.example.premiunapp.R;
import com.example.premiunapp.cSesion;
import com.example.premiunapp.cUsuario;
import com.example.premiunapp.metodos.appConfig;

public class vistapdfnotas extends Fragment {
    WebView webView;
     appConfig appurl=new appConfig();
    public String cod;
    // The document page; each other viewer names its own
    public String pagina="pdfnotas.php";

    // The framework recreates the fragment with this one, as on rotation; onCreate takes cod
    // back from the arguments.
    public vistapdfnotas() {
    }

    public vistapdfnotas(String cod) {
        this.cod=cod;
        Bundle argumentos=new Bundle();
        argumentos.putString("cod",cod);
        setArguments(argumentos);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cod=getArguments().getString("cod");


    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView= inflater.inflate(R.layout.fragment_vistapdfnotas, container, false);

        webView=rootView.findViewById(R.id.vistadetalle);
        String yourURL = appurl.getUrlapp()+"appmovil/"+pagina+"?cod=";
        // A plain WebViewClient keeps page loads inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new  WebViewClient());
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);

        // Example: student "12345678" and session user "87654321" give the viewer address followed
        // by the base URL, "appmovil/pdfnotas.php?cod=12345678_87654321".
        yourURL = "https://docs.google.com/gview?embedded=true&url=" + yourURL + cod;
        yourURL=yourURL+"_"+verificarinicio();
        webView.loadUrl(yourURL);


        return rootView;
    }
    /**
     * Returns the ID of the user in the current session, read through cSesion.verificar.
     */
    public String verificarinicio(){

        cSesion ses=new cSesion(getContext());
        cUsuario usuario;
        usuario=ses.verificar();
        return   usuario.getDni();
    }

}
