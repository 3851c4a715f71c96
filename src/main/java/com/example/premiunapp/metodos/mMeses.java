package com.example.premiunapp.metodos;

import com.example.premiunapp.clases.cMes;

public class mMeses {
    // An entry's position is the month number the screens send as mes; 0 asks for every month.
    String[] nombres = {"TODOS", "ENERO", "FEBRERO", "MARZO", "ABRIL", "MAYO", "JUNIO", "JULIO",
            "AGOSTO", "SETIEMBRE", "OCTUBRE", "NOVIEMBRE", "DICIEMBRE"};

    public cMes[] getMeses() {
        cMes[] meses = new cMes[nombres.length];
        for (int i = 0; i < nombres.length; i++) {
            meses[i] = new cMes(nombres[i]);
        }
        return meses;
    }
}
