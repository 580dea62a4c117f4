/*
 * task_pay returns this object bare, not wrapped in CommonResonseBean, so it carries its own code
 * and msg.
 */
package com.velriria.nbqxz.bean;

import org.mj.zippo.bean.WeixinPay;

/**
 * Payment parameters for an order: the Alipay order string or the WeChat request.
 */
public class PayBean {
    private int code;
    private String msg;
    private String alipay_pay;
    private WeixinPay weixin_pay;

    /**
     * Only code 200 counts as success. Check this before using either payment field, since on
     * failure they may be null.
     */
    public boolean isSuccess() {
        return code == 200;
    }

    public String getMsg() {
        return msg;
    }

    public String getAlipay_pay() {
        return alipay_pay;
    }

    public WeixinPay getWeixin_pay() {
        return weixin_pay;
    }
}
