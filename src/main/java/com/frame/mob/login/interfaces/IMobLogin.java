/*
 * A platform login that is also its own ShareSDK action listener, with the ShareSDK platform
 * chosen by platformName.
 */
package com.frame.mob.login.interfaces;

import cn.sharesdk.framework.PlatformActionListener;

import com.frame.mob.login.PlatformUserInfo;
import com.frame.mob.login.SimpleLoginListener;

import java.util.HashMap;

public interface IMobLogin extends PlatformActionListener {

    void toLogin(SimpleLoginListener loginListener);

    PlatformUserInfo createPlatformUser(HashMap<String, Object> hashMap);

    String platformName();

}
