// Stands in for the Hyphenate demo app's PushAndMessageHelper: forwarding a message.
package com.hyphenate.easeim.common.manager;

import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

public class PushAndMessageHelper {
    /** Sends the text of message msgId again, from the signed-in user to toUser. */
    public static void sendForwardMessage(String toUser, String msgId) {
        EMChatManager chatManager = EMClient.getInstance().chatManager();
        EMMessage message = chatManager.getMessage(msgId);
        if (message != null) {
            chatManager.sendTextMessage(toUser, false, message.getText());
        }
    }
}
