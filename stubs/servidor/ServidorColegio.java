// Stand-in for the school's web server (PHP pages over the school's database), which can't be had
// here. It answers the appmovil/*.php pages that the app asks for with JSON from stubs/datos.json,
// filtered on each request by the parameters the app sends, and serves the images of stubs/img.
package servidor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class ServidorColegio {
    final Path carpeta;
    final JSONObject datos;
    final HttpServer servidor;

    public ServidorColegio(Path carpeta, int puerto) throws IOException, JSONException {
        this.carpeta = carpeta;
        datos = new JSONObject(new String(Files.readAllBytes(carpeta.resolve("datos.json")), StandardCharsets.UTF_8));
        servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", puerto), 0);
        servidor.createContext("/", this::atender);
        servidor.setExecutor(Executors.newCachedThreadPool());
        servidor.start();
    }

    // java servidor.ServidorColegio PORT [FOLDER]: serves FOLDER (stubs by default) on 127.0.0.1:PORT
    public static void main(String[] args) throws Exception {
        ServidorColegio s = new ServidorColegio(Paths.get(args.length > 1 ? args[1] : "stubs"), Integer.parseInt(args[0]));
        System.out.println("urlapp=" + s.getUrl());
    }

    public String getUrl() {
        return "http://127.0.0.1:" + servidor.getAddress().getPort() + "/";
    }

    public void detener() {
        servidor.stop(0);
    }

    void atender(HttpExchange ex) throws IOException {
        String ruta = ex.getRequestURI().getPath();
        Map<String, String> p = parametros(ex.getRequestURI().getRawQuery());
        try {
            if (ruta.startsWith("/img/")) {
                Path archivo = carpeta.resolve(ruta.substring(1));
                if (!Files.isRegularFile(archivo)) {
                    responder(ex, 404, "text/plain", "no encontrado".getBytes(StandardCharsets.UTF_8));
                } else {
                    responder(ex, 200, ruta.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(archivo));
                }
                return;
            }
            JSONArray r;
            String dni = p.get("dni"), mes = p.get("mes"), tipo = p.get("tipo");
            switch (ruta) {
                case "/appmovil/login.php":
                    r = login(dni, p.get("clave"));
                    break;
                case "/appmovil/valumno.php":
                    r = filtrar("alumnos", "apoderado", p.get("cod"), "0", null, null);
                    break;
                case "/appmovil/verAsistencias.php":
                    // tipo 1 = entries, 2 = exits, 0 = both
                    r = filtrar("asistencias", "dni", dni, mes, "descr", "1".equals(tipo) ? "ENTRADA" : "2".equals(tipo) ? "SALIDA" : null);
                    break;
                case "/appmovil/verincidencias.php":
                    r = filtrar("incidencias", "dni", dni, mes, "tipo", "AMBOS".equals(tipo) ? null : tipo);
                    break;
                case "/appmovil/verTipoDeuda.php":
                    r = datos.getJSONArray("tiposDeuda");
                    break;
                case "/appmovil/verDeudas.php":
                    r = filtrar("deudas", "dni", dni, mes, "idTipoDeuda", "0".equals(tipo) ? null : tipo);
                    break;
                case "/appmovil/verPagos.php":
                    r = filtrar("pagos", "dnialu", dni, mes, "idTipoDeuda", "0".equals(tipo) ? null : tipo);
                    break;
                default:
                    responder(ex, 404, "text/plain", "no encontrado".getBytes(StandardCharsets.UTF_8));
                    return;
            }
            responder(ex, 200, "application/json; charset=utf-8", r.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException | RuntimeException e) {
            responder(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    JSONArray login(String dni, String clave) throws JSONException {
        JSONArray usuarios = datos.getJSONArray("usuarios"), r = new JSONArray();
        for (int i = 0; i < usuarios.length(); i++) {
            JSONObject u = usuarios.getJSONObject(i);
            if (u.getString("dni").equals(dni) && u.getString("clave").equals(clave)) {
                r.put(new JSONObject().put("dni", u.getString("dni")).put("nomb", u.getString("nomb")));
            }
        }
        return r;
    }

    // The records of tabla whose campoDni is dni, of month mes of their fecha (0 = every month)
    // and whose campoTipo is tipo (null = any).
    JSONArray filtrar(String tabla, String campoDni, String dni, String mes, String campoTipo, String tipo) throws JSONException {
        JSONArray todos = datos.getJSONArray(tabla), r = new JSONArray();
        int m = mes == null ? 0 : Integer.parseInt(mes);
        for (int i = 0; i < todos.length(); i++) {
            JSONObject o = todos.getJSONObject(i);
            if (o.getString(campoDni).equals(dni)
                    && (m == 0 || Integer.parseInt(o.getString("fecha").substring(5, 7)) == m)
                    && (tipo == null || o.getString(campoTipo).equals(tipo))) {
                r.put(o);
            }
        }
        return r;
    }

    static Map<String, String> parametros(String query) {
        Map<String, String> p = new HashMap<>();
        if (query != null) {
            for (String par : query.split("&")) {
                int i = par.indexOf('=');
                if (i > 0) {
                    p.put(URLDecoder.decode(par.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(par.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return p;
    }

    static void responder(HttpExchange ex, int estado, String tipo, byte[] cuerpo) throws IOException {
        ex.getResponseHeaders().set("Content-Type", tipo);
        ex.sendResponseHeaders(estado, cuerpo.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(cuerpo);
        }
    }
}
