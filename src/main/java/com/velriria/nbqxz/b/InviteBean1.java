/*
 * Has no setters, so parsing fills the fields by name; renaming one breaks that key.
 */
package com.velriria.nbqxz.b;

/**
 * The user's invite poster (url) and invite link (user_url).
 */
public class InviteBean1 {
    private String url;
    private String user_url;

    public String getUrl() {
        return url;
    }

    public String getUser_url() {
        return user_url;
    }
}
