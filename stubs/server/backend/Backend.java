/*
 * Stand-in for the app's REST backend (the real one cannot be had here): a small HTTP server on
 * 127.0.0.1, on a free port, that keeps its data in memory. The tests and the start command run it
 * and point the app at it through HttpConstant.RELEASE_URL (see README). Endpoints are added as the
 * app's jobs need them; each answers in the shape the app's entity classes and presenters expect.
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Backend {
    /** The version the backend publishes at app/version/android; "-p" marks a paid build. */
    public volatile String publishedVersion;
    /** "METHOD path" of every request received, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private final Gson gson = new Gson();
    private HttpServer server;

    public Backend(String publishedVersion) {
        this.publishedVersion = publishedVersion;
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL, ending in "/". */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring(1);
        requests.add(method + " " + path);
        readBody(exchange.getRequestBody());
        Object answer = answer(method, path);
        byte[] out;
        int status = 200;
        if (answer == null) {
            status = 404;
            // The app reads an error body as {"error": {field: {key: message}}}.
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("status", 404);
            error.put("error", Collections.singletonMap("request",
                    Collections.singletonMap("message", "no such endpoint: " + method + " " + path)));
            out = gson.toJson(error).getBytes(StandardCharsets.UTF_8);
        } else {
            out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private Object answer(String method, String path) {
        if (method.equals("GET") && path.equals("app/version/android")) {
            Map<String, Object> version = new LinkedHashMap<>();
            version.put("type", "android");
            version.put("version", publishedVersion);
            return version;
        }
        return null;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
