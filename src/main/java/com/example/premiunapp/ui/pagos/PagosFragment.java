/*
 * Builds the payments screen, where month, debt-type and student spinners choose which payments to
 * request; the payments are shown through AdactadoPagos. The view, the spinners, the loaded debt
 * types and a pending FragmentTransaction live in static fields, so the static fill methods and
 * cargarRecibo act on the latest view. A background thread runs from onResume until onStop,
 * beginning a new transaction every second so that one is ready whenever a receipt is tapped.
 * Spinner changes call tomardatos, which maps the selections to request values.
 */
package com.example.premiunapp.ui.pagos;

import android.os.Bundle;
import android.util.Log;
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

import com.example.premiunapp.R;
import com.example.premiunapp.cSesion;
import com.example.premiunapp.cUsuario;
import com.example.premiunapp.clases.cAlumno;
import com.example.premiunapp.clases.cMes;
import com.example.premiunapp.clases.cPago;
import com.example.premiunapp.clases.cTipoDeuda;
import com.example.premiunapp.metodos.mAlumno;
import com.example.premiunapp.metodos.mMeses;
import com.example.premiunapp.metodos.mPago;
import com.example.premiunapp.metodos.mTipoDeuda;

import java.util.ArrayList;

public class PagosFragment extends Fragment {

    private SendViewModel sendViewModel;

    public static View root;
    public static Spinner listameses, listatipos, listaalumnos;
    /**
     * Written on the main thread and read by the loop thread; volatile makes each write visible to
     * the loop.
     */
    public static volatile boolean estado1 = true;
    public static vistaRecibo fragment;
    /**
     * The loop thread writes this and cargarRecibo reads it on the main thread, so it is volatile.
     */
    public static volatile FragmentTransaction transaction;
    // The running loop; onStop and the next saltoNotas interrupt it so that only one runs
    Thread hilo;

    mMeses mMeses = new mMeses();
    public static String dniUsuario = "";
    /**
     * Parallel to the type spinner: entry i of the spinner is tipos[i], whose id tomardatos sends.
     */
    public static cTipoDeuda[] tipos;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        sendViewModel =
                ViewModelProviders.of(this).get(SendViewModel.class);
        root = inflater.inflate(R.layout.fragment_pagos, container, false);
        final TextView textView = root.findViewById(R.id.text_send);
        sendViewModel.getText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });

        cSesion ses=new cSesion(getContext());
        cUsuario usuario = ses.verificar();
        dniUsuario = usuario.getDni();

        listameses = root.findViewById(R.id.listameses);
        listatipos = root.findViewById(R.id.listatipos);
        listaalumnos = root.findViewById(R.id.listaalumnos);
        // Only the month spinner is filled synchronously; the types and students are filled
        // through the static methods below.
        listameses.setAdapter(llenarmeses());

        mTipoDeuda tipo=new mTipoDeuda();
        tipo.verTipos(root.getContext(),2);

        try{
            new mAlumno(dniUsuario,root.getContext(),4);

            listaalumnos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    PagosFragment.tomardatos(root);
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            listatipos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    PagosFragment.tomardatos(root);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            listameses.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    PagosFragment.tomardatos(root);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }catch(Exception ee){
            Toast.makeText(root.getContext(), ee.getMessage(), Toast.LENGTH_LONG).show();
        }



        return root;
    }

    public static void llenarPagos(cPago[] datos) {
        ListView lista = root.findViewById(R.id.lvLista);
        AdactadoPagos adactador = new AdactadoPagos(root.getContext(), datos);
        lista.setAdapter(adactador);

    }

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
     * tipos is assigned before the adapter is set, so by the time the spinner shows entries the
     * matching array is already in place.
     */
    public static void llenartipos(cTipoDeuda[] datos) {


        ArrayList<String> array = new ArrayList<String>();


        for (int i = 0; i < datos.length; i++) {
            array.add(datos[i].getDescr());

        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(root.getContext(), R.layout.support_simple_spinner_dropdown_item, array);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        tipos = datos;
        listatipos.setAdapter(spinnerArrayAdapter);

    }

    public ArrayAdapter<String> llenarmeses() {
        ArrayList<String> array = new ArrayList<String>();

        cMes[] meses = mMeses.getMeses();

        for (int i = 0; i < meses.length; i++) {

            array.add(meses[i].getNombFech());

        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.support_simple_spinner_dropdown_item, array);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        return spinnerArrayAdapter;

    }

    /**
     * The type is sent as the id at the selected position in tipos. If tipos is still null or a
     * spinner is empty, the resulting exception is swallowed and no request is sent.
     */
    public static void tomardatos(View Vista) {
        int tipo = listatipos.getSelectedItemPosition();
        String mes = String.valueOf(listameses.getSelectedItemPosition());
        try {
            String iAlumno = listaalumnos.getSelectedItem().toString();
            if (!iAlumno.equals("") && !mes.equals("") && !tipos[tipo].getId().equals("")) {
                String alu[] = iAlumno.split(" - ");
                mPago datos = new mPago();

                datos.listaPagos(alu[1], mes,tipos[tipo].getId(), root.getContext());


            }

        } catch (Exception ee) {
        }
    }

    /**
     * Expects a transaction that has not been committed; the saltoNotas thread replaces it every
     * second, and this begins the next one once it commits.
     */
    public static void cargarRecibo(String cod){

        fragment = new vistaRecibo(cod);
        // Adds another vistaRecibo under the tag "vista2" to frac_pagos; addToBackStack lets Back
        // remove it.
        transaction.add(R.id.frac_pagos,fragment,"vista2");
        transaction.addToBackStack(null);
        transaction.commit();
        // The next transaction comes from the fragment's own manager, the same one the loop uses,
        // and serves a tap made before the loop replaces it.
        transaction = FragmentManager.findFragment(root).getFragmentManager().beginTransaction();


    }

    @Override
    public void onStart() {
        super.onStart();

    }
    @Override
    public void onStop() {
        // Clearing the flag ends the loop at its next check, and the interrupt wakes it from sleep
        // at once.
        estado1 = false;
        if (hilo != null) hilo.interrupt();
        super.onStop();
    }

    @Override
    public void onDestroy() {

        estado1 = false;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag has to be true before saltoNotas starts the thread, or the loop exits
        // immediately.
        estado1 = true;
        saltoNotas();
    }

    // Keeps a fresh transaction ready for cargarRecibo while the fragment is active
    public void saltoNotas(){

        // Stops any earlier loop so that only one thread keeps replacing the shared transaction.
        if (hilo != null) hilo.interrupt();
        hilo = new Thread(new Runnable() {
            public void run() {
                try {
                    while (estado1) {
                        // Each pass replaces the stored transaction, dropping the previous one if
                        // nobody committed it.
                        transaction = getFragmentManager().beginTransaction();
                        Thread.sleep(1000);
                        Log.i("hilo2", "ejecutando");
                    }
                } catch (InterruptedException e) {
                    // An interrupt during sleep lands here and ends the thread.
                    e.printStackTrace();
                }

            }
        });

        hilo.start();

    }
}
