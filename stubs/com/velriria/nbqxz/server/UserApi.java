// Stands in for the app's backend: account endpoints (login, user centre, bind state, profile, phone, invites, codes).
package com.velriria.nbqxz.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.velriria.nbqxz.server.StubServer.fail;
import static com.velriria.nbqxz.server.StubServer.ok;

class UserApi {
    static void register(Map<String, StubServer.Api> t, Store s) {
        t.put("api/user/login", r -> login(s, r));
        t.put("api/user/center", r -> withUser(s, r, u -> ok("", view(s, u))));
        t.put("api/user/info", r -> withUser(s, r, u -> ok("", view(s, u))));
        t.put("api/user/bind_state", r -> withUser(s, r, u -> ok("", bindState(u))));
        t.put("api/user/update_info", r -> withUser(s, r, u -> updateInfo(r, u)));
        t.put("api/user/old_phone", r -> withUser(s, r, u -> oldPhone(u)));
        t.put("api/user/update_mobile", r -> withUser(s, r, u -> updateMobile(s, r, u)));
        t.put("api/user/inviter", r -> withUser(s, r, u -> inviter(s, u)));
        t.put("api/user/friends", r -> withUser(s, r, u -> friends(s, u)));
        t.put("api/user/send_code", r -> sendCode(s, r));
        t.put("api/user/real_name", r -> withUser(s, r, u -> realName(r, u)));
        t.put("api/user/bind_account", r -> withUser(s, r, u -> bindAccount(s, r, u)));
        t.put("api/user/advise", r -> withUser(s, r, u -> advise(s, r, u)));
    }

    interface UserCall {
        JsonObject handle(JsonObject user);
    }

    /** Runs call with the user named by the user_id field, or refuses. */
    static JsonObject withUser(Store s, StubServer.Req r, UserCall call) {
        JsonObject u = s.user(r.s("user_id"));
        return u == null ? fail("用户不存在") : call.handle(u);
    }

    /**
     * POST Config.login form {phone, password} → {"code":200,"msg":"登录成功","data":{"id":"1",...}}
     * (data: the user as the user centre sends it). Unknown phone: code 201 "账号不存在"; wrong
     * password: code 201 "密码错误".
     */
    static JsonObject login(Store s, StubServer.Req r) {
        if (r.s("phone").isEmpty() || r.s("password").isEmpty()) {
            return fail("请输入手机号和密码");
        }
        JsonObject u = s.find("users", "phone", r.s("phone"));
        if (u == null) {
            return fail("账号不存在");
        }
        if (!u.get("password").getAsString().equals(r.s("password"))) {
            return fail("密码错误");
        }
        return ok("登录成功", view(s, u));
    }

    /** The user as the app sees it: no password or account, id as text, service QQ added. */
    static JsonObject view(Store s, JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.remove("account");
        v.remove("account_name");
        v.addProperty("id", u.get("id").getAsString());
        v.addProperty("service_qq", s.sys.get("sys_qq").getAsString());
        return v;
    }

    static JsonObject bindState(JsonObject u) {
        JsonObject v = new JsonObject();
        for (String f : new String[]{"check_wx", "check_real", "check_inviter", "is_vip", "is_bond", "task_count"}) {
            v.add(f, u.get(f));
        }
        return v;
    }

    static JsonObject updateInfo(StubServer.Req r, JsonObject u) {
        if (r.s("v_code").isEmpty()) {
            return fail("没有要修改的内容");
        }
        u.addProperty("v_code", r.s("v_code"));
        return ok("修改成功", "");
    }

    /** Answers under "result", as the app reads it. */
    static JsonObject oldPhone(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "");
        JsonObject result = new JsonObject();
        result.addProperty("phone", u.get("phone").getAsString());
        o.add("result", result);
        return o;
    }

    /** The app toasts data, so refusals carry their reason in data too. */
    static JsonObject updateMobile(Store s, StubServer.Req r, JsonObject u) {
        String reason = null;
        if (!u.get("phone").getAsString().equals(r.s("ord_mobile"))) {
            reason = "原手机号输入有误";
        } else if (!r.s("mobile").matches("1\\d{10}")) {
            reason = "新手机号格式不正确";
        } else if (s.find("users", "phone", r.s("mobile")) != null) {
            reason = "该手机号已被使用";
        } else if (!codeMatches(s, r.s("mobile"), r.s("mobile_code")) && !codeMatches(s, r.s("ord_mobile"), r.s("mobile_code"))) {
            reason = "验证码错误";
        }
        if (reason != null) {
            JsonObject o = fail(reason);
            o.addProperty("data", reason);
            return o;
        }
        u.addProperty("phone", r.s("mobile"));
        return ok("修改成功", "手机号修改成功");
    }

    static JsonObject inviter(Store s, JsonObject u) {
        JsonObject v = new JsonObject();
        v.addProperty("url", s.abs(s.sys.get("invite_poster").getAsString()));
        v.addProperty("user_url", s.base + "invite?code=" + u.get("user_code").getAsString());
        return ok("", v);
    }

    static JsonObject friends(Store s, JsonObject u) {
        JsonArray list = new JsonArray();
        for (JsonObject f : s.all("users")) {
            if (f.get("inviter_id").getAsInt() == u.get("id").getAsInt()) {
                list.add(view(s, f));
            }
        }
        return ok("", list);
    }

    /** No SMS goes out: the code sent to every phone is sys.sms_code; data is the code. */
    static JsonObject sendCode(Store s, StubServer.Req r) {
        if (!r.s("phone").matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        JsonObject c = s.find("codes", "phone", r.s("phone"));
        if (c == null) {
            c = new JsonObject();
            c.addProperty("phone", r.s("phone"));
            s.insert("codes", "code_id", c);
        }
        c.addProperty("code", s.sys.get("sms_code").getAsInt());
        c.addProperty("type", r.i("type"));
        return ok("发送成功", c.get("code").getAsInt());
    }

    static boolean codeMatches(Store s, String phone, String code) {
        JsonObject c = s.find("codes", "phone", phone);
        return c != null && c.get("code").getAsString().equals(code);
    }

    static JsonObject realName(StubServer.Req r, JsonObject u) {
        if (r.s("real_name").isEmpty()) {
            return fail("请输入真实姓名");
        }
        if (!r.s("id_card").matches("\\d{17}[\\dXx]")) {
            return fail("身份证号格式不正确");
        }
        u.addProperty("real_name", r.s("real_name"));
        u.addProperty("id_card", r.s("id_card"));
        u.addProperty("check_real", 1);
        return ok("认证成功", "认证成功");
    }

    static JsonObject bindAccount(Store s, StubServer.Req r, JsonObject u) {
        if (r.s("account").isEmpty() || r.s("account_name").isEmpty()) {
            return fail("请输入账号和姓名");
        }
        if (!codeMatches(s, r.s("phone"), r.s("code"))) {
            return fail("验证码错误");
        }
        u.addProperty("account", r.s("account"));
        u.addProperty("account_name", r.s("account_name"));
        return ok("绑定成功", "绑定成功");
    }

    static JsonObject advise(Store s, StubServer.Req r, JsonObject u) {
        if (r.s("content").isEmpty()) {
            return fail("请输入内容");
        }
        JsonObject f = new JsonObject();
        f.addProperty("user_id", u.get("id").getAsInt());
        f.addProperty("task_id", r.s("task_id"));
        f.addProperty("content", r.s("content"));
        f.addProperty("time", Store.now());
        s.insert("feedback", "feedback_id", f);
        return ok("提交成功", "提交成功");
    }
}
