/*
 * Sends the typed DNI and clave as query parameters of a GET to appmovil/login.php and counts a
 * JSON array whose first object has a dni as a sign-in. On success that dni is stored through
 * cSesion, MainActivity opens and this screen closes. Any other outcome leaves the screen open
 * with a toast. Volley delivers the answer on the main thread after ingresar has returned.
 */
package com.example.premiunapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.example.premiunapp.metodos.appConfig;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Signs a parent in by DNI and clave against login.php; cSesion keeps the user it answers.
 */
public class LoginActivity extends AppCompatActivity {
    EditText txtDni;
    EditText txtClave;
    appConfig urlapp=new appConfig();
    /**
     * Stays null until a request is sent; the empty-field check returns before it is set.
     */
    RequestQueue requestQueu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        txtDni=findViewById(R.id.txtDni);
        txtClave=findViewById(R.id.txtClave);
        Button btnIngresar=findViewById(R.id.btnIngresar);
        btnIngresar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ingresar();
            }
        });
    }

    public void ingresar(){
        String dni=txtDni.getText().toString().trim();
        // Only the DNI is trimmed; spaces in the clave are kept and sent.
        String clave=txtClave.getText().toString();
        if(dni.equals("") || clave.equals("")){
            Toast.makeText(this, "INGRESE SU DNI Y CLAVE", Toast.LENGTH_LONG).show();
            return;
        }
        // Uri.encode percent-encodes both values, so a clave such as a&b goes as a%26b instead of
        // starting a new parameter.
        String url=urlapp.getUrlapp()+"appmovil/login.php?dni="+Uri.encode(dni)+"&clave="+Uri.encode(clave);

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // An empty answer throws here, as a wrong dni or clave
                    String dni=response.getJSONObject(0).getString("dni");
                    // The stored dni comes from the server's answer, not from txtDni.
                    new cSesion(LoginActivity.this).guardar(new cUsuario(dni));
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // finish keeps this screen off the back stack, so Back from MainActivity does
                    // not return here.
                    finish();
                } catch (JSONException e) {
                    Toast.makeText(LoginActivity.this, "DNI O CLAVE INCORRECTOS", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures show the same message as a wrong DNI or clave.
                Toast.makeText(LoginActivity.this, "DNI O CLAVE INCORRECTOS", Toast.LENGTH_LONG).show();
            }
        });

        requestQueu= Volley.newRequestQueue(this);
        requestQueu.add(jsonArrayRequest);
    }
}
