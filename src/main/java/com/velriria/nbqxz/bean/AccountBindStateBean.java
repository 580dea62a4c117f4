/*
 * The read-only answer of loadBindState: five int flags and a task count, filled by field name.
 */
package com.velriria.nbqxz.bean;

/**
 * The user's publishing prerequisites: 0 means not done.
 */
public class AccountBindStateBean {
    private int check_wx;
    private int check_real;
    private int check_inviter;
    private int is_vip;
    private int is_bond;
    /**
     * Unlike the other fields, this is a count rather than a done/not-done flag.
     */
    private int task_count;

    public int getCheck_wx() {
        return check_wx;
    }

    public int getCheck_real() {
        return check_real;
    }

    public int getCheck_inviter() {
        return check_inviter;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getIs_bond() {
        return is_bond;
    }

    public int getTask_count() {
        return task_count;
    }
}
