/*
 * The recharge order from wallet_recharge. Its number and money are what task_pay expects next.
 */
package com.velriria.nbqxz.bean;

/**
 * A payment order the server created.
 */
public class OrderBean {
    private String ordernumber;
    private String money;

    public String getOrdernumber() {
        return ordernumber;
    }

    public String getMoney() {
        return money;
    }
}
