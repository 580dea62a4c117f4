/*
 * Static accessors that keep app-wide values across launches. Each string value is read and
 * written under a fixed key in the default SPUtils store, and the user object goes through Hawk
 * under the key "user". A value put under a key is read back by the matching getter, including in
 * a later session.
 */
package org.mj.zippo;

import com.blankj.utilcode.util.SPUtils;
import com.orhanobut.hawk.Hawk;

public class Environment {
    /**
     * 邀请码
     * @return
     */
    public static String getYQM(){
        // Reads through SPUtils' one-argument getString, so an unset key yields that library's
        // default rather than null.
        return SPUtils.getInstance().getString("yqm");
    }
    public static void putYQM(String yqm){
        SPUtils.getInstance().put("yqm",yqm);
    }
    /**
     * UserID
     * @return
     */
    public static String getUserID(){
        return SPUtils.getInstance().getString("userid");
    }
    public static void putUserID(String userID){
        SPUtils.getInstance().put("userid",userID);
    }

    /**
     * QQ
     * @return
     */
    public static String getQQ(){
        return SPUtils.getInstance().getString("qq");
    }
    public static void putQQ(String qq){
        SPUtils.getInstance().put("qq",qq);
    }
    /**
     * Phone
     * @return
     */
    public static String getPhone(){
        return SPUtils.getInstance().getString("phone");
    }
    public static void putPhone(String phone){
        SPUtils.getInstance().put("phone",phone);
    }
    /**
     * User对象
     * @return
     */
    public  static <T> void putUser(T user){
        Hawk.put("user",user);
    }
    /**
     * The result type is inferred at the call site with no check, so reading the stored object as
     * another type fails with a ClassCastException where it is used. Hawk returns null if nothing
     * was put.
     */
    public static <T> T getUser(){
        return Hawk.get("user");
    }

    public static String  getTVC(){
        return SPUtils.getInstance().getString("tvc");
    }
    public static void putTVC(String tvc){
        SPUtils.getInstance().put("tvc",tvc);
    }
    public static String  getZf(){
        return SPUtils.getInstance().getString("zf");
    }
    public static void putZf(String zf){
        SPUtils.getInstance().put("zf",zf);
    }
    public static String  getFB(){
        return SPUtils.getInstance().getString("fb");
    }
    public static void putFB(String  fb){
        SPUtils.getInstance().put("fb",fb);
    }
    public static String  getWX(){
        // The key is "wxp", not the method's name, so any code that reads this value directly from
        // the store must use that key.
        return SPUtils.getInstance().getString("wxp");
    }
    public static void putWX(String  wx){
        SPUtils.getInstance().put("wxp",wx);
    }
}
