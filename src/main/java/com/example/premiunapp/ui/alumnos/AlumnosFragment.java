/*
 * Lists the students of the logged-in user and opens per-student document viewers over that list.
 * onCreateView takes the session user's ID, fetches a JSON array with Volley, turns it into a
 * five-column string table and gives it to AdactadoAlumno. That adapter's listeners call the
 * static methods here, and each one adds a viewer fragment to frac_alumno through the shared
 * static transaction. A background loop started by saltoNotas replaces that transaction every
 * second while estado1 is true. Each static method also begins a new transaction after it commits,
 * because a committed transaction cannot be used again.
 */
package com.example.premiunapp.ui.alumnos;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.example.premiunapp.R;
import com.example.premiunapp.cSesion;
import com.example.premiunapp.cUsuario;
import com.example.premiunapp.metodos.appConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlumnosFragment extends Fragment {


    /**
     * Filled in onResponse: column 0 dni, 1 alum, 2 fnac, 3 descrSex, 4 ext.
     */
    String[][] alumnos=null;
    RequestQueue requestQueu;
    ListView lista;
    String  busqueda="";
    /**
     * Static so the static navigation methods can find this fragment's manager through
     * FragmentManager.findFragment(root).
     */
    public static View root;
    appConfig urlapp=new appConfig();
    String url="";
    /**
     * Volatile because the background loop writes it while click handlers on the main thread read
     * it.
     */
    public static volatile FragmentTransaction transaction;
    public static vistapdfnotas fragment;
    public static  vistapdfmatriculas fragment2;
    public static  vistapdfalumno fragment3;
    public static  clasesvirtuales fragment4;



    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Starts the loop that keeps transaction fresh. onResume starts it again, ending this one.
        saltoNotas();


        root = inflater.inflate(R.layout.fragment_alumno, container, false);
        final TextView textView = root.findViewById(R.id.text_gallery);

      lista=root.findViewById(R.id.lvLista);
        cSesion ses=new cSesion(getContext());
        cUsuario usuario;
        usuario=ses.verificar();
        busqueda=usuario.getDni();

        // Example: user ID "12345678" gives the base URL followed by
        // "appmovil/valumno.php?bus=&cod=12345678".
        url=urlapp.getUrlapp()+"appmovil/valumno.php?bus=&cod="+busqueda;

        JsonArrayRequest jsonArrayRequest =new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                // All five reads come before any assignment, so an object missing a key leaves its
                // whole row null and shows the toast once for that row.
                alumnos=new String[response.length()][5];
                for(int i=0;i<response.length();i++){
                    try {
                        JSONObject  jsonObject =response.getJSONObject(i);
                        String cod=jsonObject.getString("dni");
                        String nom=jsonObject.getString("alum");
                        String fnac=jsonObject.getString("fnac");
                        String descr=jsonObject.getString("descrSex");
                        String ext=jsonObject.getString("ext");
                        alumnos[i][0]=cod;
                        alumnos[i][1]=nom;
                        alumnos[i][2]=fnac;
                        alumnos[i][3]=descr;
                        alumnos[i][4]=ext;


                    }

                    catch (JSONException e) {
                        Toast.makeText(root.getContext(),"USTED NO CUENTA CON APODERADOS REGISTRADOS",Toast.LENGTH_LONG).show();

                    }




                }

                // The adapter is built only after every row is processed; an empty array gives an
                // empty list and no message.
                AdactadoAlumno adactador = new AdactadoAlumno(root.getContext(),alumnos);
                lista.setAdapter(adactador);
                lista.setClickable(true);


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure or a response that is not an array shows the same message as a
                // missing key.
                Toast.makeText(root.getContext(),"USTED NO CUENTA CON APODERADOS REGISTRADOS",Toast.LENGTH_LONG).show();

            }
        });

        // A new queue is created on each onCreateView.
        requestQueu= Volley.newRequestQueue(root.getContext());
        requestQueu.add(jsonArrayRequest);
        // A tap on the row itself only shows its position; the photo and the buttons in the row
        // have their own listeners.
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id)
            {

                Toast.makeText(root.getContext(),"Has pulsado: "+position,Toast.LENGTH_LONG).show();

            }
        });





        return root;
    }
    /**
     * Static, so it is shared by every instance: onResume sets it, and onStop and onDestroy clear
     * it.
     */
    public static volatile  boolean estado1=true;
    // The running loop; onStop and the next saltoNotas interrupt it so that only one runs
    Thread hilo;

    // Keeps a fresh FragmentTransaction available for the static navigation methods
    public void   saltoNotas(){
        if(hilo!=null) hilo.interrupt();
        hilo=new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    while(estado1){
                        // Each pass begins a new transaction and drops the previous uncommitted
                        // one, so a click always finds a fresh transaction within about one
                        // second.
                        transaction = getFragmentManager().beginTransaction();
                        Thread.sleep(1000);
                        Log.i("hilo","ejecutando");

                    }

                }

                catch(InterruptedException e){

                    // An interrupt during sleep ends the loop here; the exception is only printed.
                    e.printStackTrace();
                }
            }
        });

        // onCreateView and onResume both call this method, and the later call interrupts the
        // earlier loop.
        hilo.start();

    }

    /**
     * Adds the grades view for cod on the back stack, so Back returns to the list. Each of these
     * methods begins the next transaction once it commits its own.
     */
    public static void cargarNotas(String cod){
        fragment  = new vistapdfnotas(cod);

        // All four viewers use the tag "vista" and the same container, each stacked on top of the
        // list.
        transaction.add(R.id.frac_alumno,fragment,"vista");
        transaction.addToBackStack(null);
        transaction.commit();
        // The replacement transaction comes from the manager of the fragment that owns root, the
        // same manager the loop uses.
        transaction = FragmentManager.findFragment(root).getFragmentManager().beginTransaction();

    }
    /**
     * Same steps as cargarNotas, with the virtual classes fragment.
     */
    public static void clasesV(String cod){
        fragment4  = new clasesvirtuales(cod);

        transaction.add(R.id.frac_alumno,fragment4,"vista");
        transaction.addToBackStack(null);
        transaction.commit();
        transaction = FragmentManager.findFragment(root).getFragmentManager().beginTransaction();

    }
    /**
     * Same steps as cargarNotas, with the enrolment viewer.
     */
    public static void cargarMatricula(String cod){
        fragment2  = new vistapdfmatriculas(cod);

        transaction.add(R.id.frac_alumno,fragment2,"vista");
        transaction.addToBackStack(null);
        transaction.commit();
        transaction = FragmentManager.findFragment(root).getFragmentManager().beginTransaction();

    }
    /**
     * Same steps as cargarNotas, with the student viewer; the adapter calls this method when the
     * photo is tapped.
     */
    public static void cargarAlumno(String cod){
        fragment3  = new vistapdfalumno(cod);

        transaction.add(R.id.frac_alumno,fragment3,"vista");
        transaction.addToBackStack(null);
        transaction.commit();
        transaction = FragmentManager.findFragment(root).getFragmentManager().beginTransaction();

    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        // Because the flag is static, clearing it also stops loops started by any other instance.
        estado1=false;
        hilo.interrupt();
        super.onStop();

    }

    @Override
    public void onDestroy() {
        // Only the flag is cleared here, so a loop that is still running ends after its current
        // sleep.
        estado1=false;
        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();
        // The flag is set before saltoNotas so that the new loop's while check passes.
        estado1=true;
        saltoNotas();
    }
}
