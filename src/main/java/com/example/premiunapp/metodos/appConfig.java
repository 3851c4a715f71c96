package com.example.premiunapp.metodos;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class appConfig {
    String urlapp=System.getProperty("urlapp","http://school.example/");
    String urlappTest="http://192.168.1.35/htdocs/";
    public appConfig(){

        super();
    }

    public String getUrlapp() {
        return urlapp;
    }

    public String getUrlappTest() { return urlappTest; }

    /**
     * The queue for a request that replaces the last one, made on anterior: that queue stops and
     * drops its answer, which would be stale and could arrive after the new one.
     */
    public static RequestQueue nuevaCola(RequestQueue anterior, Context aplic) {
        if (anterior != null) {
            anterior.cancelAll(request -> true);
            anterior.stop();
        }
        return Volley.newRequestQueue(aplic);
    }
}
