/*
 * Checks every section screen against the data that the server from PruebaBase returns for the DNI
 * stored before each test. Most tests open a section with abrir, wait through filas for the
 * expected row count and set the spinners with elegir. They then read texts and requested image
 * addresses from rows the adapter builds. Documents are checked by the address the viewer's
 * WebView last loaded, including after controlador.recreate(). The last tests count background
 * loop threads, check the message for a filter with no rows and call two adapter helpers directly.
 */
package com.example.premiunapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.example.premiunapp.clases.cDeuda;
import com.example.premiunapp.ui.alumnos.AlumnosFragment;
import com.example.premiunapp.ui.deudas.AdactadoDeudas;
import com.example.premiunapp.ui.deudas.DeudasFragment;
import com.example.premiunapp.ui.incidencias.incidenciasFragment;
import com.example.premiunapp.ui.pagos.AdactadoPagos;
import com.example.premiunapp.ui.pagos.PagosFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

public class SeccionesTest extends PruebaBase {
    /**
     * Documents other than the clases virtuales page load as this prefix followed by the server's
     * own PDF address.
     */
    static final String VISOR = "https://docs.google.com/gview?embedded=true&url=";

    @Before
    public void ingresar() {
        // Every test starts with this session, so MainActivity does not hand over to
        // LoginActivity; alumnosConSuFoto replaces it midway.
        iniciarSesion("40111222");
    }

    /** Waits for the list to hold n rows and gives it. */
    static ListView filas(MainActivity actividad, int n) throws Exception {
        ListView lista = actividad.findViewById(R.id.lvLista);
        // Waiting on an exact count also works after a filter change, where a non-null check would
        // already pass on the earlier rows.
        esperar(() -> lista.getAdapter() != null && lista.getAdapter().getCount() == n);
        return lista;
    }

    /** Chooses the first student, and the month and the type by their words, as a parent would. */
    static void elegir(MainActivity actividad, String mes, String tipo) throws Exception {
        Spinner alumnos = actividad.findViewById(R.id.listaalumnos);
        Spinner meses = actividad.findViewById(R.id.listameses);
        Spinner tipos = actividad.findViewById(R.id.listatipos);
        // The months spinner is not waited on; only the other two must have adapters before any
        // selection.
        esperar(() -> alumnos.getAdapter() != null && tipos.getAdapter() != null);
        alumnos.setSelection(0);
        meses.setSelection(posicion(meses, mes));
        tipos.setSelection(posicion(tipos, tipo));
    }

    /**
     * Matches with equals against the adapter's items, so they must be the shown strings; if the
     * months spinner holds the mMeses names, MARZO gives 3. A missing word fails with that word as
     * the message.
     */
    static int posicion(Spinner lista, String texto) {
        for (int i = 0; i < lista.getCount(); i++) {
            if (texto.equals(lista.getItemAtPosition(i))) {
                return i;
            }
        }
        throw new AssertionError(texto);
    }

    /** Clicks the view and gives the page that the viewer loads. */
    static String abrirDocumento(View boton, Supplier<Fragment> visor) throws Exception {
        boton.performClick();
        return pagina(visor);
    }

    static String pagina(Supplier<Fragment> visor) throws Exception {
        // The view exists only once the fragment manager has run the pending commit and created
        // it, so the wait covers both.
        esperar(() -> visor.get() != null && visor.get().getView() != null);
        // The cast requires the viewer's root view to be the WebView itself.
        return shadowOf((WebView) visor.get().getView()).getLastLoadedUrl();
    }

