/*
 * A read-only wallet entry inside AccountDetailBean. The amount and time are kept as strings, so
 * they are shown without conversion.
 */
package com.velriria.nbqxz.bean;

/**
 * One wallet entry.
 */
public class BillBean {
    private String account_money;
    private String content;
    private String account_time;

    public String getAccount_money() {
        return account_money;
    }

    public String getContent() {
        return content;
    }

    public String getAccount_time() {
        return account_time;
    }
}
