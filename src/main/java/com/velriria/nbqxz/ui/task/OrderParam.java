/*
 * Holds one order id string, given to the constructor and kept in a public field.
 */
package com.velriria.nbqxz.ui.task;

public class OrderParam {
    public String orderid;

    public OrderParam(String orderid) {
        this.orderid = orderid;
    }
}
