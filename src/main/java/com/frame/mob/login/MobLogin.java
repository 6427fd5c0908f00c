/*
 * Starts a WeChat login with a new LoginWeChat per call; a null listener skips it.
 */
package com.frame.mob.login;

import com.frame.mob.login.platform.LoginWeChat;

public class MobLogin {

    public static void wechat(SimpleLoginListener listener) {
        if (listener == null) return;
        new LoginWeChat().toLogin(listener);
    }
}
