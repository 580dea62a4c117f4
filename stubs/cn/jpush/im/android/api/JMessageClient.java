// Stand-in for the JMessage IM SDK (cn.jpush.im): no IM service here; login always succeeds locally and answers on the main thread.
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<Object> RECEIVERS = new CopyOnWriteArraySet<>();
    private static volatile UserInfo myInfo;

    public static void login(String userName, String password, BasicCallback callback) {
        myInfo = new UserInfo(userName);
        answer(callback, 0, "Success");
    }

    public static void logout() {
        myInfo = null;
    }

    /** The logged-in user's profile, null when logged out. */
    public static UserInfo getMyInfo() {
        return myInfo;
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        UserInfo me = myInfo;
        if (me == null) {
            answer(callback, 871300, "not logged in");
            return;
        }
        if (field == UserInfo.Field.nickname) me.setNickname(info.getNickname());
        answer(callback, 0, "Success");
    }

    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        UserInfo me = myInfo;
        if (me == null || avatar == null || !avatar.isFile()) {
            answer(callback, me == null ? 871300 : 871302, me == null ? "not logged in" : "no avatar file");
            return;
        }
        me.setAvatarFile(avatar);
        answer(callback, 0, "Success");
    }

    /** Local conversations, newest first; empty until Conversation.createSingleConversation adds one. */
    public static List<Conversation> getConversationList() {
        return Conversation.list();
    }

    /** No IM events arrive here, so a receiver is only remembered until it unregisters. */
    public static void registerEventReceiver(Object receiver) {
        RECEIVERS.add(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        RECEIVERS.remove(receiver);
    }

    private static void answer(BasicCallback callback, int code, String message) {
        if (callback != null) MAIN.post(() -> callback.gotResult(code, message));
    }
}