    /** The fragment with the tag in the activity that controlador holds, made again after a rotation. */
    static Supplier<Fragment> visor(String tag) {
        // controlador is read on each call, so after recreate() the lookup uses the new activity's
        // fragment manager.
        return () -> controlador.get().getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** How many threads run code of the class, as the saltoNotas loops do. */
    static long hilos(Class<?> clase) {
        // A thread counts when any frame belongs to a nested or anonymous class of clase, such as
        // AlumnosFragment$1; frames of the class itself are not matched.
        return Thread.getAllStackTraces().keySet().stream().filter(h -> Arrays.stream(h.getStackTrace())
                .anyMatch(f -> f.getClassName().startsWith(clase.getName() + "$"))).count();
    }

    @Test
    public void alumnosConSuFoto() throws Exception {
        ListView lista = filas(abrir(R.id.menu_alumnos), 2);
        View luis = fila(lista, 0);
        assertEquals("Dni:70000001", texto(luis, R.id.txtdni));
        assertEquals("LUIS QUISPE RAMOS", texto(luis, R.id.txtnom));
        assertEquals("Sexo:MASCULINO", texto(luis, R.id.txtfecha));
        assertEquals(url("img/alumnos/70000001.jpg"), imagen(luis, R.id.imgfoto));
        assertEquals(url("img/noimage.png"), imagen(fila(lista, 1), R.id.imgfoto));
        // 40333444's second student came without its name: its row has no photo, and the other
        // sections leave it out of their students
        iniciarSesion("40333444");
        // abrir builds a new activity, which reads the session just stored, and filas waits for
        // that DNI's two rows.
        assertEquals(url("img/noimage.png"), imagen(fila(filas(abrir(R.id.menu_alumnos), 2), 1), R.id.imgfoto));
        for (int seccion : new int[] {R.id.menu_asistencias, R.id.menu_incidencias, R.id.menu_deudas, R.id.menu_pagos}) {
            Spinner alumnos = abrir(seccion).findViewById(R.id.listaalumnos);
            esperar(() -> alumnos.getAdapter() != null);
            assertEquals(1, alumnos.getCount());
        }
    }

    @Test
    public void documentosDelAlumno() throws Exception {
        MainActivity actividad = abrir(R.id.menu_alumnos);
        View luis = fila(filas(actividad, 2), 0);
        int[] botones = {R.id.btnNot, R.id.btnMat, R.id.imgfoto, R.id.btnClases};
        // PDF addresses carry cod as the row's Dni and the session's DNI joined by an underscore.
        // The clases virtuales page gets the row's Dni alone and no prefix.
        String[] paginas = {VISOR + url("appmovil/pdfnotas.php?cod=70000001_40111222"),
                VISOR + url("appmovil/pdfmatricula.php?cod=70000001_40111222"),
                VISOR + url("appmovil/pdfalumno.php?cod=70000001_40111222"),
                url("appmovil/clasesvirtuales.php?cod=70000001")};
        // One tap right after another, each page over the last
        for (int i = 0; i < botones.length; i++) {
            assertEquals(paginas[i], abrirDocumento(luis.findViewById(botones[i]), visor("vista")));
        }
        // Made again, as on rotation, the activity keeps the four pages, and Back closes each
        controlador.recreate();
        // Checked from last to first, since each Back removes the top page and uncovers the one
        // opened before it.
        for (int i = botones.length - 1; i >= 0; i--) {
            assertEquals(paginas[i], pagina(visor("vista")));
            controlador.get().onBackPressed();
            // The pop runs as a pending operation, so the looper is idled before the next lookup.
            shadowOf(actividad.getMainLooper()).idle();
        }
        assertNull(visor("vista").get());
    }

    @Test
    public void asistenciasDelMesYTipo() throws Exception {
        MainActivity actividad = abrir(R.id.menu_asistencias);
        filas(actividad, 3);
        elegir(actividad, "MARZO", "SALIDAS");
        View salida = fila(filas(actividad, 1), 0);
        assertEquals("Tipo: SALIDA", texto(salida, R.id.txtdni));
        assertEquals("LUIS QUISPE RAMOS", texto(salida, R.id.txtnom));
        assertEquals("Fecha: LUNES 2026-03-02", texto(salida, R.id.txtanio));
        assertEquals(" Hora: 13:30:00", texto(salida, R.id.txtfecha));
        assertEquals(url("img/salida.png"), imagen(salida, R.id.imgfoto2));
    }

    @Test
    public void incidenciasYSuInforme() throws Exception {
        MainActivity actividad = abrir(R.id.menu_incidencias);
        filas(actividad, 2);
        elegir(actividad, "TODOS", "DEMERITO");
        View demerito = fila(filas(actividad, 1), 0);
        assertEquals("TIPO DE INCIDENCIA: DEMERITO", texto(demerito, R.id.txttipo));
        assertEquals("FECHA: 2026-05-12", texto(demerito, R.id.txtfecha));
        assertEquals(url("img/caritamala.jpg"), imagen(demerito, R.id.imgfoto2));
        // A second tap opens it again, and it stays when the activity is made again
        String informe = VISOR + url("appmovil/pdfincidencia.php?cod=12_40111222");
        for (int vez = 0; vez < 2; vez++) {
            // Before recreation the viewer comes from the static field
            // incidenciasFragment.fragment. After it, the lookup below goes through the section's
            // child fragment manager under tag vista.
            assertEquals(informe, abrirDocumento(demerito.findViewById(R.id.imgfoto2), () -> incidenciasFragment.fragment));
        }
        controlador.recreate();
        assertEquals(informe, pagina(() -> controlador.get()
                .getSupportFragmentManager().findFragmentById(R.id.contenedor).getChildFragmentManager().findFragmentByTag("vista")));
    }

    @Test
    public void deudasConTotalYVencimiento() throws Exception {
        MainActivity actividad = abrir(R.id.menu_deudas);
        filas(actividad, 3);
        assertEquals(3, DeudasFragment.listatipos.getAdapter().getCount());
        assertEquals("TODOS", DeudasFragment.listatipos.getAdapter().getItem(0));
        elegir(actividad, "MARZO", "TODOS");
        ListView lista = filas(actividad, 2);
        View vencida = fila(lista, 0);
        assertEquals(" Monto: S/250.00", texto(vencida, R.id.txtgrado));
        // Total is monto plus interes: 250.00 + 15.00 = 265.00, shown on the line after Interes.
        assertEquals("Interes: S/15.00\n Total: S/265.00", texto(vencida, R.id.txtanio));
        assertEquals("VENCE EL: 2026-03-31", texto(vencida, R.id.txtvenci));
        assertEquals(url("img/generando.png"), imagen(vencida, R.id.imgfoto2));
        assertEquals(url("img/pendiente.png"), imagen(fila(lista, 1), R.id.imgfoto2));
    }

    @Test
    public void pagosYSuRecibo() throws Exception {
        MainActivity actividad = abrir(R.id.menu_pagos);
        filas(actividad, 3);
        elegir(actividad, "FEBRERO", "MATRICULA");
        View pago = fila(filas(actividad, 1), 0);
        // Total: 300.00 + 0.00 = 300.00, with amount, interest and total each on its own line.
        assertEquals("Monto: S/300.00\nInteres: S/0.00\nTotal: S/300.00", texto(pago, R.id.txtfecha));
        assertEquals("BOLETA\nMATRICULA 2026", texto(pago, R.id.txttipo));
        assertEquals("PAGADO POR:\nROSA RAMOS TORRES", texto(pago, R.id.txtgrado));
        assertEquals(url("img/recibo.png"), imagen(pago, R.id.imgfoto2));
        // SHA-1 of the payment id "9"; a second tap right after opens it again, and it stays when
        // the activity is made again
        String recibo = VISOR + url("appmovil/pdfrecibo.php?cod=0ade7c2cf97f75d009975f4d720d1fa6c19f4897_40111222");
        for (int vez = 0; vez < 2; vez++) {
            assertEquals(recibo, abrirDocumento(pago.findViewById(R.id.imgfoto2), () -> PagosFragment.fragment));
        }
        controlador.recreate();
        // After recreation the receipt viewer is found by tag vista2 in the activity's own
        // fragment manager, not inside the section's child manager as for incidencias.
        assertEquals(recibo, pagina(visor("vista2")));
    }

    @Test
    public void unSoloHiloRenuevaLaTransaccion() throws Exception {
        // Loop threads left by earlier tests must end first, or they would be counted below.
        esperar(() -> hilos(AlumnosFragment.class) + hilos(PagosFragment.class) == 0);
        List<Throwable> fallos = new CopyOnWriteArrayList<>();
        // Uncaught exceptions on threads without their own handler are collected, so a loop that
        // crashes fails the test at the end.
        Thread.setDefaultUncaughtExceptionHandler((hilo, fallo) -> fallos.add(fallo));
        try {
            int[] secciones = {R.id.menu_alumnos, R.id.menu_pagos};
            Class<?>[] clases = {AlumnosFragment.class, PagosFragment.class};
            for (int i = 0; i < secciones.length; i++) {
                // Away to another section and back, then the app left and taken up again, all
                // within the second that the loop sleeps
                MainActivity actividad = abrir(secciones[i]);
                actividad.onOptionsItemSelected(new RoboMenuItem(R.id.menu_deudas));
                actividad.onOptionsItemSelected(new RoboMenuItem(secciones[i]));
                shadowOf(actividad.getMainLooper()).idle();
                controlador.pause().stop().restart().start().resume();
                Class<?> clase = clases[i];
                // Exactly one thread must run code of the section's nested classes; none or two
                // both fail.
                esperar(() -> hilos(clase) == 1);
                // The sleep outlasts the loop's wait, so a second thread that started late would
                // still show in the next count.
                Thread.sleep(1200);
                assertEquals(1, hilos(clase));
            }
            assertEquals(List.of(), fallos);
        } finally {
            // The handler is reset even on failure, so later tests keep the usual uncaught
            // handling.
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }

    @Test
    public void unFiltroSinRegistrosVaciaLaListaConSuAviso() throws Exception {
        int[] secciones = {R.id.menu_asistencias, R.id.menu_incidencias, R.id.menu_deudas};
        // The four arrays share an index: the section, its unfiltered row count, the word in its
        // message and its word for every type. Index 0 is asistencias, with 3 rows, ASISTENCIAS
        // and AMBOS.
        int[] iniciales = {3, 2, 3};
        String[] avisos = {"ASISTENCIAS", "INCIDENCIAS", "DEUDAS"};
        String[] todos = {"AMBOS", "AMBOS", "TODOS"};
        for (int i = 0; i < secciones.length; i++) {
            MainActivity actividad = abrir(secciones[i]);
            filas(actividad, iniciales[i]);
            elegir(actividad, "JULIO", todos[i]);
            // JULIO with every type matches no record, so the list must empty to zero rows rather
            // than keep the earlier ones.
            filas(actividad, 0);
            assertEquals("SU APODERADO NO CUENTA CON " + avisos[i] + " REGISTRADAS", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void deudaVenceSoloDespuesDeHoy() throws Exception {
        AdactadoDeudas adactador = new AdactadoDeudas(RuntimeEnvironment.getApplication(), new cDeuda[0]);
        SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd");
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000, worked in long because of the
        // L.
        long dia = 24L * 60 * 60 * 1000;
        // vencioDeuda must give true for tomorrow's date text and false for today's and
        // yesterday's.
        assertTrue(adactador.vencioDeuda(formato.format(new Date(System.currentTimeMillis() + dia))));
        assertFalse(adactador.vencioDeuda(formato.format(new Date())));
        assertFalse(adactador.vencioDeuda(formato.format(new Date(System.currentTimeMillis() - dia))));
    }

    @Test
    public void hashConCerosALaIzquierda() {
        AdactadoPagos adactador = new AdactadoPagos(RuntimeEnvironment.getApplication(), null);
        // The expected value begins with zeros, so the assertion holds only if getHash keeps them
        // in its 40-character result.
        assertEquals("008451a05e1e7aa32c75119df950d405265e0904", adactador.getHash("127", "SHA1"));
    }
}
