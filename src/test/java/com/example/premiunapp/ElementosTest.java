/*
 * Opens each of the five row activities in Robolectric and checks that its layout holds the views
 * the lists fill. muestra builds and sets up one activity, then asserts that every given id
 * resolves to a view. A final check reads one button's caption.
 */
package com.example.premiunapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.Button;

import com.example.premiunapp.ui.alumnos.elementoalumno;
import com.example.premiunapp.ui.asistencias.elementoasistencia;
import com.example.premiunapp.ui.deudas.elementodeuda;
import com.example.premiunapp.ui.incidencias.elementoincidencia;
import com.example.premiunapp.ui.pagos.elementopago;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElementosTest {

    /**
     * A missing id fails with the activity's simple class name as the message, naming the screen
     * whose layout lacks it.
     */
    static void muestra(Class<? extends Activity> clase, int... ids) {
        Activity actividad = Robolectric.buildActivity(clase).setup().get();
        for (int id : ids) {
            assertNotNull(clase.getSimpleName(), actividad.findViewById(id));
        }
    }

    @Test
    public void cadaFilaSeMuestraConSusVistas() {
        // Ids such as txtdni recur in several row layouts, so each call checks them only against
        // its own activity.
        muestra(elementoalumno.class, R.id.txtdni, R.id.txtnom, R.id.txtfecha, R.id.imgfoto,
                R.id.btnNot, R.id.btnMat, R.id.btnClases);
        muestra(elementoasistencia.class, R.id.txtdni, R.id.txtnom, R.id.txtanio, R.id.txtfecha,
                R.id.imgfoto, R.id.imgfoto2);
        muestra(elementoincidencia.class, R.id.txtdni, R.id.txtnom, R.id.txtanio, R.id.txtfecha,
                R.id.txtgrado, R.id.txttipo, R.id.imgfoto, R.id.imgfoto2);
        muestra(elementodeuda.class, R.id.txtdni, R.id.txtnom, R.id.txtanio, R.id.txtfecha,
                R.id.txtapes, R.id.txtgrado, R.id.txttipo, R.id.txtvenci, R.id.imgfoto, R.id.imgfoto2);
        muestra(elementopago.class, R.id.txtdni, R.id.txttipo, R.id.txtnom, R.id.txtanio,
                R.id.txtfecha, R.id.txtgrado, R.id.imgfoto, R.id.imgfoto2);
        // This class does not extend PruebaBase, so activities built here are not registered for
        // closing after the test.
        Activity alumno = Robolectric.buildActivity(elementoalumno.class).setup().get();
        assertEquals("NOTAS", ((Button) alumno.findViewById(R.id.btnNot)).getText().toString());
    }
}
