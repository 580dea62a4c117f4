// Stand-in for the JMessage IM SDK (cn.jpush.im): the result callback of an IM call; code 0 means success.
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
