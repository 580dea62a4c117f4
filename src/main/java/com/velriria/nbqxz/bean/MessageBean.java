/*
 * A system message from messageList. It is Serializable so it can be passed in an Intent or
 * Bundle, and its read state is its only mutable field.
 */
package com.velriria.nbqxz.bean;

import java.io.Serializable;

/**
 * A system message; mes_state 0 is unread.
 */
public class MessageBean implements Serializable {
    private int mes_id;
    private String mes_title;
    private String mes_content;
    private String mes_time;
    private int mes_state;

    public int getMes_id() {
        return mes_id;
    }

    public String getMes_title() {
        return mes_title;
    }

    public String getMes_content() {
        return mes_content;
    }

    public String getMes_time() {
        return mes_time;
    }

    public int getMes_state() {
        return mes_state;
    }

    /**
     * Lets a screen mark a message read locally, setting any value other than 0, without reloading
     * the list.
     */
    public void setMes_state(int mes_state) {
        this.mes_state = mes_state;
    }
}
