/*
 * Drives the debts screen: month, debt type and student spinners above a result list. onCreateView
 * inflates the layout into static fields, fills the months locally, calls mTipoDeuda.verTipos and
 * creates an mAlumno for the session user. llenartipos and llenaralumnos fill the other two
 * spinners, and llenartipos also keeps the types array. A change in any spinner calls tomardatos,
 * which asks mDeuda for the chosen student's debts. llenarDeudas shows records through
 * AdactadoDeudas. Every static method depends on onCreateView having set root and the spinners.
 */
package com.example.premiunapp.ui.deudas;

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
import com.example.premiunapp.clases.cDeuda;
import com.example.premiunapp.clases.cMes;
import com.example.premiunapp.clases.cTipoDeuda;
import com.example.premiunapp.metodos.mAlumno;
import com.example.premiunapp.metodos.mDeuda;
import com.example.premiunapp.metodos.mMeses;
import com.example.premiunapp.metodos.mTipoDeuda;

import java.util.ArrayList;

public class DeudasFragment extends Fragment {

    private ShareViewModel shareViewModel;
    public static Spinner listameses;
    public static Spinner listatipos;
    public static Spinner listaalumnos;
    public static View root;
    /**
     * Debt types in spinner order; tomardatos uses the selected position as an index into this
     * array, so it must change together with the listatipos adapter.
     */
    public static cTipoDeuda [] tipos;

  /**
   * DNI of the session user, set in onCreateView.
   */
  public static  String dniUsuario="";

    mMeses mMeses=new mMeses();

    /**
     * Replaces lvLista's adapter with a new AdactadoDeudas over the given records; it needs root
     * from onCreateView.
     */
    public static void llenarDeudas(cDeuda[] deudas) {
        ListView lista = root.findViewById(R.id.lvLista);
        AdactadoDeudas adactador=new AdactadoDeudas(root.getContext(),deudas);
        lista.setAdapter(adactador);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        shareViewModel =
                ViewModelProviders.of(this).get(ShareViewModel.class);
        root = inflater.inflate(R.layout.fragment_deudas, container, false);
        final TextView textView = root.findViewById(R.id.text_share);
        shareViewModel.getText().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });

        // The session user is read first because its DNI is passed to mAlumno below.
        cSesion ses =new cSesion(getContext());
        cUsuario usuario=ses.verificar();
        dniUsuario=usuario.getDni();


        listameses=root.findViewById(R.id.listameses);
        listatipos=root.findViewById(R.id.listatipos);
        listaalumnos=root.findViewById(R.id.listaalumnos);

        // Only the month spinner gets an adapter here; the type and student spinners stay empty
        // until llenartipos and llenaralumnos run.
        listameses.setAdapter(llenarmeses());

        mTipoDeuda tipo=new mTipoDeuda();
        tipo.verTipos(root.getContext(),1);
        try {
            // loads the student list; the result is delivered through llenaralumnos
            mAlumno alumnos =new mAlumno(usuario.getDni(),root.getContext(),3);

            // Each of the three listeners refreshes the list with the current values of all
            // spinners.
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
            Toast.makeText(root.getContext(),e.getMessage(),Toast.LENGTH_LONG).show();
        }


        return root;
    }

    /**
     * Labels use "name - code", the format tomardatos splits on " - " to get the code.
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
    public static void llenartipos(cTipoDeuda[] datos) {
        ArrayList<String> list = new ArrayList<String>();

        for(int i=0;i<datos.length;i++){
            list.add(datos[i].getDescr());
        }

        final  ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(root.getContext(), R.layout.support_simple_spinner_dropdown_item,list);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        // Stored together with the adapter so that position i in the spinner maps to tipos[i].
        tipos=datos;
        listatipos.setAdapter(spinnerArrayAdapter);
    }

    /**
     * Month positions equal indexes in mMeses.getMeses(), and the position is what tomardatos
     * sends.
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


    public static void tomardatos (final View Vista){
        // Unlike the month, the type is sent as the id of the selected cTipoDeuda, not as its
        // position; position 2 sends tipos[2].getId().
        int tipo=listatipos.getSelectedItemPosition();
        String mes=String.valueOf(listameses.getSelectedItemPosition());
        try {
            // While a list is still unloaded, a null selection, a null tipos or a position of -1
            // throws here or at tipos[tipo], and the empty catch skips the request.
            String iAlumno=listaalumnos.getSelectedItem().toString();
            if (!iAlumno.equals("") && !mes.equals("") && !tipos[tipo].getId().equals("") ) {
                // alu[1] is the student code taken from the "name - code" label.
                String[] alu = iAlumno.split(" - ");

                mDeuda datos= new mDeuda();
                datos.listaDeudas(alu[1], mes,tipos[tipo].getId(), root.getContext());

            }

        }catch (Exception e){

        }
    }
}
