/*
 * Fetches cAsistencia records for one dniAlu, mes and tipo and passes them to asistenciasFragment.
 * listaAsistencia builds the query URL, and the Volley listener maps each JSON object to a
 * cAsistencia before calling llenarasistencias. The queue is static, so a new call cancels any
 * request of this class still in flight.
 */
package com.example.premiunapp.metodos;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.example.premiunapp.clases.cAlumno;
import com.example.premiunapp.clases.cAsistencia;
import com.example.premiunapp.ui.asistencias.asistenciasFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class mAsistencia {
    appConfig urlapp = new appConfig();
    String url = "";
    cAlumno[] alumnos;
    // The last request's queue, replaced through appConfig.nuevaCola
    static RequestQueue requestQueu;


    public void listaAsistencia(String dniAlu, String mes, String tipo, final Context aplic) {
        // The three arguments are appended as given; with dniAlu 123, mes 5 and tipo 0 the path
        // under the base URL is appmovil/verAsistencias.php?dni=123&mes=5&tipo=0.
        url = urlapp.getUrlapp() + "appmovil/verAsistencias.php?dni="+dniAlu+"&mes="+mes+"&tipo="+tipo;

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                JSONObject jsonObject = null;
                final cAsistencia[] asistencias = new cAsistencia[response.length()];
                // After this toast an empty response still reaches the fragment, as a zero-length
                // array.
                if(response.length()==0) {
                    Toast.makeText(aplic, "SU APODERADO NO CUENTA CON ASISTENCIAS REGISTRADAS", Toast.LENGTH_LONG).show();
                }
                for (int i = 0; i < response.length(); i++) {
                    try {
                        jsonObject = response.getJSONObject(i);
                        String cod = jsonObject.getString("idasistencia");
                        // The name joins nomb, apepa and apema in that order, separated by single
                        // spaces.
                        String nom = jsonObject.getString("nomb") + " " + jsonObject.getString("apepa")  + " " + jsonObject.getString("apema");
                        String fecha = jsonObject.getString("fecha");
                        String hora = jsonObject.getString("hora");
                        String tipo =jsonObject.getString("descr");
                        String dia =jsonObject.getString("ndia");
                        String dni =jsonObject.getString("dni");
                        String ext =jsonObject.getString("ext");
                        cAsistencia asistencia = new cAsistencia(cod,dni, nom, fecha, hora,tipo,dia,ext);
                        asistencias[i] = asistencia;

                    } catch (JSONException e) {
                        // A missing key leaves that slot null and the loop moves on, so the
                        // fragment can receive nulls among the records.
                        Toast.makeText(aplic, "SU APODERADO NO CUENTA CON ASISTENCIAS REGISTRADAS" , Toast.LENGTH_LONG).show();
                    }
                }
                asistenciasFragment.llenarasistencias(asistencias);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP failure the fragment is not called.
                Toast.makeText(aplic, "SU APODERADO NO CUENTA CON ASISTENCIAS REGISTRADAS", Toast.LENGTH_LONG).show();
            }
        });

        requestQueu = appConfig.nuevaCola(requestQueu, aplic);
        requestQueu.add(jsonArrayRequest);
    }
}
