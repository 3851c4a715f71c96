/*
 * Drives sign-in against the server that PruebaBase starts. The first test follows a start with no
 * session to LoginActivity, signs in, opens the MainActivity that login starts and walks all five
 * menu sections. The second checks that an empty clave sends nothing and that a wrong one keeps
 * the screen open with no session. ingresar types both fields and presses the button, so each
 * attempt goes through LoginActivity as a tap would.
 */
package com.example.premiunapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.example.premiunapp.ui.alumnos.AlumnosFragment;
import com.example.premiunapp.ui.asistencias.asistenciasFragment;
import com.example.premiunapp.ui.deudas.DeudasFragment;
import com.example.premiunapp.ui.incidencias.incidenciasFragment;
import com.example.premiunapp.ui.pagos.PagosFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends PruebaBase {

    static LoginActivity ingresar(Intent intent, String dni, String clave) {
        // iniciar registers the controller so that PruebaBase closes the activity after the test.
        LoginActivity login = iniciar(Robolectric.buildActivity(LoginActivity.class, intent));
        ((EditText) login.findViewById(R.id.txtDni)).setText(dni);
        ((EditText) login.findViewById(R.id.txtClave)).setText(clave);
        login.findViewById(R.id.btnIngresar).performClick();
        return login;
    }

    @Test
    public void ingresaYRecorreLasCincoSecciones() throws Exception {
        MainActivity inicio = iniciar(Robolectric.buildActivity(MainActivity.class));
        // The activity is already finishing after setup, because onCreate found no stored user and
        // called finish.
        assertTrue(inicio.isFinishing());
        Intent aLogin = shadowOf(inicio).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), aLogin.getComponent().getClassName());

        LoginActivity login = ingresar(aLogin, "40111222", "rosa2026");
        // The answer arrives through Volley on the main looper, which esperar runs until login
        // finishes; it finishes only after saving a session.
        esperar(login::isFinishing);
        Intent aMain = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), aMain.getComponent().getClassName());

        MainActivity actividad = iniciar(Robolectric.buildActivity(MainActivity.class, aMain));
        ListView alumnos = actividad.findViewById(R.id.lvLista);
        esperar(() -> alumnos.getAdapter() != null);
        assertEquals(2, alumnos.getAdapter().getCount());
        assertEquals("LUIS QUISPE RAMOS", texto(fila(alumnos, 0), R.id.txtnom));

        RoboMenu menu = new RoboMenu(actividad);
        assertTrue(actividad.onCreateOptionsMenu(menu));
        Class<?>[] secciones = {AlumnosFragment.class, asistenciasFragment.class, incidenciasFragment.class,
                DeudasFragment.class, PagosFragment.class};
        assertEquals(secciones.length, menu.size());
        // Last to first, so Alumnos is chosen while another section is shown. Chosen first, the
        // wait would pass at once on the AlumnosFragment already there, before the new one is
        // committed.
        for (int i = secciones.length - 1; i >= 0; i--) {
            actividad.onOptionsItemSelected(menu.getItem(i));
            Class<?> seccion = secciones[i];
            esperar(() -> seccion.isInstance(actividad.getSupportFragmentManager().findFragmentById(R.id.contenedor)));
        }
    }

    @Test
    public void sinDatosOClaveIncorrectaNoIngresa() throws Exception {
        LoginActivity login = ingresar(new Intent(), "40111222", "");
        // requestQueu is set only past the empty-field check, so null shows that no request went
        // out.
        assertNull(login.requestQueu);
        assertEquals("INGRESE SU DNI Y CLAVE", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.txtClave)).setText("otra");
        login.findViewById(R.id.btnIngresar).performClick();
        // Both Volley listeners give this text, so the test waits for the toast rather than
        // reading it at once.
        esperar(() -> "DNI O CLAVE INCORRECTOS".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // cSesion reads the preferences a sign-in would write, so null shows that the failed
        // answer stored nothing.
        assertNull(new cSesion(login).verificar());
    }
}
