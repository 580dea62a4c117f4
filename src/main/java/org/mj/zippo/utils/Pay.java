/*
 * Builds a payment request for Alipay or WeChat from order data the server made and sends it
 * through PayAPI, opened from the activity on top at call time.
 */
package org.mj.zippo.utils;

import com.blankj.utilcode.util.ActivityUtils;

import org.mj.zippo.bean.WeixinPay;

import io.github.mayubao.pay_library.AliPayReq2;
import io.github.mayubao.pay_library.PayAPI;
import io.github.mayubao.pay_library.WechatPayReq;

/**
 * Hands a server-made order to the payment library, from the activity on top. The listener hears
 * the outcome on the main thread.
 */
public class Pay {
    /**
     * orderInfo is the signed Alipay order string the server returned.
     */
    public static void alipay(String orderInfo, AliPayReq2.OnAliPayListener listener) {
        // Uses whatever activity is on top when called; the payment library opens from it.
        AliPayReq2 req = new AliPayReq2.Builder()
                .with(ActivityUtils.getTopActivity())
                .setSignedAliPayOrderInfo(orderInfo)
                .create()
                .setOnAliPayListener(listener);
        PayAPI.getInstance().sendPayRequest(req);
    }

    public static void wechatPay(WeixinPay weixinPay, WechatPayReq.OnWechatPayListener listener) {
        // Each value is copied one to one from the server's WeixinPay; only the timestamp changes
        // type.
        WechatPayReq req = new WechatPayReq.Builder()
                .with(ActivityUtils.getTopActivity())
                .setAppId(weixinPay.getAppid())
                .setPartnerId(weixinPay.getPartnerid())
                .setPrepayId(weixinPay.getPrepayid())
                .setPackageValue(weixinPay.getPackageX())
                .setNonceStr(weixinPay.getNoncestr())
                .setTimeStamp(weixinPay.getTimestamp() + "")
                .setSign(weixinPay.getSign())
                .create();
        // The listener is set on the built request, after create, before sending.
        req.setOnWechatPayListener(listener);
        PayAPI.getInstance().sendPayRequest(req);
    }
}
