/*
 * A read-only banner record. The field names are the JSON keys, so renaming them breaks parsing.
 */
package com.velriria.nbqxz.bean;

/**
 * A banner picture (path relative to the server) and the link it opens.
 */
public class BannerBean {
    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
