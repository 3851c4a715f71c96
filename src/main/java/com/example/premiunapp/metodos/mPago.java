/*
 * Fetches cPago records for one dniAlu, mes and tipo and passes them to PagosFragment. listaPagos
 * builds the URL and queues one request on a static queue that cancels any request of this class
 * still pending. The listener maps each JSON object to a cPago, keeps the array in datos and calls
 * llenarPagos. Each record combines the dnialu and alul fields with dniapo and apo and the receipt
 * fields idrecibo, tiporecibo and numero.
 */
package com.example.premiunapp.metodos;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.example.premiunapp.clases.cPago;
import com.example.premiunapp.ui.pagos.PagosFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class mPago {
    appConfig urlapp = new appConfig();
    String url = "";
    cPago[] datos;
    // The last request's queue, replaced through appConfig.nuevaCola
    static RequestQueue requestQueu;


    public void listaPagos(String dniAlu, String mes, String tipo, final Context aplic) {
        // The arguments are appended as given; with dniAlu 123, mes 5 and tipo 0 the path is
        // verPagos.php?dni=123&mes=5&tipo=0 after the base URL.
        url = urlapp.getUrlapp() + "appmovil/verPagos.php?dni="+dniAlu+"&mes="+mes+"&tipo="+tipo;

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // This logs the URL of this instance's latest call, because url is a field that
                // each call reassigns.
                Log.i("url2",url);
                JSONObject jsonObject = null;
                // datos is replaced on each response and keeps the last parsed array.
                datos = new cPago[response.length()];
                if(response.length()==0) {
                    Toast.makeText(aplic, "SU APODERADO NO CUENTA CON DEUDAS REGISTRADAS", Toast.LENGTH_LONG).show();
                }
                for (int i = 0; i < response.length(); i++) {

                    try {

                        jsonObject = response.getJSONObject(i);
                        String id = jsonObject.getString("idpago");
                        // Here the key is dnialu, while the other lists in this package read dni.
                        String dni = jsonObject.getString("dnialu");
                        String nom = jsonObject.getString("alul") ;
                        String fecha = jsonObject.getString("fecha");

                        String descrtipo =jsonObject.getString("TipoDeudacol");
                        String ndia =jsonObject.getString("ndia");
                        String grado =jsonObject.getString("grado");
                        String detalle =jsonObject.getString("detalle");
                        String ext =jsonObject.getString("ext");
                        String tiporecibo =jsonObject.getString("tiporecibo");

                        String venci =jsonObject.getString("vencimiento");
                        String monto =jsonObject.getString("monto");
                        String interes =jsonObject.getString("interes");
                        String est =jsonObject.getString("descrEst");

                        String numero =jsonObject.getString("numero");
                        String dniapo =jsonObject.getString("dniapo");
                        String apoderado =jsonObject.getString("apo");
                        String idrecibo =jsonObject.getString("idrecibo");


                        // The arguments follow cPago's parameter order, not the order of the
                        // reads: dniapo and apoderado come right after id, and idrecibo,
                        // tiporecibo and numero come just before est.
                        cPago dato = new cPago(id, dniapo,apoderado,dni, nom,descrtipo, fecha,venci,monto,interes,detalle,grado,idrecibo,tiporecibo,numero,est, ndia,ext);
                        datos[i] = dato;

                    } catch (JSONException e) {
                        // A missing key leaves that slot null; the loop continues, and the nulls
                        // reach the fragment too.
                        Toast.makeText(aplic, "SU APODERADO NO CUENTA CON DEUDAS REGISTRADAS" , Toast.LENGTH_LONG).show();
                    }
                }

                PagosFragment.llenarPagos(datos);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the fragment is not called and the URL is logged under titu.
                Toast.makeText(aplic, "SU APODERADO NO CUENTA CON DEUDAS REGISTRADAS", Toast.LENGTH_LONG).show();
                Log.i("titu",url);
            }
        });

        requestQueu = appConfig.nuevaCola(requestQueu, aplic);
        requestQueu.add(jsonArrayRequest);

    }


}
