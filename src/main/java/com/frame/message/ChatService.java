/*
 * Implements the chat service that other modules reach through the ARouter path
 * /chat/IChatService. autoLogin prepares the local database and IM model for the current user,
 * starts IMHelper and then logs in. On success it loads conversations and groups into memory; on
 * failure it closes the database. toChat opens a chat only when there is a live current activity.
 */
package com.frame.message;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorvilin.base.frame.ActivityStack;
import com.dorvilin.router.XRouterHome;
import com.frame.common.bean.FamilyMember;
import com.frame.common.http.PlankApi;
import com.frame.common.service.IChatService;
import com.frame.common.ui.activity.ActivityCommon;
import com.frame.message.ui.ActivityChat;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.easeim.IMApplication;
import com.hyphenate.easeim.IMHelper;
import com.hyphenate.easeim.common.db.IMDbHelper;
import com.hyphenate.easeim.common.interfaceOrImplement.DemoEmCallBack;

@Route(path = "/chat/IChatService")
public class ChatService implements IChatService {
    /**
     * init and prepare do nothing; all setup happens in autoLogin.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void prepare() {

    }

    @Override
    public void autoLogin(ActivityCommon activity) {
        String userName = XRouterHome.getUserService().getChatClientId();
        // The password is derived from the chat client ID through PlankApi.getClientId rather than
        // read from input.
        String userPwd = PlankApi.getClientId(userName);
        IMHelper.getInstance().setAutoLogin(true);
        // The per-user database is opened and the user name and password are stored in the model
        // before IMHelper is initialised and before login starts.
        IMDbHelper.getInstance(activity.getApplicationContext()).initDb(userName);
        IMHelper.getInstance().getModel().setCurrentUserName(userName);
        IMHelper.getInstance().getModel().setCurrentUserPwd(userPwd);
        IMHelper.getInstance().init(activity.getApplication());
        // 调用sdk登录方法登录聊天服务器
        EMClient.getInstance().login(userName, userPwd, new DemoEmCallBack() {
            @Override
            public void onSuccess() {
                // 加载所有会话到内存
                loadAllConversationsAndGroups(userName);
            }
            @Override
            public void onError(int code, String error) {
                // A failed login closes the database that was opened above for this user.
                IMDbHelper.getInstance(activity.getApplication()).closeDb();
            }
        });
    }

    @Override
    public void toChat(String uid) {
        FamilyMember member = XRouterHome.getUserService().queryFamilyUser(uid);
        if (member != null) {
            Activity activity = ActivityStack.create().getCurrentActivity();
            if (activity != null && !activity.isFinishing()) {
                // The member's client ID is converted with PlankApi.getChatId, and the chat always
                // opens with type 1.
                String id = PlankApi.getChatId(member.getClientId());
                ActivityChat.Companion.start(activity, id, 1);
            }
        }
    }

    @Override
    public void loginOut() {
        IMHelper.getInstance().logout(true, null);
    }

    private void loadAllConversationsAndGroups(String userName) {
        // initDb runs again here with the application from IMApplication, before the conversations
        // and groups are loaded.
        IMDbHelper.getInstance(IMApplication.getApp()).initDb(userName);
        getChatManager().loadAllConversations();
        getGroupManager().loadAllGroups();
    }

    public EMChatManager getChatManager(){
        return IMHelper.getInstance().getEMClient().chatManager();
    }

    public EMGroupManager getGroupManager() {
        return IMHelper.getInstance().getEMClient().groupManager();
    }
}
