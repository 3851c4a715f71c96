/*
 * Shows one list row per payment record, with student, date, receipt type and detail, amounts with
 * a computed total, and who paid. The student photo and a fixed receipt icon are loaded with Glide
 * from the app's base URL. Tapping the receipt icon hashes the payment id with SHA-1 and passes
 * the hex digest to PagosFragment.cargarRecibo, so the receipt view gets the hash rather than the
 * raw id.
 */
package com.example.premiunapp.ui.pagos;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.premiunapp.R;
import com.example.premiunapp.clases.cPago;
import com.example.premiunapp.metodos.appConfig;

public class AdactadoPagos extends BaseAdapter {

    /**
     * Static, so each new adapter replaces the inflater shared by every instance.
     */
    private static LayoutInflater inflater=null;
    ImageView imagen;
    ImageView imagen2;
    cPago[] datos;
    Context contexto;
    String imageHttpAddress = "";
    appConfig appurl = new appConfig();

    public AdactadoPagos(Context conexto,cPago[] datos )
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

        // dato is the same object as datos[position], which later lines also use.
        cPago dato = datos[position];
        View vista=inflater.inflate(R.layout.activity_elementopago,null);

        imageHttpAddress=appurl.getUrlapp()+"img/alumnos/";
        TextView dni=vista.findViewById(R.id.txtdni);
        TextView tipo=vista.findViewById(R.id.txttipo);
        TextView alum=vista.findViewById(R.id.txtnom);
        TextView edad=vista.findViewById(R.id.txtanio);
        TextView txttotal=vista.findViewById(R.id.txtfecha);
        TextView grado=vista.findViewById(R.id.txtgrado);
        imagen=vista.findViewById(R.id.imgfoto);
        imagen2=vista.findViewById(R.id.imgfoto2);
        dni.setText("Dni:"+dato.getDnialum());
        alum.setText(dato.getAlumno());

        edad.setText("Fecha: "+dato.getNdia()+" "+datos[position].getFecha());
        tipo.setText(datos[position].getTiporecibo()+"\n"+datos[position].getDetalle());
        // Amount and interest must be integer strings, e.g. "150" and "10" give a total of 160,
        // shown as "S/160.00"; any other text makes parseInt throw out of getView.
        int total=Integer.parseInt(datos[position].getMonto())+Integer.parseInt(datos[position].getInteres());
        txttotal.setText("Monto: S/"+dato.getMonto()+".00\nInteres: S/"+dato.getInteres()+".00\nTotal: S/"+total+".00");

        grado.setText("PAGADO POR:\n"+dato.getApoderado());

        // An extension of "0" marks a payment without a student photo, and the placeholder image
        // is loaded instead.
        if(!datos[position].getExt().equals("0")){
            imageHttpAddress=imageHttpAddress+dato.getDnialum()+"."+dato.getExt();
            Glide.with(contexto)
                    .load(imageHttpAddress)
                    .into(imagen);

        }else{
            imageHttpAddress = appurl.getUrlapp()+"img/noimage.png";
            Glide.with(contexto)
                    .load(imageHttpAddress)
                    .into(imagen);

        }

        imageHttpAddress=appurl.getUrlapp()+"img/recibo.png";
        Glide.with(contexto)
                .load(imageHttpAddress)
                .into(imagen2);

        // Only the receipt icon gets a tag and a listener; the photo cannot be tapped.
        imagen2.setTag(dato.getId());

        imagen2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Any exception, including one from cargarRecibo, is swallowed, so a failed tap
                // does nothing visible; the hash is computed a second time for the log line.
                try {
                    PagosFragment.cargarRecibo(getHash((String) v.getTag(), "SHA1"));
                    Log.i("MyActivity2",getHash((String) v.getTag(), "SHA1"));
                } catch(Exception ex) {

                }
            }
        });
        return(vista);
    }

    /**
     * Digests the text's bytes in the platform default charset and writes each byte as two
     * lowercase hex digits. OR-ing with 0x100 forces three hex digits and substring(1,3) drops the
     * leading 1, e.g. 0x0A gives "10a" and then "0a". SHA-1 yields 40 characters; an unknown
     * algorithm name returns null.
     */
    public String getHash(String txt, String hashType) {
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance(hashType);
            byte[] array = md.digest(txt.getBytes());
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < array.length; ++i) {
                sb.append(Integer.toHexString((array[i] & 0xFF) | 0x100).substring(1,3));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            System.out.println(e.getMessage());
        }
        return null;
    }
}
