// Stands in for the Hyphenate IM SDK's EMContactManager: the signed-in user's contacts.
package com.hyphenate.chat;

import java.util.List;

public class EMContactManager {
    EMContactManager() {
    }

    public List<String> getAllContactsFromServer() {
        return EMServer.contacts(EMClient.getInstance().getCurrentUser());
    }
}
