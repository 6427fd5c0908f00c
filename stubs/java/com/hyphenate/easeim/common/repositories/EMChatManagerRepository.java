// Stands in for the Hyphenate demo app's conversation repository.
package com.hyphenate.easeim.common.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeim.common.net.Resource;

import java.util.ArrayList;
import java.util.List;

public class EMChatManagerRepository {
    /** The signed-in user's conversations, latest message first. */
    public LiveData<Resource<List<Object>>> loadConversationList() {
        // Each method builds its answer at once, so the returned LiveData already holds the final
        // Resource with no loading state, while the demo's repositories load on a background
        // thread.
        if (EMClient.getInstance().getCurrentUser() == null) {
            return new MutableLiveData<>(Repositories.<List<Object>>notLoggedIn());
        }
        List<EMConversation> conversations = new ArrayList<>(chatManager().getAllConversations().values());
        conversations.sort((a, b) -> Long.compare(lastTime(b), lastTime(a)));
        return new MutableLiveData<>(Resource.success(new ArrayList<Object>(conversations)));
    }

    public LiveData<Resource<Boolean>> deleteConversationById(String conversationId) {
        if (EMClient.getInstance().getCurrentUser() == null) {
            return new MutableLiveData<>(Repositories.<Boolean>notLoggedIn());
        }
        return new MutableLiveData<>(Resource.success(chatManager().deleteConversation(conversationId)));
    }

    public LiveData<Resource<Boolean>> makeConversationRead(String conversationId) {
        if (EMClient.getInstance().getCurrentUser() == null) {
            return new MutableLiveData<>(Repositories.<Boolean>notLoggedIn());
        }
        EMConversation conversation = chatManager().getConversation(conversationId);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        return new MutableLiveData<>(Resource.success(true));
    }

    private static EMChatManager chatManager() {
        return EMClient.getInstance().chatManager();
    }

    private static long lastTime(EMConversation conversation) {
        EMMessage last = conversation.getLastMessage();
        return last == null ? 0 : last.getMsgTime();
    }
}
