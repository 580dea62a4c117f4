/*
 * Gson fills code, msg and data from a reply; isScuccess counts only code 200, so any other code,
 * including 0 when code is absent, is a failure.
 */
package org.mj.zippo.bean;

/**
 * The server's reply: {"code":200,"msg":..,"data":..}.
 */
public class CommonResonseBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isScuccess() {
        return code == 200;
    }
}
