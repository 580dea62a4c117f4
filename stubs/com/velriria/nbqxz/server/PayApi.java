// Stands in for the app's backend: wallet and payment endpoints (deposit, VIP, recharge, bills).
package com.velriria.nbqxz.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static com.velriria.nbqxz.server.StubServer.fail;
import static com.velriria.nbqxz.server.StubServer.ok;

/**
 * Orders to pay (pay_orders: kind bond, vip or recharge) stay unpaid: no payment provider is here
 * to confirm one.
 */
class PayApi {
    static void register(Map<String, StubServer.Api> t, Store s) {
        t.put("api/pay/bond_order", r -> UserApi.withUser(s, r, u -> payNow(s, r, u, "bond")));
        t.put("api/pay/vip_order", r -> UserApi.withUser(s, r, u -> payNow(s, r, u, "vip")));
        t.put("api/pay/refund_bond", r -> UserApi.withUser(s, r, u -> refund(s, u)));
        t.put("api/wallet/recharge", r -> UserApi.withUser(s, r, u -> recharge(s, r, u)));
        t.put("api/pay/task_pay", r -> taskPay(s, r));
        t.put("api/wallet/bill", r -> UserApi.withUser(s, r, u -> bills(s, r, u)));
    }

    static JsonObject order(Store s, JsonObject u, String kind, BigDecimal money, String payType) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.get("id").getAsInt());
        o.addProperty("kind", kind);
        o.addProperty("money", Store.money(money));
        o.addProperty("pay_type", payType);
        o.addProperty("paid", 0);
        s.insert("pay_orders", "pay_id", o);
        o.addProperty("ordernumber", "NB" + Store.now() + o.get("pay_id").getAsString());
        return o;
    }

    /** Adds the provider's request parameters for the order to reply (alipay_pay, weixin_pay). */
    static JsonObject payParams(JsonObject reply, JsonObject o) {
        String number = o.get("ordernumber").getAsString();
        // An Alipay app-pay order string also carries app_id, method, biz_content and an RSA sign
        // made on the merchant's server, but this one holds only the order number and the amount.
        reply.addProperty("alipay_pay", "out_trade_no=" + number + "&total_amount=" + o.get("money").getAsString());
        JsonObject wx = new JsonObject();
        // Fixed appid and partnerid, and a prepayid and sign built from the order number; in
        // WeChat Pay the prepayid comes from its unified-order call and the sign is a keyed hash
        // of these parameters.
        wx.addProperty("appid", "stub-appid");
        wx.addProperty("partnerid", "stub-partner");
        wx.addProperty("prepayid", "wx" + number);
        wx.addProperty("package", "Sign=WXPay");
        wx.addProperty("noncestr", number);
        wx.addProperty("timestamp", Store.now());
        wx.addProperty("sign", Integer.toHexString(number.hashCode()));
        reply.add("weixin_pay", wx);
        return reply;
    }

    /** Deposit or VIP order {user_id, pay_type}: data the order, its pay parameters beside data. */
    static JsonObject payNow(Store s, StubServer.Req r, JsonObject u, String kind) {
        String flag = kind.equals("bond") ? "is_bond" : "is_vip";
        if (u.get(flag).getAsInt() == 1) {
            return fail(kind.equals("bond") ? "您已缴纳保证金" : "您已是会员");
        }
        JsonObject o = order(s, u, kind, Store.amount(s.sys, kind + "_price"), r.s("pay_type"));
        return payParams(ok("", o), o);
    }

    static JsonObject refund(Store s, JsonObject u) {
        if (u.get("is_bond").getAsInt() == 0) {
            return fail("您未缴纳保证金，无需退还");
        }
        u.addProperty("is_bond", 0);
        s.message(u.get("id").getAsInt(), "保证金退还", "您的保证金" + s.sys.get("bond_price").getAsString() + "元已原路退还。");
        return ok("保证金已退还", "");
    }

    static JsonObject recharge(Store s, StubServer.Req r, JsonObject u) {
        BigDecimal money;
        try {
            money = new BigDecimal(r.s("money"));
        } catch (NumberFormatException e) {
            return fail("你输入金额不正确");
        }
        if (money.signum() <= 0) {
            return fail("充值金额必须大于0");
        }
        return ok("", order(s, u, "recharge", money, ""));
    }

    /** {ordernumber, money, pay_type, type, task_id} → {code, msg, alipay_pay, weixin_pay}. */
    static JsonObject taskPay(Store s, StubServer.Req r) {
        JsonObject o = s.find("pay_orders", "ordernumber", r.s("ordernumber"));
        if (o == null || o.get("paid").getAsInt() == 1) {
            return fail("订单不存在或已支付");
        }
        o.addProperty("pay_type", r.s("pay_type"));
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", "");
        return payParams(reply, o);
    }

    /** Wallet entries of one type (empty: all), newest first. */
    static JsonObject bills(Store s, StubServer.Req r, JsonObject u) {
        JsonArray list = new JsonArray();
        List<JsonObject> all = s.all("bills");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject b = all.get(i);
            if (b.get("user_id").getAsString().equals(u.get("id").getAsString())
                    && (r.s("type").isEmpty() || b.get("type").getAsString().equals(r.s("type")))) {
                JsonObject v = b.deepCopy();
                v.addProperty("account_time", Store.time(b.get("account_time").getAsLong()));
                list.add(v);
            }
        }
        JsonObject data = new JsonObject();
        data.add("user_account", list);
        return ok("", data);
    }
}
