/*
 * One reason a task can be reported for. re_sort and re_time have no getters, so they are held but
 * never read by other code.
 */
package com.velriria.nbqxz.bean;

/**
 * A reason a task can be reported for.
 */
public class ReportItemBean {
    private int re_id;
    private String re_title;
    private int re_sort;
    private String re_time;

    /**
     * Allows reasons to be built in code as well as parsed from the reportlist answer.
     */
    public ReportItemBean(int re_id, String re_title, int re_sort, String re_time) {
        this.re_id = re_id;
        this.re_title = re_title;
        this.re_sort = re_sort;
        this.re_time = re_time;
    }

    public int getRe_id() {
        return re_id;
    }

    public String getRe_title() {
        return re_title;
    }
}
