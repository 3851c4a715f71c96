/*
 * Builds the incidence screen, where month, type and student spinners choose which incidence
 * records to request; the records are shown through AdactadoIncidencia. The view, the spinners and
 * the pending FragmentTransaction are kept in static fields, so the static methods (llenaralumnos,
 * llenarIncidencias, tomardatos, cargarpdf) act on the most recently created view. root and the
 * spinners must be assigned before any of those methods run, and saltoNotas must run before
 * cargarpdf. Each selection change re-reads all three spinners and sends one request.
 */
package com.example.premiunapp.ui.incidencias;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.android.volley.RequestQueue;
import com.example.premiunapp.R;
import com.example.premiunapp.cSesion;
import com.example.premiunapp.cUsuario;
import com.example.premiunapp.clases.cAlumno;
import com.example.premiunapp.clases.cIncidencia;
import com.example.premiunapp.clases.cMes;
import com.example.premiunapp.metodos.appConfig;
import com.example.premiunapp.metodos.mAlumno;
import com.example.premiunapp.metodos.mIncidencia;
import com.example.premiunapp.metodos.mMeses;

import java.util.ArrayList;

public class incidenciasFragment extends Fragment {

    private SlideshowViewModel slideshowViewModel;
    public static View root;
    public static Spinner listameses, listatipos, listaalumnos;
    String busqueda = "", url = "";
    cIncidencia[] incidencias = null;
    RequestQueue requestQueu;
    appConfig appurl = new appConfig();
    public static vistapdfinsidencia fragment;
    public static FragmentTransaction transaction;
    mMeses mMeses = new mMeses();
    public static boolean estado = false;
    /**
     * Static and overwritten on each onCreateView with the DNI of the user in the current session.
     */
    public static String dniUsuario = "";


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        slideshowViewModel =
                ViewModelProviders.of(this).get(SlideshowViewModel.class);
        // Kept in a static field, so every static method works on the view from the latest
        // onCreateView.
        root = inflater.inflate(R.layout.fragment_incidencias, container, false);
        final TextView textView = root.findViewById(R.id.text_slideshow);
        cSesion ses=new cSesion(getContext());
        cUsuario usuario = ses.verificar();
        dniUsuario = usuario.getDni();



        listameses = root.findViewById(R.id.listameses);
        listatipos = root.findViewById(R.id.listatipos);
        listaalumnos = root.findViewById(R.id.listaalumnos);

        // Must run before any click reaches cargarpdf, which commits the first transaction, created
        // here.
        saltoNotas();

        // Types and months are filled synchronously here, before the listeners are attached; the
        // student spinner starts empty.
        listatipos.setAdapter(llenartipos());
        listameses.setAdapter(llenarmeses());

        try{
            // Only constructed; the reference is discarded and the integer argument is passed as
            // given.
            new mAlumno(dniUsuario,root.getContext(),2);



            // All three listeners call tomardatos, which re-reads every spinner, so a change to
            // any one of them issues a request with the current values of all three.
            listaalumnos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    incidenciasFragment.tomardatos(root);
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            listatipos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    incidenciasFragment.tomardatos(root);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            listameses.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    incidenciasFragment.tomardatos(root);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }catch(Exception ee){
            Toast.makeText(root.getContext(), ee.getMessage(), Toast.LENGTH_LONG).show();
        }
        // Observing with the fragment as owner puts the heading text into textView once the
        // fragment is started.
        slideshowViewModel.getText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });
        return root;
    }

    /**
     * Only begins a child-fragment transaction and stores it for cargarpdf; it is not committed
     * here.
     */
    public void saltoNotas(){
        transaction = getChildFragmentManager().beginTransaction();

    }
    /**
     * A FragmentTransaction can be committed only once, so this needs a transaction that has not
     * been committed yet, and begins the next one once it commits.
     */
    public static void cargarpdf(String cod){

        fragment = new vistapdfinsidencia(cod);
        // Each call adds another instance to frac_incidencia under the tag "vista", stacked on top
        // of any earlier ones.
        transaction.add(R.id.frac_incidencia,fragment,"vista");
        // This call only returns a boolean and the result is not used, so the commit below is not
        // added to the back stack.
        transaction.isAddToBackStackAllowed();
        transaction.commit();
        // findFragment(root) returns the fragment that owns root, and its child manager begins the
        // transaction the next call will commit.
        transaction = FragmentManager.findFragment(root).getChildFragmentManager().beginTransaction();


    }
    /**
     * The selected text is sent as the type, so "AMBOS", "MERITO" and "DEMERITO" must be values
     * the request accepts.
     */
    public ArrayAdapter<String> llenartipos() {
        ArrayList<String> array = new ArrayList<String>();
        array.add("AMBOS");
        array.add("MERITO");
        array.add("DEMERITO");
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.support_simple_spinner_dropdown_item, array);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        return spinnerArrayAdapter;

    }
    public ArrayAdapter<String> llenarmeses() {
        ArrayList<String> array = new ArrayList<String>();

        // Spinner positions follow the order of getMeses, and tomardatos sends the position as the
        // month, so that order must not change.
        cMes[] meses = mMeses.getMeses();

        for (int i = 0; i < meses.length; i++) {

            array.add(meses[i].getNombFech());

        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.support_simple_spinner_dropdown_item, array);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        return spinnerArrayAdapter;

    }

    /**
     * Entries have the form "name - code", e.g. "Ana Ruiz - 15"; tomardatos splits on " - " and
     * uses the piece at index 1 as the code.
     */
    public static void llenaralumnos(cAlumno[] datos) {


        ArrayList<String> array = new ArrayList<String>();


        for (int i = 0; i < datos.length; i++) {
            array.add(datos[i].getNomb() + " - " + datos[i].getCod());

        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(root.getContext(), R.layout.support_simple_spinner_dropdown_item, array);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        listaalumnos.setAdapter(spinnerArrayAdapter);

    }

    /**
     * A new adapter is created on each call and replaces the list's previous contents.
     */
    public static void llenarIncidencias(cIncidencia[] datos) {
        ListView lista = root.findViewById(R.id.lvLista);
        AdactadoIncidencia adactador = new AdactadoIncidencia(root.getContext(), datos);
        lista.setAdapter(adactador);

    }
    /**
     * The type is sent as its text and the month as its position in the spinner, e.g. the third
     * month gives "2". An empty student spinner makes getSelectedItem return null, and the empty
     * catch then ends the call without sending a request.
     */
    public static void tomardatos(View Vista) {
        String tipo = String.valueOf(listatipos.getSelectedItem());
        String mes = String.valueOf(listameses.getSelectedItemPosition());
        try {
            String iAlumno = listaalumnos.getSelectedItem().toString();
            if (!iAlumno.equals("")) {

                String alu[] = iAlumno.split(" - ");
                mIncidencia incidencias = new mIncidencia();
                incidencias.listaIncidencia(alu[1], mes, tipo, root.getContext());


            }

        } catch (Exception ee) {
        }
    }
}
