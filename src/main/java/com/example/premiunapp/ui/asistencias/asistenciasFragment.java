/*
 * Drives the attendance screen: a month spinner, a type spinner, a student spinner and a result
 * list. onCreateView inflates the layout and stores the view and spinners in static fields. It
 * fills the month and type spinners locally, reads the logged-in user from the session and creates
 * an mAlumno for that user. A selection in any of the three spinners calls tomardatos, which asks
 * mAsistencia for the chosen student, month and type. The static methods work only through the
 * static fields, so onCreateView must run before them, and each new view replaces the last one.
 */
package com.example.premiunapp.ui.asistencias;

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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.premiunapp.R;
import com.example.premiunapp.cSesion;
import com.example.premiunapp.cUsuario;
import com.example.premiunapp.clases.cAlumno;
import com.example.premiunapp.clases.cAsistencia;
import com.example.premiunapp.clases.cMes;
import com.example.premiunapp.metodos.mAlumno;
import com.example.premiunapp.metodos.mAsistencia;
import com.example.premiunapp.metodos.mMeses;

import java.util.ArrayList;

public class asistenciasFragment extends Fragment {


    /**
     * Static so the static methods below can reach the spinners without a fragment instance; they
     * always point into the view created last.
     */
    public static Spinner listameses;
    public static Spinner listatipos;
    public static Spinner listaalumnos;
    public static View root;

    /**
     * DNI of the session user, set in onCreateView.
     */
    public static String dniUsuario="";

    private ToolsViewModel toolsViewModel;
    mMeses mMeses=new mMeses();
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        toolsViewModel =
                ViewModelProviders.of(this).get(ToolsViewModel.class);
        root = inflater.inflate(R.layout.fragment_asistencias, container, false);
        listameses=root.findViewById(R.id.listameses);
        listatipos=root.findViewById(R.id.listatipos);
        listaalumnos=root.findViewById(R.id.listaalumnos);
        final TextView textView = root.findViewById(R.id.text_tools);

        // The observer is bound to this fragment's lifecycle, so LiveData removes it when the
        // fragment is destroyed.
        toolsViewModel.getText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });

        cSesion ses=new cSesion(root.getContext());
        cUsuario usuario=ses.verificar();

        listameses.setAdapter(llenarmeses());
        listatipos.setAdapter(llenartipos());

        dniUsuario=usuario.getDni();
        try {
            // loads the student list; the result is delivered through llenaralumnos
            mAlumno alumnos =new mAlumno(usuario.getDni(),root.getContext(),1);


            // Selecting a student, a type or a month each refreshes the list using the current
            // values of all three spinners.
            listaalumnos.setOnItemSelectedListener(new  AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView < ? > parentView, View selectedItemView, int position, long id) {
                    tomardatos(root);
                }
                @Override
                public void onNothingSelected(AdapterView < ? > parentView) {
                }
            });
            listatipos.setOnItemSelectedListener(new  AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView < ? > parentView, View selectedItemView, int position, long id) {
                    tomardatos(root);
                }
                @Override
                public void onNothingSelected(AdapterView < ? > parentView) {
                }
            });
            listameses.setOnItemSelectedListener(new  AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView < ? > parentView, View selectedItemView, int position, long id) {
                    tomardatos(root);
                }
                @Override
                public void onNothingSelected(AdapterView < ? > parentView) {
                }
            });

        }catch (Exception  e){
            // Any exception from creating mAlumno or wiring the listeners is shown as a long toast
            // with its message.
            Toast.makeText(root.getContext(),e.getMessage(),Toast.LENGTH_LONG).show();
        }


        return root;
    }


    /**
     * Sends positions, not labels: tipo is 0 for AMBOS, 1 for ENTRADAS and 2 for SALIDAS, and mes
     * is the index in the month list from mMeses.
     */
    public static void tomardatos (View Vista){

        String tipo=String.valueOf(listatipos.getSelectedItemPosition());
        String mes=String.valueOf(listameses.getSelectedItemPosition());
        try {
            // Before the student adapter is set, getSelectedItem returns null and toString throws;
            // the empty catch below ignores this, so no request is made.
            String iAlumno=listaalumnos.getSelectedItem().toString();
            if (!iAlumno.equals("") ) {
            // Student entries have the form "name - code", so alu[1] is the code; "Ana - 42" gives
            // "42".
            String[] alu = iAlumno.split(" - ");
                mAsistencia asistencias =new mAsistencia();
                asistencias.listaAsistencia(alu[1], mes, tipo, root.getContext());

            }

        }catch (Exception e){

        }
    }
    /**
     * Labels come from getNombFech of each cMes in order, so a spinner position equals the index
     * in mMeses.getMeses().
     */
    public ArrayAdapter<String> llenarmeses() {
        ArrayList<String> list = new ArrayList<String>();
        cMes[] meses=mMeses.getMeses();

        for(int i=0;i<meses.length;i++){
            list.add(meses[i].getNombFech());
        }

        final  ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this.getContext(), R.layout.support_simple_spinner_dropdown_item,list);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        return spinnerArrayAdapter;
    }
    public ArrayAdapter<String> llenartipos() {
        ArrayList<String> list = new ArrayList<String>();

        // The order of these three entries defines the type numbers that tomardatos sends.
        list.add("AMBOS");
        list.add("ENTRADAS");
        list.add("SALIDAS");
        final  ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this.getContext(), R.layout.support_simple_spinner_dropdown_item,list);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        return spinnerArrayAdapter;
    }
    /**
     * Builds labels in the "name - code" format that tomardatos splits; an empty array leaves the
     * spinner empty and selects nothing.
     */
    public static void llenaralumnos(cAlumno [] alumnos) {
        ArrayList<String> list = new ArrayList<String>();
        for(int i=0;i<alumnos.length;i++){
            list.add(alumnos[i].getNomb()+" - "+alumnos[i].getCod());
        }


        final  ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(root.getContext(), R.layout.support_simple_spinner_dropdown_item,list);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        listaalumnos.setAdapter(spinnerArrayAdapter);
    }
    /**
     * Replaces lvLista's adapter with a new AdactadoAsistencia over the given records; it needs
     * root from onCreateView.
     */
    public static void llenarasistencias(cAsistencia [] datos) {
        ListView lista = root.findViewById(R.id.lvLista);
        AdactadoAsistencia adactador=new AdactadoAsistencia(root.getContext(),datos);
        lista.setAdapter(adactador);
    }

}
