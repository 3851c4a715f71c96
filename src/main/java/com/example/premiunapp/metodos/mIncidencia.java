/*
 * Fetches cIncidencia records for one dniAlu, mes and tipo and shows them through
 * incidenciasFragment. listaIncidencia builds the URL and queues one request on a static queue,
 * which cancels any request of this class still pending. The listener converts each JSON object
 * into a cIncidencia, stores the array in incidencias and hands it to llenarIncidencias.
 */
package com.example.premiunapp.metodos;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.example.premiunapp.clases.cIncidencia;
import com.example.premiunapp.ui.incidencias.incidenciasFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class mIncidencia {
    appConfig urlapp = new appConfig();
    String url = "";
    // The last request's queue, replaced through appConfig.nuevaCola
    static RequestQueue requestQueu;
    cIncidencia[] incidencias;


    public void listaIncidencia(String dniAlu, String mes, String tipo, final Context aplic) {
        // The path ends with dni=, mes= and tipo= holding the arguments as given, for example
        // verincidencias.php?dni=123&mes=5&tipo=0.
        url = urlapp.getUrlapp() + "appmovil/verincidencias.php?dni="+dniAlu+"&mes="+mes+"&tipo="+tipo;

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                JSONObject jsonObject = null;
                incidencias = new cIncidencia[response.length()];
                // The toast only informs the user; the loop does not run, and the fragment still
                // receives a zero-length array.
                if(response.length()==0) {
                    Toast.makeText(aplic, "SU APODERADO NO CUENTA CON INCIDENCIAS REGISTRADAS", Toast.LENGTH_LONG).show();
                }
                for (int i = 0; i < response.length(); i++) {
                    try {
                        jsonObject = response.getJSONObject(i);
                        String id = jsonObject.getString("idinsidencias");
                        String dni = jsonObject.getString("dni");
                        // The name joins nomb, apepa and apema with single spaces.
                        String nom = jsonObject.getString("nomb") + " " + jsonObject.getString("apepa") +" " +  jsonObject.getString("apema");
                        String fecha = jsonObject.getString("fecha");
                        String tipo = jsonObject.getString("tipo");
                        String descrtipo =jsonObject.getString("descrTipo");
                        String dia =jsonObject.getString("ndia");
                        String grado =jsonObject.getString("grado");
                        String detalle =jsonObject.getString("detalle");
                        String ext =jsonObject.getString("ext");
                        String anio =jsonObject.getString("anio");


                        // The fourth and fifth arguments are empty strings, because no key is read
                        // for them.
                        cIncidencia incidencia = new cIncidencia(id, dni, nom, "", "", tipo,descrtipo,detalle, fecha, dia, grado, anio, ext);
                        incidencias[i] = incidencia;

                    } catch (JSONException e) {
                        // With a missing key the slot stays null and parsing goes on with the next
                        // object.
                        Toast.makeText(aplic, "SU APODERADO NO CUENTA CON INCIDENCIAS REGISTRADAS" , Toast.LENGTH_LONG).show();
                    }
                }

                incidenciasFragment.llenarIncidencias(incidencias);

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure skips the fragment and logs the URL under the tag titu.
                Toast.makeText(aplic, "SU APODERADO NO CUENTA CON INCIDENCIAS REGISTRADAS", Toast.LENGTH_LONG).show();
                Log.i("titu",url);
            }
        });

        requestQueu = appConfig.nuevaCola(requestQueu, aplic);
        requestQueu.add(jsonArrayRequest);
    }


}
