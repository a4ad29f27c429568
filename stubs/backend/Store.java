// Stand-in for the app's REST backend (the server behind client/* and api/BaseRetrofitClient), which
// can't be had here. In-memory tables of JSON rows and relations between ids; nothing is persisted.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Rows are JsonObjects carrying "_id" (unique over the store) and "_seq" (insertion or last-bump
 * order). Relations are rows of the "rel" table keyed by kind, from and to. Not thread-safe: the
 * server handles one request at a time.
 */
final class Store {
    private long seq = 1000;
    private final Map<String, Map<String, JsonObject>> tables = new HashMap<>();
    private final Map<String, JsonObject> rels = new HashMap<>();

    String nextId() {
        return String.valueOf(++seq);
    }

    private Map<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Stores the row under its "_id" (a new one when absent) and gives it a fresh "_seq". */
    JsonObject insert(String table, JsonObject row) {
        if (!row.has("_id")) row.addProperty("_id", nextId());
        row.addProperty("_seq", ++seq);
        table(table).put(row.get("_id").getAsString(), row);
        return row;
    }

    /** Moves the row to the front of the newest-first order. */
    void bump(JsonObject row) {
        row.addProperty("_seq", ++seq);
    }

    JsonObject get(String table, String id) {
        return id == null ? null : table(table).get(id);
    }

    JsonObject remove(String table, String id) {
        return id == null ? null : table(table).remove(id);
    }

    /** All rows of a table, newest first. */
    List<JsonObject> rows(String table) {
        List<JsonObject> list = new ArrayList<>(table(table).values());
        list.sort(NEWEST_FIRST);
        return list;
    }

    List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> list = rows(table);
        list.removeIf(filter.negate());
        return list;
    }

    /** Rows in insertion order: the server's own catalogue (categories, regions, products ...). */
    List<JsonObject> catalogue(String table, Predicate<JsonObject> filter) {
        List<JsonObject> list = rows(table, filter);
        java.util.Collections.reverse(list);
        return list;
    }

    List<JsonObject> catalogue(String table) {
        return catalogue(table, row -> true);
    }

    JsonObject first(String table, Predicate<JsonObject> filter) {
        for (JsonObject row : rows(table)) if (filter.test(row)) return row;
        return null;
    }

    static final Comparator<JsonObject> NEWEST_FIRST =
            (a, b) -> Long.compare(b.get("_seq").getAsLong(), a.get("_seq").getAsLong());

    // ---- relations: (kind, from, to), e.g. ("follow", me, other) ----

    private static String relKey(String kind, String from, String to) {
        return kind + '|' + from + '|' + to;
    }

    boolean has(String kind, String from, String to) {
        return from != null && to != null && rels.containsKey(relKey(kind, from, to));
    }

    JsonObject rel(String kind, String from, String to) {
        return rels.get(relKey(kind, from, to));
    }

    /** Adds the relation, or moves an existing one to the front; returns its row. */
    JsonObject link(String kind, String from, String to) {
        JsonObject row = rels.get(relKey(kind, from, to));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("kind", kind);
            row.addProperty("from", from);
            row.addProperty("to", to);
            row.addProperty("at", System.currentTimeMillis());
            insert("rel", row);
            rels.put(relKey(kind, from, to), row);
        } else {
            bump(row);
        }
        return row;
    }

    boolean unlink(String kind, String from, String to) {
        JsonObject row = rels.remove(relKey(kind, from, to));
        if (row != null) remove("rel", row.get("_id").getAsString());
        return row != null;
    }

    /** Sets the relation on or off; returns the new state. */
    boolean set(String kind, String from, String to, boolean on) {
        if (on) link(kind, from, to);
        else unlink(kind, from, to);
        return on;
    }

    boolean toggle(String kind, String from, String to) {
        return set(kind, from, to, !has(kind, from, to));
    }

    /** Relation rows of a kind starting at from (newest first). */
    List<JsonObject> outgoing(String kind, String from) {
        return rows("rel", r -> kind.equals(s(r, "kind")) && from.equals(s(r, "from")));
    }

    /** Relation rows of a kind ending at to (newest first). */
    List<JsonObject> incoming(String kind, String to) {
        return rows("rel", r -> kind.equals(s(r, "kind")) && to.equals(s(r, "to")));
    }

    int countIn(String kind, String to) {
        int n = 0;
        for (JsonObject r : rels.values()) if (r.get("kind").getAsString().equals(kind) && to.equals(s(r, "to"))) n++;
        return n;
    }

    int countOut(String kind, String from) {
        int n = 0;
        for (JsonObject r : rels.values()) if (r.get("kind").getAsString().equals(kind) && from.equals(s(r, "from"))) n++;
        return n;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    // ---- paging into the app's ListResult {cursor, newCount, scrollId, beforeScrollId, total, list} ----

    /**
     * A feed page over rows in display order (newest first); the cursors are row ids. scrollId
     * continues after the given row; beforeScrollId asks for the top page again and reports in
     * newCount how many rows came in ahead of that row (the app's "refresh first" pattern).
     */
    static JsonObject feed(List<JsonObject> rows, String scrollId, String beforeScrollId, int limit,
                           Function<JsonObject, JsonElement> view) {
        int start = 0;
        int newCount = 0;
        if (beforeScrollId != null) {
            int at = indexOf(rows, beforeScrollId);
            newCount = at < 0 ? 0 : at;
        } else if (scrollId != null) {
            int at = indexOf(rows, scrollId);
            start = at < 0 ? rows.size() : at + 1;
        }
        int end = Math.min(rows.size(), start + limit);
        JsonObject result = result(rows.subList(start, end), rows.size(), view);
        result.addProperty("newCount", newCount);
        if (end < rows.size() && end > start) result.addProperty("scrollId", id(rows.get(end - 1)));
        if (end > start) result.addProperty("beforeScrollId", id(rows.get(start)));
        return result;
    }

    /**
     * A chat page over rows in display order (oldest first): the newest `limit` rows, or those just
     * before the row named by beforeScrollId; beforeScrollId of the result names the first row
     * when older ones remain.
     */
    static JsonObject chat(List<JsonObject> rows, String beforeScrollId, int limit,
                           Function<JsonObject, JsonElement> view) {
        int end = rows.size();
        if (beforeScrollId != null) {
            int at = indexOf(rows, beforeScrollId);
            end = Math.max(at, 0);
        }
        int start = Math.max(0, end - limit);
        JsonObject result = result(rows.subList(start, end), rows.size(), view);
        if (start > 0) result.addProperty("beforeScrollId", id(rows.get(start)));
        return result;
    }

    /** The whole list, unpaged. */
    static JsonObject all(List<JsonObject> rows, Function<JsonObject, JsonElement> view) {
        return result(rows, rows.size(), view);
    }

    private static JsonObject result(List<JsonObject> rows, int total, Function<JsonObject, JsonElement> view) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            JsonElement item = view.apply(row);
            if (item != null && !item.isJsonNull()) list.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", total);
        result.addProperty("newCount", 0);
        result.add("list", list);
        return result;
    }

    private static String id(JsonObject row) {
        return row.get("_id").getAsString();
    }

    private static int indexOf(List<JsonObject> rows, String id) {
        for (int i = 0; i < rows.size(); i++) if (id.equals(id(rows.get(i)))) return i;
        return -1;
    }
}
