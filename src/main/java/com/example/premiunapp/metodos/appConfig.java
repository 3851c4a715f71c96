package com.example.premiunapp.metodos;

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
}
