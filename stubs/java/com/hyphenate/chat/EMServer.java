// Stands in for the Hyphenate IM server: one in-process store shared by every client, guarded by its class lock.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

final class EMServer {
    /**
     * The stub keeps everything in these static maps, for the life of the process only and with
     * nothing saved, so users, groups and messages carry over between tests that run in the same
     * process.
     */
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, Set<String>> contacts = new HashMap<>();
    private static final Map<String, EMGroup> groups = new LinkedHashMap<>();
    private static final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    private static final Map<String, EMMessage> messages = new HashMap<>();

    private EMServer() {
    }

    static synchronized void register(String username, String password) {
        passwords.put(username, password);
    }

    static synchronized boolean checkPassword(String username, String password) {
        return password != null && password.equals(passwords.get(username));
    }

    static synchronized void syncGroup(String groupId, String groupName, Collection<String> members) {
        EMGroup group = groups.get(groupId);
        if (group == null) {
            group = new EMGroup(groupId);
            groups.put(groupId, group);
        }
        group.groupName = groupName;
        group.members.clear();
        group.members.addAll(members);
        for (String member : members) {
            if (!passwords.containsKey(member)) {
                // Members synced before they register get a null password, which checkPassword
                // refuses, so they cannot sign in until register sets one.
                passwords.put(member, null);
            }
            Set<String> own = contactsOf(member);
            own.addAll(members);
            own.remove(member);
        }
    }

    private static Set<String> contactsOf(String username) {
        Set<String> own = contacts.get(username);
        if (own == null) {
            own = new LinkedHashSet<>();
            contacts.put(username, own);
        }
        return own;
    }

    static synchronized List<String> contacts(String username) {
        Set<String> own = contacts.get(username);
        return own == null ? new ArrayList<String>() : new ArrayList<>(own);
    }

    static synchronized List<EMGroup> groups(String username) {
        List<EMGroup> joined = new ArrayList<>();
        for (EMGroup group : groups.values()) {
            if (group.members.contains(username)) {
                joined.add(group);
            }
        }
        return joined;
    }

    static synchronized EMGroup group(String groupId) {
        return groups.get(groupId);
    }

    static synchronized Map<String, EMConversation> conversations(String owner) {
        Map<String, EMConversation> own = conversations.get(owner);
        return own == null ? new LinkedHashMap<String, EMConversation>() : new LinkedHashMap<>(own);
    }

    static synchronized EMConversation conversation(String owner, String conversationId) {
        Map<String, EMConversation> own = conversations.get(owner);
        return own == null ? null : own.get(conversationId);
    }

    static synchronized boolean deleteConversation(String owner, String conversationId) {
        Map<String, EMConversation> own = conversations.get(owner);
        return own != null && own.remove(conversationId) != null;
    }

    static synchronized EMMessage message(String msgId) {
        return messages.get(msgId);
    }

    static synchronized EMMessage send(String from, String to, boolean group, String text) {
        // The message reaches every conversation before send returns, unlike the real service,
        // where delivery is asynchronous.
        EMMessage message = new EMMessage(UUID.randomUUID().toString(), from, to, text, System.currentTimeMillis());
        messages.put(message.getMsgId(), message);
        deliver(from, to, group, message, false);
        if (group) {
            EMGroup target = groups.get(to);
            if (target != null) {
                for (String member : target.members) {
                    if (!member.equals(from)) {
                        deliver(member, to, true, message, true);
                    }
                }
            }
        } else if (!Objects.equals(from, to)) {
            deliver(to, from, false, message, true);
        }
        return message;
    }

    private static void deliver(String owner, String conversationId, boolean group, EMMessage message, boolean unread) {
        Map<String, EMConversation> own = conversations.get(owner);
        if (own == null) {
            own = new LinkedHashMap<>();
            conversations.put(owner, own);
        }
        EMConversation conversation = own.get(conversationId);
        if (conversation == null) {
            conversation = new EMConversation(conversationId, group);
            own.put(conversationId, conversation);
        }
        conversation.messages.add(message);
        if (unread) {
            conversation.unread++;
        }
    }
}
