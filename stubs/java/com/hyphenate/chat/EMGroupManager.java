// Stands in for the Hyphenate IM SDK's EMGroupManager: the groups the signed-in user belongs to.
package com.hyphenate.chat;

import java.util.List;

public class EMGroupManager {
    EMGroupManager() {
    }

    public void loadAllGroups() {
        // Groups live in memory; there is nothing to load.
    }

    public List<EMGroup> getAllGroups() {
        return EMServer.groups(EMClient.getInstance().getCurrentUser());
    }

    public EMGroup getGroup(String groupId) {
        return EMServer.group(groupId);
    }
}
