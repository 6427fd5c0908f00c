/*
 * Chat provider contract: auto login from an activity, logout, and opening a chat for a client id.
 */
package com.frame.common.service;

import com.dorvilin.base.frame.easyrouter.IEasyProvider;
import com.frame.common.ui.activity.ActivityCommon;

public interface IChatService extends IEasyProvider {
    void autoLogin(ActivityCommon activity);

    void loginOut();
    void toChat(String clientId);
}
