// Stands in for the app's backend: task endpoints (categories, hall list, detail, publish, sign up, follow).
package com.velriria.nbqxz.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

import static com.velriria.nbqxz.server.StubServer.fail;
import static com.velriria.nbqxz.server.StubServer.ok;

/**
 * task_state: 0 waiting for the platform's review, 1 running, 2 not passed.
 */
class TaskApi {
    static void register(Map<String, StubServer.Api> t, Store s) {
        t.put("api/task/cate_list", r -> categories(s));
        t.put("api/task/list", r -> list(s, r));
        t.put("api/task/detail", r -> detail(s, r));
        t.put("api/task/publish", r -> UserApi.withUser(s, r, u -> publish(s, r, u)));
        t.put("api/task/sign_up", r -> UserApi.withUser(s, r, u -> signUp(s, r, u)));
        t.put("api/task/follow", r -> UserApi.withUser(s, r, u -> follow(s, r, u)));
        t.put("api/task/follow_list", r -> UserApi.withUser(s, r, u -> followList(s, u)));
        t.put("api/task/mine", r -> UserApi.withUser(s, r, u -> mine(s, u)));
    }

    /** Answers under "result" (LvBean), pictures as full URLs. */
    static JsonObject categories(Store s) {
        JsonArray list = new JsonArray();
        for (JsonObject c : s.all("categories")) {
            JsonObject v = c.deepCopy();
            v.addProperty("cate_pic", s.abs(c.get("cate_pic").getAsString()));
            list.add(v);
        }
        JsonObject result = new JsonObject();
        result.add("type_list", list);
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "");
        o.add("result", result);
        return o;
    }

    /** Taken places: orders not rejected. */
    static int taken(Store s, JsonObject task) {
        int n = 0;
        for (JsonObject o : s.all("orders")) {
            if (o.get("task_id").getAsInt() == task.get("task_id").getAsInt() && o.get("order_state").getAsInt() != 2) {
                n++;
            }
        }
        return n;
    }

    /** The viewer's order on the task, or null. */
    static JsonObject orderOf(Store s, JsonObject task, String userId) {
        JsonObject found = null;
        for (JsonObject o : s.all("orders")) {
            if (o.get("task_id").getAsInt() == task.get("task_id").getAsInt() && o.get("user_id").getAsString().equals(userId)) {
                found = o;
            }
        }
        return found;
    }

    static JsonObject follows(Store s, String taskId, String userId) {
        for (JsonObject f : s.all("follows")) {
            if (f.get("task_id").getAsString().equals(taskId) && f.get("user_id").getAsString().equals(userId)) {
                return f;
            }
        }
        return null;
    }

    /** The task as the viewer sees it (TaskBean). */
    static JsonObject view(Store s, JsonObject t, String viewerId) {
        JsonObject v = t.deepCopy();
        JsonObject cate = s.find("categories", "cate_id", t.get("cate_id").getAsInt());
        v.addProperty("cate_name", cate == null ? "" : cate.get("cate_name").getAsString());
        v.addProperty("cate_pic", cate == null ? "" : cate.get("cate_pic").getAsString());
        v.addProperty("task_surplus", Math.max(0, t.get("task_num").getAsInt() - taken(s, t)));
        JsonObject order = orderOf(s, t, viewerId);
        v.addProperty("or_id", order == null ? "" : order.get("or_id").getAsString());
        v.addProperty("is_follow", follows(s, t.get("task_id").getAsString(), viewerId) == null ? 0 : 1);
        return v;
    }

    static JsonObject list(Store s, StubServer.Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject t : s.all("tasks")) {
            if (t.get("task_state").getAsInt() == 1 && (r.s("cate_id").isEmpty() || t.get("cate_id").getAsString().equals(r.s("cate_id")))) {
                list.add(view(s, t, r.s("user_id")));
            }
        }
        return ok("", list);
    }

    static JsonObject detail(Store s, StubServer.Req r) {
        JsonObject t = s.find("tasks", "task_id", r.s("task_id"));
        return t == null ? fail("任务不存在") : ok("", view(s, t, r.s("user_id")));
    }

    static JsonArray split(String joined, String sep) {
        JsonArray a = new JsonArray();
        for (String p : joined.split(java.util.regex.Pattern.quote(sep))) {
            if (!p.trim().isEmpty()) {
                a.add(p.trim());
            }
        }
        return a;
    }

    /** New task (the deposit, VIP and publish count are checked), or a rejected one sent back for review. */
    static JsonObject publish(Store s, StubServer.Req r, JsonObject u) {
        JsonObject t;
        if (!r.s("task_id").isEmpty()) {
            t = s.find("tasks", "task_id", r.s("task_id"));
            if (t == null || !t.get("user_id").getAsString().equals(u.get("id").getAsString())) {
                return fail("任务不存在");
            }
            if (t.get("task_state").getAsInt() != 2) {
                return fail("只有未通过的任务可以重新提交");
            }
        } else if (u.get("is_bond").getAsInt() == 0) {
            return fail("发布任务需要缴纳保证金");
        } else if (u.get("is_vip").getAsInt() == 0) {
            return fail("此功能需要会员可用");
        } else if (u.get("check_wx").getAsInt() == 0) {
            return fail("请先绑定微信");
        } else if (u.get("task_count").getAsInt() <= 0) {
            return fail("您发布任务次数已用尽");
        } else {
            t = null;
        }
        if (s.find("categories", "cate_id", r.s("cate_id")) == null) {
            return fail("请选择任务分类");
        }
        if (r.s("task_title").isEmpty()) {
            return fail("请输入任务标题");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(r.s("task_money"));
        } catch (NumberFormatException e) {
            return fail("请输入正确的单价");
        }
        if (money.signum() <= 0 || r.i("task_num") <= 0) {
            return fail("单价和数量必须大于0");
        }
        if (r.s("task_content").isEmpty()) {
            return fail("请输入任务描述");
        }
        if (t == null) {
            t = new JsonObject();
            t.addProperty("user_id", u.get("id").getAsInt());
            s.insert("tasks", "task_id", t);
            u.addProperty("task_count", u.get("task_count").getAsInt() - 1);
        }
        t.addProperty("cate_id", r.i("cate_id"));
        t.addProperty("task_title", r.s("task_title"));
        t.addProperty("task_money", Store.money(money));
        t.addProperty("task_num", r.i("task_num"));
        t.addProperty("task_content", r.s("task_content"));
        t.add("task_images", split(r.s("task_images"), ","));
        t.add("step_images", split(r.s("step_images"), ","));
        t.add("step_texts", split(r.s("step_texts"), "|"));
        t.addProperty("task_state", 0);
        t.addProperty("task_time", Store.now());
        t.addProperty("check_title", "");
        t.addProperty("check_content", "");
        t.addProperty("check_time", 0);
        return ok("发布成功，等待平台审核", view(s, t, u.get("id").getAsString()));
    }

    static JsonObject signUp(Store s, StubServer.Req r, JsonObject u) {
        JsonObject t = s.find("tasks", "task_id", r.s("task_id"));
        if (t == null || t.get("task_state").getAsInt() != 1) {
            return fail("任务不存在或已下架");
        }
        String uid = u.get("id").getAsString();
        if (t.get("user_id").getAsString().equals(uid)) {
            return fail("不能领取自己发布的任务");
        }
        JsonObject mine = orderOf(s, t, uid);
        if (mine != null && mine.get("order_state").getAsInt() != 2) {
            return fail("您已报名该任务");
        }
        if (taken(s, t) >= t.get("task_num").getAsInt()) {
            return fail("任务名额已满");
        }
        JsonObject o = new JsonObject();
        o.addProperty("task_id", t.get("task_id").getAsInt());
        o.addProperty("user_id", u.get("id").getAsInt());
        o.addProperty("order_state", 0);
        o.addProperty("jie", "1");
        o.addProperty("jie_time", Store.now());
        o.addProperty("order_time", "");
        o.addProperty("order_content", "");
        o.addProperty("order_images", "");
        o.addProperty("check_content", "");
        s.insert("orders", "or_id", o);
        return ok("报名成功", o.get("or_id").getAsString());
    }

    static JsonObject follow(Store s, StubServer.Req r, JsonObject u) {
        if (s.find("tasks", "task_id", r.s("task_id")) == null) {
            return fail("任务不存在");
        }
        JsonObject f = follows(s, r.s("task_id"), u.get("id").getAsString());
        if (f != null) {
            s.remove("follows", f);
            return ok("已取消关注", 0);
        }
        f = new JsonObject();
        f.addProperty("task_id", r.i("task_id"));
        f.addProperty("user_id", u.get("id").getAsInt());
        s.insert("follows", "follow_id", f);
        return ok("关注成功", 1);
    }

    static JsonObject followList(Store s, JsonObject u) {
        String uid = u.get("id").getAsString();
        JsonArray list = new JsonArray();
        for (JsonObject f : s.all("follows")) {
            JsonObject t = f.get("user_id").getAsString().equals(uid) ? s.find("tasks", "task_id", f.get("task_id").getAsInt()) : null;
            if (t != null) {
                list.add(view(s, t, uid));
            }
        }
        return ok("", list);
    }

    static JsonObject mine(Store s, JsonObject u) {
        String uid = u.get("id").getAsString();
        JsonArray list = new JsonArray();
        for (JsonObject t : s.all("tasks")) {
            if (t.get("user_id").getAsString().equals(uid)) {
                list.add(view(s, t, uid));
            }
        }
        return ok("", list);
    }
}
