/*
 * Shows each row of a student table as an inflated list row with ID, name and sex, loads the
 * student photo with Glide, and sends taps on the photo and the three buttons to the static
 * navigation methods of AlumnosFragment. Each row has five columns: 0 is the ID, which is also the
 * photo file name and the tag on every clickable view; 1 is the name; 2 is never shown; 3 is the
 * sex description; 4 is the photo extension. getView inflates a fresh view on every call, and the
 * view fields are overwritten each time, so they hold only the latest row's views.
 */
package com.example.premiunapp.ui.alumnos;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.premiunapp.R;
import com.example.premiunapp.metodos.appConfig;

public class AdactadoAlumno extends BaseAdapter {
    /**
     * Static, so each constructor call replaces it, and every adapter then inflates rows with the
     * most recently given context.
     */
    private static LayoutInflater inflater = null;
    ImageView imagen;
    Context contexto;
    String[][] datos;
    Button btnNot;
    Button btnMat;
    Button btnClases;
    Bitmap loadedImage;
    /**
     * Reset to the photo folder at the start of each getView, so one row's file name never carries
     * over into the next row.
     */
    String imageHttpAddress="";
    appConfig appurl=new appConfig();

    public AdactadoAlumno(Context conexto, String[][] datos) {
        contexto = conexto;
        this.datos = datos;
        inflater = (LayoutInflater) conexto.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // One list row per table row, so an empty response gives an empty list.
        return datos.length;
    }

    @Override
    public Object getItem(int position) {
        // No item object or stable id is exposed; rows are told apart only by the ID stored as a
        // tag.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View vista = inflater.inflate(R.layout.activity_elementoalumno, null);

        imageHttpAddress = appurl.getUrlapp()+"img/alumnos/";

        TextView dni = vista.findViewById(R.id.txtdni);
        TextView alum = vista.findViewById(R.id.txtnom);
        TextView sexo = vista.findViewById(R.id.txtfecha);
        imagen = vista.findViewById(R.id.imgfoto);
        btnMat=vista.findViewById(R.id.btnMat);
        btnClases=vista.findViewById(R.id.btnClases);
        btnNot=vista.findViewById(R.id.btnNot);

        dni.setText("Dni:"+datos[position][0]);
        alum.setText(datos[position][1]);
        sexo.setText("Sexo:"+datos[position][3]);

        // "0" means the student has no photo uploaded, as does null, left by a student that came
        // incomplete; otherwise it is the file extension
        if (datos[position][4] != null && !datos[position][4].equals("0")) {
            // Example: ID "12345678" with extension "jpg" gives the base URL followed by
            // "img/alumnos/12345678.jpg".
            imageHttpAddress=imageHttpAddress+datos[position][0]+"."+datos[position][4];
            Glide.with(contexto).load(imageHttpAddress).into(imagen);
        }
        else{
            imageHttpAddress = appurl.getUrlapp()+"img/noimage.png";
            Glide.with(contexto).load(imageHttpAddress).into(imagen);
        }



        // The tags carry the row's ID, so each listener reads the ID from the clicked view rather
        // than from the shared fields, which later rows overwrite.
        imagen.setTag(datos[position][0]);
        btnMat.setTag(datos[position][0]);
        btnNot.setTag(datos[position][0]);
        btnClases.setTag(datos[position][0]);


        // Each listener passes the tag to a static method that commits a fragment transaction; any
        // exception thrown there is logged and not rethrown.
        imagen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    AlumnosFragment.cargarAlumno((String) v.getTag());
                }
                catch(Exception x){
                    Log.i("MyActivity1",x.getMessage());
                }
            }
        });
        btnMat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    AlumnosFragment.cargarMatricula((String) v.getTag());
                }
                catch(Exception x){
                    Log.i("MyActivity1",x.getMessage());
                }
            }
        });
        btnClases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    AlumnosFragment.clasesV((String) v.getTag());
                }
                catch(Exception x){
                    Log.i("MyActivity1",x.getMessage());
                }
            }
        });
        btnNot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    AlumnosFragment.cargarNotas((String) v.getTag());
                }
                catch(Exception e){
                    Log.i("MyActivity",e.getMessage());
                }
            }
        });


        return vista;
    }
}
