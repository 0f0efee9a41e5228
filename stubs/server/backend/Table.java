/*
 * Part of the backend stand-in (see Backend.java): one in-memory table of JSON rows, each with a
 * numeric "id" that the table gives it.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Table {
    private final Map<Long, JsonObject> rows = new LinkedHashMap<>();
    private long lastId;

    /** Stores the row under a new id (written into the row) and returns it. */
    public synchronized JsonObject insert(JsonObject row) {
        row.addProperty("id", ++lastId);
        rows.put(lastId, row);
        return row;
    }

    /** The row with this id, or null; the id may be given as text or as a JSON value. */
    public synchronized JsonObject get(Object id) {
        if (id instanceof JsonElement) {
            id = ((JsonElement) id).isJsonNull() ? null : ((JsonElement) id).getAsString();
        }
        try {
            return id == null ? null : rows.get(Long.parseLong(String.valueOf(id).trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public synchronized JsonObject remove(Object id) {
        JsonObject row = get(id);
        if (row != null) {
            rows.remove(row.get("id").getAsLong());
        }
        return row;
    }

    public synchronized List<JsonObject> all() {
        return new ArrayList<>(rows.values());
    }

    /** The rows that meet the condition, tested on a copy so that a condition may call the stand-in. */
    public List<JsonObject> where(Predicate<JsonObject> condition) {
        List<JsonObject> found = all();
        found.removeIf(condition.negate());
        return found;
    }

    public JsonObject first(Predicate<JsonObject> condition) {
        List<JsonObject> found = where(condition);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Copies every field of the update into the row except its id. */
    public static JsonObject merge(JsonObject row, JsonObject update) {
        for (Map.Entry<String, JsonElement> field : update.entrySet()) {
            if (!field.getKey().equals("id") && !field.getValue().isJsonNull()) {
                row.add(field.getKey(), field.getValue());
            }
        }
        return row;
    }

    /** True when the row's field holds this value, compared as text (ids come as numbers or text). */
    public static boolean is(JsonObject row, String field, Object value) {
        JsonElement v = row.get(field);
        return v != null && !v.isJsonNull() && value != null
                && (v.isJsonPrimitive() ? v.getAsString() : v.toString()).equals(String.valueOf(value));
    }
}
