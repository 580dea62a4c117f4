// Stands in for the app's backend: contact, version, messages, help, reports, goods and uploads.
package com.velriria.nbqxz.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.velriria.nbqxz.server.StubServer.fail;
import static com.velriria.nbqxz.server.StubServer.ok;

class InfoApi {
    static final int GOODS_PAGE = 10;

    static void register(Map<String, StubServer.Api> t, Store s) {
        t.put("api/sys/contact", r -> contact(s));
        t.put("api/sys/upgrade", r -> upgrade(s));
        t.put("api/message/list", r -> UserApi.withUser(s, r, u -> messages(s, u)));
        t.put("api/message/read", r -> UserApi.withUser(s, r, u -> read(s, r, u)));
        t.put("api/help/cate", r -> ok("", s.all("question_cates")));
        t.put("api/help/list", r -> questions(s, r));
        t.put("api/report/items", r -> ok("", s.all("report_items")));
        t.put("api/report/add", r -> UserApi.withUser(s, r, u -> report(s, r, u)));
        t.put("api/report/mine", r -> UserApi.withUser(s, r, u -> reports(s, r, u)));
        t.put("api/goods/list", r -> goods(s, r));
        t.put("api/upload", r -> upload(s, r));
    }

    static JsonObject contact(Store s) {
        JsonObject v = new JsonObject();
        for (String f : new String[]{"sys_qq", "service_phone", "weixin_address"}) {
            v.add(f, s.sys.get(f));
        }
        return ok("", v);
    }

    /** Code 201 (no message) carries the latest version, as the app expects. */
    static JsonObject upgrade(Store s) {
        JsonObject v = new JsonObject();
        v.add("sys_anzuoupgrade", s.sys.get("version"));
        v.addProperty("sys_anurl", s.abs(s.sys.get("apk").getAsString()));
        JsonObject o = ok("", v);
        o.addProperty("code", 201);
        return o;
    }

    static JsonObject messages(Store s, JsonObject u) {
        JsonArray list = new JsonArray();
        java.util.List<JsonObject> all = s.all("messages");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject m = all.get(i);
            if (m.get("user_id").getAsString().equals(u.get("id").getAsString())) {
                JsonObject v = m.deepCopy();
                v.addProperty("mes_time", Store.time(m.get("mes_time").getAsLong()));
                list.add(v);
            }
        }
        return ok("", list);
    }

    static JsonObject read(Store s, StubServer.Req r, JsonObject u) {
        JsonObject m = s.find("messages", "mes_id", r.s("mes_id"));
        if (m == null || !m.get("user_id").getAsString().equals(u.get("id").getAsString())) {
            return fail("消息不存在");
        }
        m.addProperty("mes_state", 1);
        return ok("", "");
    }

    /** A category's questions; without procate_id the hot ones. */
    static JsonObject questions(Store s, StubServer.Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject q : s.all("questions")) {
            if (r.s("procate_id").isEmpty() ? q.get("hot").getAsInt() == 1 : q.get("procate_id").getAsString().equals(r.s("procate_id"))) {
                list.add(q);
            }
        }
        return ok("", list);
    }

    static JsonObject report(Store s, StubServer.Req r, JsonObject u) {
        if (s.find("tasks", "task_id", r.s("task_id")) == null) {
            return fail("任务不存在");
        }
        if (s.find("report_items", "re_id", r.s("issue_id")) == null) {
            return fail("请先选择条目");
        }
        if (r.s("content").isEmpty()) {
            return fail("请填写举报理由");
        }
        JsonObject rep = new JsonObject();
        rep.addProperty("user_id", u.get("id").getAsInt());
        rep.addProperty("task_id", r.i("task_id"));
        rep.addProperty("issue_id", r.i("issue_id"));
        rep.addProperty("port_supply", r.s("content"));
        rep.addProperty("report_time", Store.now());
        s.insert("reports", "report_id", rep);
        return ok("举报成功", "");
    }

    /** type 0: reports the user made; 1: reports on the user's tasks (ReportBean). */
    static JsonObject reports(Store s, StubServer.Req r, JsonObject u) {
        String uid = u.get("id").getAsString();
        JsonArray list = new JsonArray();
        for (JsonObject rep : s.all("reports")) {
            JsonObject t = s.find("tasks", "task_id", rep.get("task_id").getAsInt());
            boolean mine = "1".equals(r.s("type")) ? t.get("user_id").getAsString().equals(uid) : rep.get("user_id").getAsString().equals(uid);
            if (mine) {
                JsonObject v = rep.deepCopy();
                JsonObject tv = TaskApi.view(s, t, uid);
                for (String f : new String[]{"cate_pic", "task_title", "task_money"}) {
                    v.add(f, tv.get(f));
                }
                v.add("re_title", s.find("report_items", "re_id", rep.get("issue_id").getAsInt()).get("re_title"));
                list.add(v);
            }
        }
        return ok("", list);
    }

    /** {page, title} → result {list}: the page of goods whose title holds the keyword; full URLs. */
    static JsonObject goods(Store s, StubServer.Req r) {
        JsonArray list = new JsonArray();
        int page = Math.max(1, r.i("page"));
        int n = 0;
        for (JsonObject g : s.all("goods")) {
            if (g.get("title").getAsString().contains(r.s("title")) && n++ >= (page - 1) * GOODS_PAGE && list.size() < GOODS_PAGE) {
                JsonObject v = g.deepCopy();
                v.addProperty("pict_url", s.abs(g.get("pict_url").getAsString()));
                String item = s.base.replaceFirst("^https?:", "") + "goods/item?id=" + g.get("item_id").getAsString();
                v.addProperty("item_url", item);
                v.addProperty("coupon_share_url", item + "&coupon=1");
                list.add(v);
            }
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "");
        o.add("result", result);
        return o;
    }

    /** Multipart files (images[0], images[1], ...) → data: their stored paths joined with commas. */
    static JsonObject upload(Store s, StubServer.Req r) {
        if (r.files.isEmpty()) {
            return fail("请选择图片");
        }
        StringBuilder paths = new StringBuilder();
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            String name = r.fileNames.get(f.getKey()).replaceAll("[^A-Za-z0-9._-]", "_");
            String path = "uploads/" + (s.uploads.size() + 1) + "_" + name;
            s.uploads.put(path, f.getValue());
            paths.append(paths.length() == 0 ? "" : ",").append(path);
        }
        return ok("上传成功", paths.toString());
    }
}
