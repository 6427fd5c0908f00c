// Stands in for the Hyphenate IM vendor's REST admin API (user sign-up, group sync), called by the app's server.
package com.hyphenate.chat;

import java.util.List;

public final class EMAdmin {
    private EMAdmin() {
    }

    public static void registerUser(String username, String password) {
        EMServer.register(username, password);
    }

    public static void syncGroup(String groupId, String groupName, List<String> memberUsernames) {
        EMServer.syncGroup(groupId, groupName, memberUsernames);
    }
}
