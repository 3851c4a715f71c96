/*
 * Turns an array of debt records into ListView rows. getView inflates a row and fills text fields
 * with the DNI, name, due date, amount, interest, their sum, creation date and detail. It then
 * uses Glide to load two images from the appConfig base URL. The first is the student's photo or a
 * placeholder. The second is a status icon chosen by vencioDeuda from the due date.
 */
package com.example.premiunapp.ui.deudas;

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
import com.example.premiunapp.clases.cDeuda;
import com.example.premiunapp.metodos.appConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AdactadoDeudas extends BaseAdapter {
    Context contexto;
    /**
     * Static and shared by all instances; each constructor replaces it with the inflater of its
     * own context.
     */
    private static LayoutInflater inflater = null;
    cDeuda[] datos;
    Bitmap loadedImage;
    public  AdactadoDeudas(Context conexto, cDeuda[] datos){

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
    ImageView imagen,imagen2;
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final cDeuda dato=datos[i];

        final View vista =inflater.inflate(R.layout.activity_elementodeuda,null);

        // Reset for each row so the photo name below is appended to the folder path, not to the
        // previous row's URL.
        imageHttpAddress=appurl.getUrlapp()+"img/alumnos/";

        TextView dni=vista.findViewById(R.id.txtdni);
        TextView alum=vista.findViewById(R.id.txtnom);
        TextView interes=vista.findViewById(R.id.txtanio);
        TextView creacion=vista.findViewById(R.id.txtfecha);
        TextView titulo=vista.findViewById(R.id.txtapes);
        TextView grado=vista.findViewById(R.id.txtgrado);
        TextView tipo=vista.findViewById(R.id.txttipo);
        TextView fecha=vista.findViewById(R.id.txtvenci);

         imagen=vista.findViewById(R.id.imgfoto);
         imagen2=vista.findViewById(R.id.imgfoto2);

        dni.setText("Dni:"+dato.getDni());
        alum.setText(dato.getAlul()) ;
        titulo.setText("Datos de Deuda:");
        fecha.setText("VENCE EL: "+dato.getVencimiento()) ;

        grado.setText(" Monto: S/"+dato.getMonto()+".00") ;

        // Monto and interes must be whole-number strings; parseInt throws NumberFormatException
        // for values like "12.50" or "", and getView does not catch it. Example: monto "100" and
        // interes "15" show Total: S/115.00.
        int monto=Integer.parseInt(dato.getMonto());
        int int_mora = Integer.parseInt(dato.getInteres());
        int total=monto+int_mora;

        interes.setText("Interes: S/"+dato.getInteres()+".00\n Total: S/"+total+".00") ;
        creacion.setText("Creado el: "+dato.getNdia()+" "+dato.getFecha()) ;
       tipo.setText(dato.getDetalle());

        // Ext "0" means no photo; otherwise the file is the DNI plus the extension under
        // img/alumnos/.
        if(!dato.getExt().equals("0")){
            imageHttpAddress += dato.getDni() + "." + dato.getExt();
            Glide.with(contexto).load(imageHttpAddress).into(imagen);

        }else{
            imageHttpAddress =appurl.getUrlapp()+"img/noimage.png";
            Glide.with(contexto).load(imageHttpAddress).into(imagen);
        }
        try {
            // A due date after today loads pendiente.png; a due date of today or earlier loads
            // generando.png.
            Boolean vencido= vencioDeuda(dato.getVencimiento());
            if(!vencido){
                imageHttpAddress =appurl.getUrlapp()+"img/generando.png";
                Glide.with(contexto).load(imageHttpAddress).into(imagen2);
            }else{

                imageHttpAddress =appurl.getUrlapp()+"img/pendiente.png";
                Glide.with(contexto).load(imageHttpAddress).into(imagen2);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }



        // Keeps the debt id on the photo view.
        imagen.setTag(dato.getId());

        imagen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        imagen2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return(vista);
    }

    // true when the given yyyy-MM-dd date is later than today
    public Boolean vencioDeuda(String fecha) throws ParseException {
        Date fechaActual = new Date();
        Boolean vencido=false;
        // Today is formatted and parsed back with the same pattern, so both dates fall at midnight
        // and only the day counts. A due date equal to today is therefore not after it. Parse
        // throws ParseException when fecha does not match yyyy-MM-dd.
        SimpleDateFormat formatoFecha = new SimpleDateFormat("yyyy-MM-dd");
        String fechaActualFormateada = formatoFecha.format(fechaActual);
        Date fecha1 = formatoFecha.parse(fecha);
        Date fecha2 = formatoFecha.parse(fechaActualFormateada);

        if(fecha1.after(fecha2)){
            vencido=true;
        }

        return vencido;
    }
}
