// Stands in for the app's backend: the server stand-in's in-memory state, loaded from stubs/server-seed.json.
package com.velriria.nbqxz.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables of records (gson objects, named as the seed file names them: users, tasks, orders,
 * categories, follows, messages, bills, questions, question_cates, report_items, reports, goods,
 * feedback, pay_orders) plus the "sys" settings and the uploaded files by path (the seed's "files": path → base64).
 */
public class Store {
    public final String base;
    public final JsonObject sys;
    final Map<String, byte[]> uploads = new HashMap<>();
    private final JsonObject tables;

    private Store(String base, JsonObject seed) {
        this.base = base;
        this.sys = seed.getAsJsonObject("sys");
        this.tables = seed;
        if (seed.has("files")) {
            for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet()) {
                uploads.put(f.getKey(), java.util.Base64.getDecoder().decode(f.getValue().getAsString()));
            }
        }
    }

    /** Reads stubs/server-seed.json from the working directory, else server-seed.json on the class path. */
    static Store seed(String base) {
        Path file = Paths.get("stubs", "server-seed.json");
        try (Reader in = Files.exists(file) ? Files.newBufferedReader(file, StandardCharsets.UTF_8) : resource()) {
            return new Store(base, JsonParser.parseReader(in).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("server stand-in: cannot read its seed file", e);
        }
    }

    private static Reader resource() throws IOException {
        InputStream in = Store.class.getResourceAsStream("/server-seed.json");
        if (in == null) {
            throw new IOException("stubs/server-seed.json not found (run from the project root)");
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    /** All records of a table (created empty when the seed has none). */
    public List<JsonObject> all(String table) {
        if (!tables.has(table)) {
            tables.add(table, new JsonArray());
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : tables.getAsJsonArray(table)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The first record whose field equals value (compared as text), or null. */
    public JsonObject find(String table, String field, Object value) {
        for (JsonObject o : all(table)) {
            if (o.has(field) && o.get(field).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    /** Adds the record, giving it the next number in idField. */
    JsonObject insert(String table, String idField, JsonObject record) {
        int max = 0;
        for (JsonObject o : all(table)) {
            max = Math.max(max, o.get(idField).getAsInt());
        }
        record.addProperty(idField, max + 1);
        tables.getAsJsonArray(table).add(record);
        return record;
    }

    void remove(String table, JsonObject record) {
        tables.getAsJsonArray(table).remove(record);
    }

    JsonObject user(Object id) {
        return find("users", "id", id);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    /** Money as the app shows it: two decimals. */
    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal amount(JsonObject o, String field) {
        return new BigDecimal(o.get(field).getAsString());
    }

    /** Adds to the user's balance and writes a wallet entry of the given type (1 earnings, 2 recharge, 3 deposit). */
    void credit(JsonObject user, BigDecimal sum, int type, String content) {
        user.addProperty("money", money(amount(user, "money").add(sum)));
        JsonObject bill = new JsonObject();
        bill.addProperty("user_id", user.get("id").getAsInt());
        bill.addProperty("type", type);
        bill.addProperty("account_money", money(sum));
        bill.addProperty("content", content);
        bill.addProperty("account_time", now());
        insert("bills", "bill_id", bill);
    }

    /** Sends the user a system message. */
    void message(int userId, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("user_id", userId);
        m.addProperty("mes_title", title);
        m.addProperty("mes_content", content);
        m.addProperty("mes_time", now());
        m.addProperty("mes_state", 0);
        insert("messages", "mes_id", m);
    }

    /** A path relative to this server made absolute. */
    String abs(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : base + path;
    }
}
