// Stands in for the Hyphenate IM SDK's EMChatManager: the signed-in user's conversations and text messages.
package com.hyphenate.chat;

import com.hyphenate.EMConversationListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final List<EMConversationListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    public void loadAllConversations() {
        // Conversations live in memory; there is nothing to load.
    }

    public Map<String, EMConversation> getAllConversations() {
        return EMServer.conversations(EMClient.getInstance().getCurrentUser());
    }

    public EMConversation getConversation(String conversationId) {
        return EMServer.conversation(EMClient.getInstance().getCurrentUser(), conversationId);
    }

    public boolean deleteConversation(String conversationId) {
        return EMServer.deleteConversation(EMClient.getInstance().getCurrentUser(), conversationId);
    }

    public EMMessage getMessage(String msgId) {
        return EMServer.message(msgId);
    }

    /** Sends a text to a user or, with group set, to a group; null when nobody is signed in. */
    public EMMessage sendTextMessage(String to, boolean group, String text) {
        String from = EMClient.getInstance().getCurrentUser();
        if (from == null) {
            return null;
        }
        EMMessage message = EMServer.send(from, to, group, text);
        notifyConversationUpdate();
        return message;
    }

    public void addConversationListener(EMConversationListener listener) {
        listeners.add(listener);
    }

    void notifyConversationUpdate() {
        for (EMConversationListener listener : listeners) {
            listener.onConversationUpdate();
        }
    }
}
