// Stands in for the (forked) Hyphenate UI kit's hooks into the host app's screens and member data.
package com.hyphenate.easeui.ui.interfaces;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public interface IMChatCallback {
    void jumpChat(Activity activity, String chatId, int chatType);

    void forwradMsg(Activity activity, String msgId);

    String queryRoleNameByClientId(String clientId);

    String queryRoleImgByClientId(String clientId);

    void addTask(String content);

    void pickAt(Fragment fragment);
}
