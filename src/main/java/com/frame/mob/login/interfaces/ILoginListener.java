/*
 * Callbacks for one login attempt: start, then completion with raw fields and parsed user info,
 * error, or cancel.
 */
package com.frame.mob.login.interfaces;

import com.frame.mob.login.PlatformUserInfo;

import java.util.HashMap;

public interface ILoginListener {

    void onStart();

    void onComplete(HashMap<String, Object> res, PlatformUserInfo userInfo);

    void onError(Throwable t);

    void onCancel();
}
