// Stands in for the Hyphenate demo app's model: the IM user's saved credentials and the auto-login flag.
package com.hyphenate.easeim.common.model;

public class IMModel {
    private volatile String currentUserName;
    private volatile String currentUserPwd;
    private volatile boolean autoLogin;

    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }

    public void setCurrentUserPwd(String currentUserPwd) {
        this.currentUserPwd = currentUserPwd;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
