/*
 * The read-only post record returned by fuliList, fuliDetail and fuliComment, with nested tip and
 * comment records. Nothing gives the fields defaults, so any key absent from the JSON leaves its
 * field at null or 0.
 */
package com.velriria.nbqxz.bean;

import java.util.List;

/**
 * A welfare post: author, time, read count, title, content, images (server-relative paths), tips
 * and comments.
 */
public class FuliBean {
    private int fuli_id;
    private String fuli_title;
    private String fuli_content;
    /**
     * The time is a string here, not a long count of seconds as in the task beans, so it is shown
     * as received.
     */
    private String fuli_time;
    /**
     * This count comes from the server; the app never changes it.
     */
    private int read_count;
    private String username;
    private String headpic;
    /**
     * The images, tips and comments lists can each be null when the answer omits them, so check
     * before iterating.
     */
    private List<String> images;
    private List<TipBean> tips;
    private List<CommentBean> comments;

    public int getFuli_id() {
        return fuli_id;
    }

    public String getFuli_title() {
        return fuli_title;
    }

    public String getFuli_content() {
        return fuli_content;
    }

    public String getFuli_time() {
        return fuli_time;
    }

    public int getRead_count() {
        return read_count;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadpic() {
        return headpic;
    }

    public List<String> getImages() {
        return images;
    }

    public List<TipBean> getTips() {
        return tips;
    }

    public List<CommentBean> getComments() {
        return comments;
    }

    /**
     * One tip: who gave it and the amount, kept as a string.
     */
    public static class TipBean {
        private String username;
        private String money;

        public String getUsername() {
            return username;
        }

        public String getMoney() {
            return money;
        }
    }

    /**
     * One comment: author, text and time, all strings as the server sends them.
     */
    public static class CommentBean {
        private String username;
        private String content;
        private String time;

        public String getUsername() {
            return username;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
