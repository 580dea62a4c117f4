/*
 * An order record from getUsersTask, made Serializable so it can be passed in an Intent or Bundle.
 * All fields are primitives or strings, so default serialization covers them.
 */
package com.velriria.nbqxz.bean;

import java.io.Serializable;

/**
 * A task the user has taken (an order): jie is set once the task is taken, jie_time and
 * order_time are seconds.
 */
public class TaskDetailBean implements Serializable {
    private String or_id;
    private int task_id;
    private String cate_pic;
    private String task_title;
    private String task_content;
    /**
     * A string, so decide whether the task was taken with a null or empty check.
     */
    private String jie;
    private long jie_time;
    /**
     * A string here, while jie_time is a long, so parse it before comparing the two times.
     */
    private String order_time;
    /**
     * The amount is a string as the server formats it; parse it before any arithmetic.
     */
    private String order_money;
    /**
     * Uses the same state codes as the type sent to getUsersTask.
     */
    private int order_state;
    private String order_content;
    /**
     * All images in one string, joined with commas as submitOrder sends them, so split before
     * display.
     */
    private String order_images;

    public String getOr_id() {
        return or_id;
    }

    public int getTask_id() {
        return task_id;
    }

    public String getCate_pic() {
        return cate_pic;
    }

    public String getTask_title() {
        return task_title;
    }

    public String getTask_content() {
        return task_content;
    }

    public String getJie() {
        return jie;
    }

    public long getJie_time() {
        return jie_time;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getOrder_money() {
        return order_money;
    }

    public int getOrder_state() {
        return order_state;
    }

    public String getOrder_content() {
        return order_content;
    }

    public String getOrder_images() {
        return order_images;
    }
}
