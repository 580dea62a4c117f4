/*
 * The user record from userCenter and myFriends, made Serializable so it can be passed in an
 * Intent. All fields are primitives or strings, so default serialization covers them, and
 * getUser_vipString turns is_vip into a display label.
 */
package com.velriria.nbqxz.bean;

import java.io.Serializable;

/**
 * The user as the user centre sends it. Money values are texts as the server formats them.
 */
public class UserBean implements Serializable {
    private int id;
    private String phone;
    private String username;
    private String headpic;
    private String user_code;
    /**
     * money and withdraw_money are strings, so parse them before comparing amounts or doing
     * arithmetic.
     */
    private String money;
    private String withdraw_money;
    private int user_task_star;
    private int user_reward_star;
    private int is_vip;
    /**
     * A string, unlike the int is_vip, so compare it as text.
     */
    private String is_vippush;
    /**
     * An int flag, read as sent, like check_real in AccountBindStateBean.
     */
    private int check_real;
    private String v_code;
    private String service_qq;

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getUser_code() {
        return user_code;
    }

    public String getMoney() {
        return money;
    }

    public String getWithdraw_money() {
        return withdraw_money;
    }

    public int getUser_task_star() {
        return user_task_star;
    }

    public int getUser_reward_star() {
        return user_reward_star;
    }

    public int getIs_vip() {
        return is_vip;
    }

    /**
     * The user type as shown to the user.
     */
    public String getUser_vipString() {
        // Only is_vip equal to 1 gives "VIP会员"; 0 or any other value gives "普通用户".
        return is_vip == 1 ? "VIP会员" : "普通用户";
    }

    public String getIs_vippush() {
        return is_vippush;
    }

    public int getCheck_real() {
        return check_real;
    }

    public String getV_code() {
        return v_code;
    }

    public String getService_qq() {
        return service_qq;
    }
}
