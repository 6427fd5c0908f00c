// Stands in for the Hyphenate IM SDK's EMConversation: one user's chat with a user or a group.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String conversationId;
    private final boolean group;
    final List<EMMessage> messages = new ArrayList<>();
    int unread;

    EMConversation(String conversationId, boolean group) {
        this.conversationId = conversationId;
        this.group = group;
    }

    public String conversationId() {
        return conversationId;
    }

    public boolean isGroup() {
        return group;
    }

    public int getUnreadMsgCount() {
        synchronized (EMServer.class) {
            return unread;
        }
    }

    public EMMessage getLastMessage() {
        synchronized (EMServer.class) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    /**
     * Returns a copy of every message stored for this conversation, while the SDK's version
     * returns only the messages already loaded into memory.
     */
    public List<EMMessage> getAllMessages() {
        synchronized (EMServer.class) {
            return new ArrayList<>(messages);
        }
    }

    public void markAllMessagesAsRead() {
        synchronized (EMServer.class) {
            if (unread == 0) {
                return;
            }
            unread = 0;
        }
        EMClient.getInstance().chatManager().notifyConversationUpdate();
    }
}
