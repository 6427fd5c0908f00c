/*
 * Starts the IM application module when the host application is created and installs an EaseUI
 * callback through which the chat UI reaches the rest of the app. The callback opens this module's
 * chat, forward and @-picker activities, answers role lookups from the home user service and opens
 * the schedule screen to add a task. The static IMApplication's onCreate runs before the callback
 * is set.
 */
package com.frame.message;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dorvilin.app.lifecycle.api.BaseAppLike;
import com.dorvilin.router.XRouterHome;
import com.dorvilin.router.XRouterSchedule;
import com.frame.common.bean.FamilyMember;
import com.frame.common.bean.TimeNode;
import com.frame.common.http.PlankApi;
import com.frame.message.ui.ActivityChat;
import com.frame.message.ui.ActivityForwardChat;
import com.frame.message.ui.ActivityPickAtUser;
import com.hyphenate.easeim.IMApplication;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.ui.interfaces.IMChatCallback;

public class ChatApp extends BaseAppLike {
    private static final IMApplication IM_APPLICATION = new IMApplication();

    @Override
    public void onCreate(Application application) {
        IM_APPLICATION.onCreate(application);
        EaseUI.getInstance().setIMChatCallback(new IMChatCallback() {
            @Override
            public void jumpChat(Activity activity ,String chatId, int chatType) {
                // Only chat types 1 and 2 open a chat. Type 1 passes the ID through
                // PlankApi.getChatId first, type 2 uses it unchanged, and any other type does
                // nothing.
                if (chatType == 1) {
                    ActivityChat.Companion.start(activity, PlankApi.getChatId(chatId), chatType);
                } else if (chatType == 2) {
                    ActivityChat.Companion.start(activity, chatId, chatType);
                }
            }

            @Override
            public void forwradMsg(Activity activity, String msg) {
                ActivityForwardChat.Companion.start(activity, msg);
            }

            @Override
            public String queryRoleNameByClientId(String clientId) {
                // The incoming ID goes through PlankApi.getClientId before the lookup. When no
                // family member matches, the fixed label "默认" is returned instead of null.
                FamilyMember member = XRouterHome.getUserService().queryFamilyUserByClientId(PlankApi.getClientId(clientId));
                if (member != null) {
                    return member.getRole();
                }
                return "默认";
            }

            @Override
            public String queryRoleImgByClientId(String clientId) {
                FamilyMember member = XRouterHome.getUserService().queryFamilyUserByClientId(PlankApi.getClientId(clientId));
                if (member != null) {
                    return member.getRoleimg();
                }
                return "";
            }

            @Override
            public void addTask(String content) {
                // Today's date, formatted yyyy-MM-dd, is passed as current along with the message
                // text as content.
                XRouterSchedule.addTask()
                        .withString("current", TimeNode.now().format("yyyy-MM-dd"))
                        .withString("content", content).navigation();
            }

            @Override
            public void pickAt(Fragment fragment) {
                // The picked result comes back to this fragment's onActivityResult with request
                // code 0x0f.
                fragment.startActivityForResult(new Intent(fragment.getActivity(), ActivityPickAtUser.class), 0x0f);
            }
        });
    }
}
