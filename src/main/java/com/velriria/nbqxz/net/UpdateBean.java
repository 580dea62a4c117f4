/*
 * Plain holder with two public string fields and no logic.
 */
package com.velriria.nbqxz.net;

/**
 * Latest Android version on the server and where to download it.
 */
public class UpdateBean {
    public String sys_anzuoupgrade;
    public String sys_anurl;
}
