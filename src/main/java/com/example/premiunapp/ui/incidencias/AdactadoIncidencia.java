/*
 * Shows one list row per incidence record in the array it is given, inflating a new row layout on
 * every getView call. Each row shows the record's text fields, a student photo loaded with Glide
 * from the app's base URL, and a face image chosen by incidence type. Tapping either image passes
 * the record's id, held as the view tag, to incidenciasFragment.cargarpdf, which adds a
 * vistapdfinsidencia built from that id.
 */
package com.example.premiunapp.ui.incidencias;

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
import com.example.premiunapp.clases.cIncidencia;
import com.example.premiunapp.metodos.appConfig;

public class AdactadoIncidencia extends BaseAdapter {

    /**
     * Static, so each new adapter replaces the inflater shared by every instance; the constructor
     * sets it before any getView call can use it.
     */
    private static LayoutInflater inflater=null;
    ImageView imagen,imagen2;
    cIncidencia[] datos;
    Context contexto;
    Bitmap loadedImage;
    /**
     * Rebuilt on every getView call, so it only holds the URL of the image most recently
     * requested.
     */
    String imageHttpAddress = "";
    String imageHttpAddress2 = "";
    appConfig appurl = new appConfig();

    /**
     * The array is kept by reference: its length is getCount and positions index it directly.
     */
    public AdactadoIncidencia(Context conexto,cIncidencia[] datos )
    {
        this.contexto=conexto;
        this.datos=datos;
        inflater = ( LayoutInflater )conexto.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount()
    {
        return datos.length;
    }

    public Object getItem(int position)
    {
        return null;
    }

    public long getItemId(int position)
    {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent)
    {


        // convertView is ignored, so a new row is inflated for every position that is displayed.
        View vista=inflater.inflate(R.layout.activity_elementoincidencia,null);

        // Photo path prefix; the DNI and extension are appended below, e.g. DNI "12345678" with
        // extension "jpg" gives prefix + "12345678.jpg".
        imageHttpAddress=appurl.getUrlapp()+"img/alumnos/";
        TextView dni=vista.findViewById(R.id.txtdni);
        TextView nom=vista.findViewById(R.id.txtnom);
        TextView anio=vista.findViewById(R.id.txtanio);
        TextView fecha=vista.findViewById(R.id.txtfecha);
        TextView grado=vista.findViewById(R.id.txtgrado);
        TextView tipo=vista.findViewById(R.id.txttipo);
        imagen=vista.findViewById(R.id.imgfoto);
        imagen2=vista.findViewById(R.id.imgfoto2);
        dni.setText("DNI: "+datos[position].getDni());
        nom.setText(datos[position].getNomb());
        grado.setText(""+datos[position].getGrado());
        fecha.setText("FECHA: "+datos[position].getFecha());
        tipo.setText("TIPO DE INCIDENCIA: "+datos[position].getTipo());


        anio.setText(datos[position].getAnio());

        // An extension of "0" marks a record without a photo, and the placeholder image is loaded
        // in its place.
        if(!datos[position].getExt().equals("0")){
            imageHttpAddress=imageHttpAddress+datos[position].getDni()+"."+datos[position].getExt();
            Glide.with(contexto)
                    .load(imageHttpAddress)
                    .into(imagen);


        }else{
            imageHttpAddress = appurl.getUrlapp()+"img/noimage.png";
            Glide.with(contexto)
                    .load(imageHttpAddress)
                    .into(imagen);
        }

        // Any type other than exactly "MERITO" gets the negative face, so "DEMERITO" and any other
        // value look the same.
        if(!datos[position].getTipo().equals("MERITO")){
            imageHttpAddress=appurl.getUrlapp()+"img/caritamala.jpg";
            Glide.with(contexto)
                    .load(imageHttpAddress)
                    .into(imagen2);
        }else{
            imageHttpAddress=appurl.getUrlapp()+"img/caritabuena.jpg";
            Glide.with(contexto)
                    .load(imageHttpAddress)
                    .into(imagen2);
        }


        // The listeners cast the tag back to String, so getId must return a String or a tap throws
        // ClassCastException.
        imagen.setTag(datos[position].getId());
        imagen2.setTag(datos[position].getId());

        // cargarpdf is static and uses the root and pending transaction that incidenciasFragment
        // stores, so that fragment must have been created first.
        imagen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                incidenciasFragment.cargarpdf((String) v.getTag());

            }
        });

        imagen2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                incidenciasFragment.cargarpdf((String) v.getTag());

            }
        });

        return(vista);
    }
}
