/*
 * Turns an array of attendance records into ListView rows. Each getView call inflates a row and
 * fills four text fields from the record. It then uses Glide to load two images from the base
 * address returned by appConfig.getUrlapp(): the student's photo or a placeholder, and an entrance
 * or exit icon chosen by the record type.
 */
package com.example.premiunapp.ui.asistencias;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.premiunapp.R;
import com.example.premiunapp.clases.cAsistencia;
import com.example.premiunapp.metodos.appConfig;

public class AdactadoAsistencia extends BaseAdapter {
    Context contexto;
    /**
     * Static, so every instance shares one inflater, and each constructor replaces it with one
     * from its own context.
     */
    private static LayoutInflater inflater = null;
    cAsistencia[] datos;
    Bitmap loadedImage;
    public  AdactadoAsistencia(Context conexto, cAsistencia[] datos){

        contexto=conexto;
        this.datos=datos;
         inflater = (LayoutInflater)conexto.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    @Override
    public int getCount() {
        return datos.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    String imageHttpAddress="";
    appConfig appurl=new appConfig();
    ImageView imagen;
    ImageView imagen2;
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final cAsistencia dato=datos[i];

        final View vista =inflater.inflate(R.layout.activity_elementoasistencia,null);

        // Resets the address to the photo folder for each row; without this, the concatenation
        // below would append onto the previous row's URL.
        imageHttpAddress=appurl.getUrlapp()+"img/alumnos/";


        TextView dni=vista.findViewById(R.id.txtdni);
        TextView alum=vista.findViewById(R.id.txtnom);
        TextView edad=vista.findViewById(R.id.txtanio);
        TextView sexo=vista.findViewById(R.id.txtfecha);

        imagen=vista.findViewById(R.id.imgfoto);
        imagen2=vista.findViewById(R.id.imgfoto2);

        dni.setText("Tipo: "+dato.getTipo());
        alum.setText(dato.getAlumno()) ;
        edad.setText("Fecha: "+dato.getDia()+" "+dato.getFecha()) ;
        sexo.setText(" Hora: "+dato.getHora()) ;

        // Ext "0" marks a student without a photo. Otherwise the file name is the DNI plus the
        // extension: DNI 12345678 with ext jpg gives base + img/alumnos/12345678.jpg.
        if(!dato.getExt().equals("0")){
            imageHttpAddress += dato.getDni() + "." + dato.getExt();
            Glide.with(contexto).load(imageHttpAddress).into(imagen);

        }else{
            imageHttpAddress =appurl.getUrlapp()+"img/noimage.png";
            Glide.with(contexto).load(imageHttpAddress).into(imagen);
        }

        // Only the exact string SALIDA picks the exit icon; any other type shows the entrance
        // icon.
        if(dato.getTipo().equals("SALIDA")){
            imageHttpAddress =appurl.getUrlapp()+"img/salida.png";
            Glide.with(contexto).load(imageHttpAddress).into(imagen2);
        }else{
            imageHttpAddress =appurl.getUrlapp()+"img/entrada.jpg";
            Glide.with(contexto).load(imageHttpAddress).into(imagen2);
        }

        // Stores the record id on the photo view so it can be read back from the view.
        imagen.setTag(dato.getId());


        return(vista);
    }
}
