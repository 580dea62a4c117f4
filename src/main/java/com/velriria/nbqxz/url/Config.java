/*
 * Builds each form service's full URL by appending a fixed path to RetrofitManager.baseUrl, which
 * always ends in a slash, so none of the paths here starts with one. These strings are passed to
 * OKhttptils and to the okhttp upload in PublishTaskActivity; the request and reply shape of each
 * service is given on its entry.
 */
package com.velriria.nbqxz.url;

import org.mj.zippo.http.RetrofitManager;

/**
 * Full URLs of the server's form services (OKhttptils.post / post1), all on RetrofitManager's
 * server setting.
 */
public class Config {
    /**
     * Copied once when Config loads, so all URLs here keep the server address that RetrofitManager
     * read at its own class load.
     */
    private static final String HOST = RetrofitManager.baseUrl;

    /**
     * POST form {phone, password} → {"code":200,"msg":"登录成功","data":{"id":"1",...}} (data is the
     * user, as userCenter sends it). Wrong password: code 201 "密码错误"; unknown phone: code 201
     * "账号不存在".
     */
    public static final String login = HOST + "api/user/login";
    /** Customer service: data {sys_qq, service_phone, weixin_address (a picture path)}. */
    public static final String QQPhone = HOST + "api/sys/contact";
    /** The user's profile {user_id} → data: the user. */
    public static final String user_info = HOST + "api/user/info";
    /** {user_id, and any of v_code, username, headpic} → msg. */
    public static final String update_info = HOST + "api/user/update_info";
    /** {user_id} → result {phone}. */
    public static final String old_phone = HOST + "api/user/old_phone";
    /** {user_id, ord_mobile, mobile, mobile_code} → data: a message. */
    public static final String update_mobile = HOST + "api/user/update_mobile";
    /** Deposit order {user_id, pay_type 1 Alipay / 2 WeChat} → top-level alipay_pay / weixin_pay. */
    public static final String create_order = HOST + "api/pay/bond_order";
    /** VIP order, same form and answer as create_order. */
    public static final String vip_order = HOST + "api/pay/vip_order";
    /** Deposit refund {user_id} → msg. */
    public static final String refund_pay = HOST + "api/pay/refund_bond";
    /** Multipart images[0..n] → data: the stored paths, joined with commas. */
    public static final String do_uploads = HOST + "api/upload";
    /** Goods search {page, title} → result {list}. */
    public static final String goods_list = HOST + "api/goods/list";
    /** Task categories → result {type_list} (LvBean). */
    public static final String type_list = HOST + "api/task/cate_list";
    /** Web pages (HTML) of the registration agreement, privacy policy and about. */
    public static final String agreement = HOST + "page/agreement";
    public static final String privacy = HOST + "page/privacy";
    public static final String about = HOST + "page/about";
}
