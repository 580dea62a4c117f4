/*
 * An order record from taskOrders and subrewarddetail, holding the taker's identity and the proof
 * they handed in.
 */
package com.velriria.nbqxz.bean;

/**
 * An order someone submitted on one of the user's tasks, as the reviewer sees it.
 */
public class SubRewardBean {
    private int or_id;
    private int task_id;
    private TaskUidBean task_uid;
    /**
     * In seconds, like the other time fields held as longs.
     */
    private long order_time;
    /**
     * All images in one string, joined with commas the way submitOrder sends them, so split on
     * commas before displaying.
     */
    private String order_images;
    private String order_content;
    /**
     * Uses the same codes as taskOrders' state: 0 signed up, 1 passed, 2 not passed, 3 waiting for
     * review.
     */
    private int order_state;

    public int getOr_id() {
        return or_id;
    }

    public int getTask_id() {
        return task_id;
    }

    public TaskUidBean getTask_uid() {
        return task_uid;
    }

    public long getOrder_time() {
        return order_time;
    }

    public String getOrder_images() {
        return order_images;
    }

    public String getOrder_content() {
        return order_content;
    }

    public int getOrder_state() {
        return order_state;
    }

    /**
     * The user who took the task.
     */
    public static class TaskUidBean {
        private String username;
        private String user_code;

        public String getUsername() {
            return username;
        }

        public String getUser_code() {
            return user_code;
        }
    }
}
