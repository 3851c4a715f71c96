package com.example.premiunapp.metodos;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.example.premiunapp.clases.cTipoDeuda;
import com.example.premiunapp.ui.deudas.DeudasFragment;
import com.example.premiunapp.ui.pagos.PagosFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class mTipoDeuda {
    appConfig urlapp = new appConfig();
    String url = "";
    // The last request's queue, replaced through appConfig.nuevaCola
    static RequestQueue requestQueu;



    public void verTipos(final Context aplic, final int modo) {
        url = urlapp.getUrlapp() + "appmovil/verTipoDeuda.php";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                JSONObject jsonObject = null;
                // There is one extra slot for the built-in entry: three server entries give an
                // array of four, with the server ones at indices 1 to 3.
                int valores=response.length()+1;

                // first entry is the "all types" option
                final cTipoDeuda[] datos = new cTipoDeuda[valores];
                cTipoDeuda dato2= new cTipoDeuda("0","TODOS");
                datos[0]=dato2;
                for (int i = 0; i < response.length(); i++) {
                    try {
                        jsonObject = response.getJSONObject(i);
                        String cod = jsonObject.getString("idTipoDeuda");
                        String nom = jsonObject.getString("TipoDeudacol");
                        cTipoDeuda dato = new cTipoDeuda(cod,nom);
                       datos[i+1] = dato;

                    } catch (JSONException e) {
                        Toast.makeText(aplic, "NO HAY TIPO DE DEUDAS REGISTRADAS"+url, Toast.LENGTH_LONG).show();
                        // The break stops at the first bad object, so that slot and every later
                        // one stay null, while the earlier entries are kept.
                        break;
                    }
                }
                // modo 1 sends the list to DeudasFragment and 2 to PagosFragment; any other value
                // builds the list and sends it nowhere.
                if(modo==1) {
                    DeudasFragment.llenartipos(datos);
                }
                else if(modo==2) {
                    PagosFragment.llenartipos(datos);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(aplic, "NO HAY TIPO DE DEUDAS REGISTRADAS", Toast.LENGTH_LONG).show();
            }
        });

        requestQueu = appConfig.nuevaCola(requestQueu, aplic);
        requestQueu.add(jsonArrayRequest);
    }


}
