// Stands in for the Hyphenate IM SDK's com.hyphenate.chat.EMClient: the process's IM client and its signed-in user.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMContactManager contactManager = new EMContactManager();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Checks the password against the in-process store and calls back at once on the caller's
     * thread, while the SDK's login goes over the network and answers on a background thread.
     */
    public void login(String username, String password, EMCallBack callBack) {
        if (!EMServer.checkPassword(username, password)) {
            callBack.onError(202, "invalid username or password");
            return;
        }
        currentUser = username;
        callBack.onSuccess();
    }

    public void logout() {
        currentUser = null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }
}
