/*
 * Part of the backend stand-in (see Backend.java): one request as a handler sees it, with the
 * path's {names}, the query, the JSON or multipart body and the user of the token.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Call {
    public final Backend backend;
    public final String method;
    public final String path;
    public final Map<String, String> vars;
    /** Query parameters, decoded; a name given several times keeps every value. */
    public final Map<String, List<String>> query = new LinkedHashMap<>();
    public final byte[] body;
    public final String contentType;
    /** The signed-in user's row, or null when the request carried no token. */
    public final JsonObject user;

    Call(Backend backend, String method, String path, Map<String, String> vars, String rawQuery,
         byte[] body, String contentType, JsonObject user) {
        this.backend = backend;
        this.method = method;
        this.path = path;
        this.vars = vars;
        this.body = body;
        this.contentType = contentType == null ? "" : contentType;
        this.user = user;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                query.computeIfAbsent(name, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    public String var(String name) {
        return vars.get(name);
    }

    /** The first value of a query parameter, or null. */
    public String query(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The JSON body (JsonNull when there is none). */
    public JsonElement json() {
        String text = text().trim();
        return text.isEmpty() ? com.google.gson.JsonNull.INSTANCE : new JsonParser().parse(text);
    }

    /** The JSON object body, as a fresh object (empty when there is none). */
    public JsonObject object() {
        JsonElement json = json();
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** The signed-in user; a call without a token is answered 401. */
    public JsonObject user() {
        if (user == null) {
            throw new Backend.Fail(401, "token", "请先登录");
        }
        return user;
    }

    public long userId() {
        return user().get("id").getAsLong();
    }

    /** A multipart body's part by its form name: {filename, contentType, bytes}; null if absent. */
    public Part part(String name) {
        for (Part part : parts()) {
            if (name.equals(part.name)) {
                return part;
            }
        }
        return null;
    }

    public List<Part> parts() {
        List<Part> parts = new ArrayList<>();
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        byte[] boundary = ("--" + contentType.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headerStart = start + boundary.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, boundary, headerStart);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            parts.add(new Part(header(headers, "name=\""), header(headers, "filename=\""), content));
            start = next;
        }
        return parts;
    }

    private static String header(String headers, String key) {
        int at = headers.indexOf(key);
        return at < 0 ? null : headers.substring(at + key.length(), headers.indexOf('"', at + key.length()));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    public static class Part {
        public final String name;
        public final String filename;
        public final byte[] bytes;

        Part(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }
    }
}
