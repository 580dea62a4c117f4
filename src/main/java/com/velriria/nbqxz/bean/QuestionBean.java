/*
 * A read-only question-and-answer pair, as help returns it in a list.
 */
package com.velriria.nbqxz.bean;

/**
 * A help question and its answer.
 */
public class QuestionBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
