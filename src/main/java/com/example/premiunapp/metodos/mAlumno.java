/*
 * Loads the cAlumno list for a given dniDoc from the server and hands it to one of four fragments.
 * The constructor stores modo and sends the request at once. The Volley listener turns each JSON
 * object into a cAlumno, drops the ones that failed to parse, and passes the rest to the fragment
 * that modo picks. The queue is static, so a new lookup from any instance cancels the one still
 * pending.
 */
package com.example.premiunapp.metodos;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.example.premiunapp.clases.cAlumno;
import com.example.premiunapp.ui.asistencias.asistenciasFragment;
import com.example.premiunapp.ui.deudas.DeudasFragment;
import com.example.premiunapp.ui.incidencias.incidenciasFragment;
import com.example.premiunapp.ui.pagos.PagosFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class mAlumno {
    appConfig urlapp=new appConfig();
    String url="";
    cAlumno[] alumnos;
    // The last request's queue, replaced through appConfig.nuevaCola
    static RequestQueue requestQueu;
    public int modo;
    public mAlumno(String dniDoc,final Context aplic, final int modo){
        this.modo=modo;
        listaAlumnos(dniDoc,aplic);
    }
    public void listaAlumnos(String dniDoc, final Context aplic){
        url=urlapp.getUrlapp()+"appmovil/valumno.php?bus=&cod="+dniDoc;

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                JSONObject jsonObject = null;
                // This local array is sized to the response and is separate from the alumnos
                // field, which this handler never sets.
                cAlumno[] alumnos=new cAlumno[response.length() ];
                for (int i=0; i<response.length();i++){
                    try {
                        jsonObject = response.getJSONObject(i);
                        String cod = jsonObject.getString("dni");
                        String nom = jsonObject.getString("alum");
                        cAlumno alumno=new cAlumno(cod,nom);
                        alumnos[i]=alumno;

                    } catch (JSONException e) {
                        // An object without dni or alum shows this toast with the URL appended and
                        // leaves its slot null.
                        Toast.makeText(aplic, "USTED NO CUENTA CON APODERADOS REGISTRADOS"+"-"+url, Toast.LENGTH_LONG).show();
                    }
                }
                // A student that came incomplete stays null above; the sections get only the others
                ArrayList<cAlumno> completos=new ArrayList<cAlumno>();
                for (cAlumno alumno : alumnos) if (alumno != null) completos.add(alumno);
                alumnos=completos.toArray(new cAlumno[0]);
                // modo selects which fragment receives the list
                if(modo==1) {

                    asistenciasFragment.llenaralumnos(alumnos); }
                else if(modo==2) { incidenciasFragment.llenaralumnos(alumnos); }
                else if(modo==3) { DeudasFragment.llenaralumnos(alumnos); }
                if(modo==4) {

                    PagosFragment.llenaralumnos(alumnos); }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure ends here, and no fragment is called.
                Toast.makeText(aplic, "USTED NO CUENTA CON APODERADOS REGISTRADOS", Toast.LENGTH_LONG).show();
            }
        });

        requestQueu= appConfig.nuevaCola(requestQueu, aplic);
        requestQueu.add(jsonArrayRequest);
    }

    /**
     * This returns only what setAlumnos stored, because the response handler fills a local array
     * of the same name.
     */
    public cAlumno[] getAlumnos() {
        return alumnos;
    }

    public void setAlumnos(cAlumno[] alumnos) {
        this.alumnos = alumnos;
    }

}
