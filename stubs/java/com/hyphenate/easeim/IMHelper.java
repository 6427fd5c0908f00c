// Stands in for the Hyphenate demo app's helper: IM start-up, the current user's model, logout.
package com.hyphenate.easeim;

import android.app.Application;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeim.common.model.IMModel;
import com.hyphenate.easeui.model.EaseEvent;

public class IMHelper {
    private static final IMHelper INSTANCE = new IMHelper();
    private final IMModel model = new IMModel();
    private boolean listening;

    public static IMHelper getInstance() {
        return INSTANCE;
    }

    public IMModel getModel() {
        return model;
    }

    public void setAutoLogin(boolean autoLogin) {
        model.setAutoLogin(autoLogin);
    }

    /** Broadcasts every change of the signed-in user's conversations as "message_change". */
    public synchronized void init(Application application) {
        if (listening) {
            return;
        }
        listening = true;
        getEMClient().chatManager().addConversationListener(() ->
                LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE)));
    }

    public EMClient getEMClient() {
        return EMClient.getInstance();
    }

    /**
     * Ignores unbindToken and reports success at once on the caller's thread, with no server call,
     * while the demo passes it on to the SDK's asynchronous logout.
     */
    public void logout(boolean unbindToken, EMCallBack callBack) {
        getEMClient().logout();
        model.setCurrentUserName(null);
        model.setCurrentUserPwd(null);
        if (callBack != null) {
            callBack.onSuccess();
        }
    }
}
