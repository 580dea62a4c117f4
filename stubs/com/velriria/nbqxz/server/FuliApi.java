// Stands in for the app's backend: welfare posts (list, detail with images, tips and comments, commenting).
package com.velriria.nbqxz.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.velriria.nbqxz.server.StubServer.fail;
import static com.velriria.nbqxz.server.StubServer.ok;

/** Images stay relative to the server (the app prefixes them); tips and comments name their users. */
class FuliApi {
    static void register(Map<String, StubServer.Api> t, Store s) {
        t.put("api/fuli/list", r -> list(s));
        t.put("api/fuli/detail", r -> detail(s, r));
        t.put("api/fuli/comment", r -> UserApi.withUser(s, r, u -> comment(s, r, u)));
    }

    static JsonObject list(Store s) {
        JsonArray list = new JsonArray();
        for (JsonObject p : s.all("fuli")) {
            list.add(view(s, p));
        }
        return ok("", list);
    }

    /** Every detail answer counts one read. */
    static JsonObject detail(Store s, StubServer.Req r) {
        JsonObject p = s.find("fuli", "fuli_id", r.s("fuli_id"));
        if (p == null) {
            return fail("帖子不存在");
        }
        p.addProperty("read_count", p.get("read_count").getAsInt() + 1);
        return ok("", view(s, p));
    }

    static JsonObject comment(Store s, StubServer.Req r, JsonObject u) {
        JsonObject p = s.find("fuli", "fuli_id", r.s("fuli_id"));
        if (p == null) {
            return fail("帖子不存在");
        }
        if (r.s("content").isEmpty()) {
            return fail("请输入评论内容");
        }
        JsonObject c = new JsonObject();
        c.addProperty("user_id", u.get("id").getAsInt());
        c.addProperty("content", r.s("content"));
        c.addProperty("time", Store.now());
        p.getAsJsonArray("comments").add(c);
        return ok("评论成功", view(s, p));
    }

    static JsonObject view(Store s, JsonObject p) {
        JsonObject v = p.deepCopy();
        JsonObject author = s.user(p.get("user_id").getAsInt());
        v.add("username", author.get("username"));
        v.addProperty("headpic", s.abs(author.get("headpic").getAsString()));
        v.addProperty("fuli_time", Store.time(p.get("fuli_time").getAsLong()));
        for (String key : new String[]{"tips", "comments"}) {
            for (JsonElement e : v.getAsJsonArray(key)) {
                JsonObject o = e.getAsJsonObject();
                o.add("username", s.user(o.get("user_id").getAsInt()).get("username"));
                if (o.has("time")) {
                    o.addProperty("time", Store.time(o.get("time").getAsLong()));
                }
            }
        }
        return v;
    }
}
