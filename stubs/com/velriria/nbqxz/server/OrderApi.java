// Stands in for the app's backend: order endpoints (my orders, proof, the publisher's review).
package com.velriria.nbqxz.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.velriria.nbqxz.server.StubServer.fail;
import static com.velriria.nbqxz.server.StubServer.ok;

/**
 * An order is one user's take of a task. order_state: 0 signed up, 1 passed (paid), 2 not passed,
 * 3 proof handed in, waiting for the publisher's review.
 */
class OrderApi {
    static void register(Map<String, StubServer.Api> t, Store s) {
        t.put("api/order/mine", r -> UserApi.withUser(s, r, u -> mine(s, r, u)));
        t.put("api/order/task_orders", r -> taskOrders(s, r));
        t.put("api/order/submit", r -> UserApi.withUser(s, r, u -> submit(s, r, u)));
        t.put("api/order/detail", r -> withOrder(s, r, o -> ok("", review(s, o))));
        t.put("api/order/check", r -> withOrder(s, r, o -> check(s, r, o)));
    }

    interface OrderCall {
        JsonObject handle(JsonObject order);
    }

    static JsonObject withOrder(Store s, StubServer.Req r, OrderCall call) {
        JsonObject o = s.find("orders", "or_id", r.s("or_id"));
        return o == null ? fail("订单不存在") : call.handle(o);
    }

    /** The order as its taker sees it (TaskDetailBean). */
    static JsonObject taken(Store s, JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonObject t = s.find("tasks", "task_id", o.get("task_id").getAsInt());
        JsonObject cate = s.find("categories", "cate_id", t.get("cate_id").getAsInt());
        v.addProperty("cate_pic", cate == null ? "" : cate.get("cate_pic").getAsString());
        v.addProperty("task_title", t.get("task_title").getAsString());
        v.addProperty("task_content", t.get("task_content").getAsString());
        v.addProperty("order_money", t.get("task_money").getAsString());
        return v;
    }

    /** The order as the task's publisher reviews it (SubRewardBean). */
    static JsonObject review(Store s, JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonObject taker = s.user(o.get("user_id").getAsInt());
        JsonObject takerInfo = new JsonObject();
        takerInfo.addProperty("username", taker.get("username").getAsString());
        takerInfo.addProperty("user_code", taker.get("user_code").getAsString());
        v.add("task_uid", takerInfo);
        String time = o.get("order_time").getAsString();
        v.addProperty("order_time", time.isEmpty() ? 0 : Long.parseLong(time));
        return v;
    }

    static JsonObject mine(Store s, StubServer.Req r, JsonObject u) {
        JsonArray list = new JsonArray();
        for (JsonObject o : s.all("orders")) {
            if (o.get("user_id").getAsString().equals(u.get("id").getAsString()) && o.get("order_state").getAsString().equals(r.s("type"))) {
                list.add(taken(s, o));
            }
        }
        return ok("", list);
    }

    static JsonObject taskOrders(Store s, StubServer.Req r) {
        if (s.find("tasks", "task_id", r.s("task_id")) == null) {
            return fail("任务不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : s.all("orders")) {
            if (o.get("task_id").getAsString().equals(r.s("task_id"))
                    && (r.s("order_state").isEmpty() || o.get("order_state").getAsString().equals(r.s("order_state")))) {
                list.add(review(s, o));
            }
        }
        return ok("", list);
    }

    static JsonObject submit(Store s, StubServer.Req r, JsonObject u) {
        JsonObject o = s.find("orders", "or_id", r.s("or_id"));
        if (o == null || !o.get("user_id").getAsString().equals(u.get("id").getAsString())) {
            return fail("订单不存在");
        }
        if (o.get("order_state").getAsInt() == 1 || o.get("order_state").getAsInt() == 3) {
            return fail("该任务已提交");
        }
        if (r.s("order_content").isEmpty() && r.s("order_images").isEmpty()) {
            return fail("请上传截图或填写内容");
        }
        o.addProperty("order_content", r.s("order_content"));
        o.addProperty("order_images", r.s("order_images"));
        o.addProperty("order_time", String.valueOf(Store.now()));
        o.addProperty("order_state", 3);
        return ok("提交成功，等待审核", "提交成功");
    }

    /** Pass pays the taker the task's price; reject needs a reason. Both send the taker a message. */
    static JsonObject check(Store s, StubServer.Req r, JsonObject o) {
        if (o.get("order_state").getAsInt() != 3) {
            return fail("该订单不在待审核状态");
        }
        JsonObject t = s.find("tasks", "task_id", o.get("task_id").getAsInt());
        JsonObject taker = s.user(o.get("user_id").getAsInt());
        String title = t.get("task_title").getAsString();
        if ("1".equals(r.s("is_admin_check"))) {
            o.addProperty("order_state", 1);
            s.credit(taker, Store.amount(t, "task_money"), 1, "完成任务：" + title);
            s.message(taker.get("id").getAsInt(), "任务审核通过", "您提交的任务「" + title + "」已通过审核，奖励" + t.get("task_money").getAsString() + "元已到账。");
            return ok("审核通过", "审核通过");
        }
        if ("2".equals(r.s("is_admin_check"))) {
            if (r.s("content").isEmpty()) {
                return fail("请填写未通过原因");
            }
            o.addProperty("order_state", 2);
            o.addProperty("check_content", r.s("content"));
            s.message(taker.get("id").getAsInt(), "任务审核未通过", "您提交的任务「" + title + "」未通过审核：" + r.s("content"));
            return ok("已驳回", "已驳回");
        }
        return fail("审核结果不正确");
    }
}
