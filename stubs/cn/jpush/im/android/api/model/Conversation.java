// Stand-in for the JMessage IM SDK (cn.jpush.im): a one-to-one conversation in the local conversation list.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private static final List<Conversation> ALL = new ArrayList<>();

    private final String targetId;

    private Conversation(String targetId) {
        this.targetId = targetId;
    }

    /** The conversation with this user, added to the conversation list the first time. */
    public static synchronized Conversation createSingleConversation(String targetId) {
        for (Conversation c : ALL) {
            if (c.targetId.equals(targetId)) return c;
        }
        Conversation c = new Conversation(targetId);
        ALL.add(0, c);
        return c;
    }

    /** A copy of the conversation list (JMessageClient.getConversationList answers with it). */
    public static synchronized List<Conversation> list() {
        return new ArrayList<>(ALL);
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return targetId;
    }
}
