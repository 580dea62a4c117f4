// Stand-in for the JMessage IM SDK (cn.jpush.im): the IM account's own profile.
package cn.jpush.im.android.api.model;

import java.io.File;

public class UserInfo {
    /**
     * Only nickname here, while JMessage's Field also lists gender, birthday, signature and more.
     */
    public enum Field {nickname}

    private final String userName;
    private String nickname;
    private File avatarFile;

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public File getAvatarFile() {
        return avatarFile;
    }

    public void setAvatarFile(File avatarFile) {
        this.avatarFile = avatarFile;
    }
}
