/*
 * Stand-in for the app's REST backend (the real one cannot be had here): a small HTTP server on
 * 127.0.0.1, on a free port, that does the endpoints' work in memory. The tests and the start
 * command run it and point the app at it through HttpConstant.RELEASE_URL (see README).
 *
 * Users are keyed by phone number. POST sms makes a code for the phone and keeps it in smsCodes
 * (it stands in for the SMS gateway: no message leaves the machine); POST system/token/sms checks
 * phone and code and issues a token. A request that carries an Authorization header is checked
 * against the issued tokens and answered 401 when it matches none. Writes answer DONE, a non-JSON
 * text, which the app's ResponseInterceptor turns into AppException(200), the presenters' success.
 * Each area of the app registers its endpoints from its own class (Account, Ledgers, ...).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {
    /** The answer to a write: not JSON, so the app takes its AppException(200) path, its success. */
    public static final String DONE = "saved ok";

    /** The version the backend publishes at app/version/android; "-p" marks a paid build. */
    public volatile String publishedVersion;
    /** "METHOD path" of every request received, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** The last SMS code made for each phone number (the SMS gateway's outbox). */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /**
     * What a run puts "on the photo" that the OCR stand-in (Cars) reads, by the OCR's field keys:
     * "VIN", and for a licence also "PlateNo", "EngineNo", "UseCharacter", "RegisterDate". Empty:
     * nothing can be read.
     */
    public final Map<String, String> onThePhoto = Collections.synchronizedMap(new LinkedHashMap<>());

    private final Map<String, Table> tables = new ConcurrentHashMap<>();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    /**
     * Tokens issued by every stand-in of this JVM. The tests run one stand-in each in one JVM, and a
     * screen left over from an earlier test may still call with that test's token: it is answered
     * 403, not 401, so that the app's logout does not end the session of the test that runs now.
     */
    private static final java.util.Set<String> ISSUED_IN_THIS_JVM = ConcurrentHashMap.newKeySet();
    private final Map<String, Object[]> files = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer server;
    private String baseUrl;

    public interface Handler {
        Object answer(Call call) throws Exception;
    }

    /** An answer with an HTTP status and the app's error body {"error": {field: {"message": ...}}}. */
    public static class Fail extends RuntimeException {
        final int status;
        final String field;

        public Fail(int status, String field, String message) {
            super(message);
            this.status = status;
            this.field = field;
        }
    }

    /** A non-JSON answer: bytes with their content type (a served file, an image). */
    public static class Raw {
        final byte[] bytes;
        final String type;

        public Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private static class Route {
        final String method;
        final String[] pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || pattern.length != path.length) {
                return null;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < path.length; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    vars.put(pattern[i].substring(1, pattern[i].length() - 1), path[i]);
                } else if (!pattern[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    public Backend(String publishedVersion) {
        this.publishedVersion = publishedVersion;
        on("GET", "app/version/android", call -> {
            JsonObject version = new JsonObject();
            version.addProperty("type", "android");
            version.addProperty("version", this.publishedVersion);
            return version;
        });
        on("POST", "sms", call -> {
            String phone = call.object().has("phone") ? call.object().get("phone").getAsString().trim() : "";
            if (phone.isEmpty()) {
                throw new Fail(400, "phone", "请输入手机号");
            }
            smsCodes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
            return DONE;
        });
        on("POST", "system/token/sms", call -> {
            JsonObject login = call.object();
            String phone = login.has("phone") ? login.get("phone").getAsString().trim() : "";
            String code = login.has("code") ? login.get("code").getAsString().trim() : "";
            if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
                throw new Fail(400, "code", "验证码错误");
            }
            smsCodes.remove(phone);
            JsonObject user = userByPhone(phone);
            String accessToken = UUID.randomUUID().toString();
            tokens.put("Bearer " + accessToken, user.get("id").getAsLong());
            ISSUED_IN_THIS_JVM.add("Bearer " + accessToken);
            JsonObject token = new JsonObject();
            token.addProperty("accessToken", accessToken);
            token.addProperty("tokenType", "Bearer");
            token.addProperty("refreshToken", UUID.randomUUID().toString());
            token.addProperty("expiresIn", 7 * 24 * 3600);
            return token;
        });
        on("GET", "users/$self/info", call -> call.user());
        on("PUT", "users/$self/info", call -> {
            JsonObject update = call.object();
            update.remove("phone");
            Table.merge(call.user(), update);
            return DONE;
        });
        Handler upload = call -> {
            call.user();
            JsonObject answer = new JsonObject();
            com.google.gson.JsonArray urls = new com.google.gson.JsonArray();
            for (Call.Part part : call.parts()) {
                if (part.filename != null) {
                    urls.add(keepFile(part.filename, part.bytes));
                }
            }
            if (urls.size() == 0) {
                throw new Fail(400, "file", "没有文件");
            }
            answer.addProperty("success", true);
            answer.add("url", urls.get(0));
            answer.add("urls", urls);
            return answer;
        };
        on("POST", "sys/common/img/upload", upload);
        on("POST", "sys/common/uploads", upload);
        on("GET", "files/{key}/{name}", call -> {
            Object[] file = files.get(call.var("key"));
            if (file == null) {
                throw new Fail(404, "file", "没有文件");
            }
            return new Raw((byte[]) file[1], java.net.URLConnection.guessContentTypeFromName((String) file[0]));
        });
        Account.install(this);
        Ledgers.install(this);
        Cars.install(this);
        CarMoney.install(this);
        Daily.install(this);
        Stores.install(this);
        StoreCars.install(this);
        Customers.install(this);
    }

    /** Registers a handler; the pattern's {name} segments match any one path segment. */
    public void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    /** A list in the app's page shape (BillEntity, StoreListEntity, ...): all rows on one page. */
    public static JsonObject page(com.google.gson.JsonArray collection) {
        JsonObject page = new JsonObject();
        page.addProperty("page", 1);
        page.addProperty("size", collection.size());
        page.addProperty("total", collection.size());
        page.add("collection", collection);
        return page;
    }

    /** The named table, made empty on first use. */
    public Table table(String name) {
        return tables.computeIfAbsent(name, k -> new Table());
    }

    /** The user with this phone number; a number not seen before becomes a new user. */
    public synchronized JsonObject userByPhone(String phone) {
        JsonObject user = table("users").first(row -> Table.is(row, "phone", phone));
        if (user == null) {
            user = new JsonObject();
            user.addProperty("phone", phone);
            user.addProperty("username", phone);
            user.addProperty("name", phone);
            user.addProperty("type", "user");
            user.addProperty("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            table("users").insert(user);
        }
        return user;
    }

    /** Keeps an uploaded file and returns the URL at which this server serves it. */
    public String keepFile(String name, byte[] bytes) {
        String key = Long.toString(files.size() + 1);
        files.put(key, new Object[]{name, bytes});
        return baseUrl + "files/" + key + "/" + name.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    /** The bytes of a file kept by keepFile, found by its URL; null if it is not one of ours. */
    public byte[] file(String url) {
        if (url == null || !url.startsWith(baseUrl + "files/")) {
            return null;
        }
        Object[] file = files.get(url.substring((baseUrl + "files/").length()).split("/")[0]);
        return file == null ? null : (byte[]) file[1];
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL, ending in "/". */
    public String start() throws IOException {
        return start(0);
    }

    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** Where the OCR stand-in answers (Cars); a run points HttpConstant.OCR_URL here. */
    public String ocrUrl() {
        return baseUrl + Cars.OCR_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        // A doubled slash (base URL ending in "/" + "/path") is read as one, as web servers do; the
        // request line "//template/..." otherwise parses as an authority "template".
        java.net.URI uri = exchange.getRequestURI();
        String path = (uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "") + uri.getRawPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        requests.add(method + " " + path);
        byte[] body = readBody(exchange.getRequestBody());
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Object answer = answer(exchange, method, path, body);
            if (answer instanceof Raw) {
                out = ((Raw) answer).bytes;
                type = ((Raw) answer).type == null ? "application/octet-stream" : ((Raw) answer).type;
            } else if (answer instanceof String) {
                out = ((String) answer).getBytes(StandardCharsets.UTF_8);
                type = "text/plain; charset=utf-8";
            } else {
                out = (answer instanceof JsonElement ? gson.toJson((JsonElement) answer) : gson.toJson(answer))
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail fail) {
            status = fail.status;
            out = error(fail.status, fail.field, fail.getMessage());
        } catch (Exception | AssertionError e) {
            e.printStackTrace();
            status = 500;
            out = error(500, "server", String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private Object answer(HttpExchange exchange, String method, String path, byte[] body) throws Exception {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject user = null;
        if (auth != null && !auth.trim().isEmpty()) {
            Long userId = tokens.get(auth.trim());
            if (userId == null && ISSUED_IN_THIS_JVM.contains(auth.trim())) {
                throw new Fail(403, "token", "another stand-in's session");
            }
            if (userId == null) {
                throw new Fail(401, "token", "登录已失效，请重新登录");
            }
            user = table("users").get(userId);
        }
        String[] segments = java.net.URLDecoder.decode(path.replace("+", "%2B"), StandardCharsets.UTF_8).split("/");
        for (Route route : routes) {
            Map<String, String> vars = route.match(method, segments);
            if (vars != null) {
                return route.handler.answer(new Call(this, method, path, vars, exchange.getRequestURI().getRawQuery(),
                        body, exchange.getRequestHeaders().getFirst("Content-Type"), user));
            }
        }
        throw new Fail(404, "request", "no such endpoint: " + method + " " + path);
    }

    private byte[] error(int status, String field, String message) {
        // The app reads an error body as {"error": {field: {key: message}}}.
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("status", status);
        error.put("error", Collections.singletonMap(field, Collections.singletonMap("message", message)));
        return gson.toJson(error).getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
