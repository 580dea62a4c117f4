/*
 * A read-only category id and name. The field names are the JSON keys.
 */
package com.velriria.nbqxz.b;

/**
 * A help question category.
 */
public class QuestionTypeBean {
    private int procate_id;
    private String procate_name;

    public int getProcate_id() {
        return procate_id;
    }

    public String getProcate_name() {
        return procate_name;
    }
}
