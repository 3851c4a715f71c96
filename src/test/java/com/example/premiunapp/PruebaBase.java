package com.example.premiunapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import servidor.ServidorColegio;

/**
 * Starts the stand-in for the school's server from stubs/ and points the app at it (urlapp).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PruebaBase {
    static ServidorColegio servidor;
    /** Drives the activity that abrir started last. */
    static ActivityController<MainActivity> controlador;
    /** The test's activities, closed after it as Android would, so that none runs into the next test. */
    static final List<ActivityController<?>> abiertas = new ArrayList<>();

    @BeforeClass
    public static void iniciarServidor() throws Exception {
        servidor = new ServidorColegio(Paths.get("stubs"), 0);
        System.setProperty("urlapp", servidor.getUrl());
    }

    @AfterClass
    public static void detenerServidor() {
        servidor.detener();
    }

    @After
    public void cerrarActividades() {
        for (ActivityController<?> abierta : abiertas) {
            abierta.close();
        }
        abiertas.clear();
    }

    static <T extends Activity> T iniciar(ActivityController<T> actividad) {
        abiertas.add(actividad);
        return actividad.setup().get();
    }

    /** MainActivity started as Android would, with the section of the options menu's item. */
    static MainActivity abrir(int item) {
        controlador = Robolectric.buildActivity(MainActivity.class);
        MainActivity actividad = iniciar(controlador);
        actividad.onOptionsItemSelected(new RoboMenuItem(item));
        shadowOf(Looper.getMainLooper()).idle();
        return actividad;
    }

    static String url(String pagina) {
        return servidor.getUrl() + pagina;
    }

    static void iniciarSesion(String dni) {
        new cSesion(RuntimeEnvironment.getApplication()).guardar(new cUsuario(dni));
    }

    /** Runs the main looper, where Volley and the fragment manager deliver, until cond holds. */
    static void esperar(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (cond.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("no llego a cumplirse");
    }

    /** The row that the list's adapter makes for position i. */
    static View fila(ListView lista, int i) {
        return lista.getAdapter().getView(i, null, lista);
    }

    static String texto(View fila, int id) {
        return ((TextView) fila.findViewById(id)).getText().toString();
    }

    /** The address that Glide was asked to load into the view. */
    static String imagen(View fila, int id) throws Exception {
        Object pedido = fila.findViewById(id).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field modelo = pedido.getClass().getDeclaredField("model");
        modelo.setAccessible(true);
        return (String) modelo.get(pedido);
    }
}
