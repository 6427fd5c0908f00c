/*
 * Runs a ShareSDK login for the platform that a subclass names. toLogin stores the listener,
 * clears any cached authorization, registers this object as the action listener and requests the
 * user profile. ShareSDK then reports back through onComplete, onError or onCancel. onComplete
 * adds the uid and builds user info via createPlatformUser before passing both to the listener.
 */
package com.frame.mob.login.platform;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.frame.mob.login.PlatformUserInfo;
import com.frame.mob.login.SimpleLoginListener;
import com.frame.mob.login.interfaces.IMobLogin;

import java.util.HashMap;

public abstract class AbsLoginMob implements IMobLogin {


    /**
     * Set by toLogin and read by the callbacks; it stays null until toLogin runs with a non-null
     * listener.
     */
    protected SimpleLoginListener mILoginListener;

    /**
     * These strings are compared with the simple class name of the Throwable passed to onError, to
     * tell client-missing or unsupported cases apart from other failures.
     */
    public static final String WechatClientNotExistException = "WechatClientNotExistException";
    public static final String WechatTimelineNotSupportedException = "WechatTimelineNotSupportedException";
    public static final String WechatFavoriteNotSupportedException = "WechatFavoriteNotSupportedException";
    public static final String QQClientNotExistException = "QQClientNotExistException";


    @Override
    public void toLogin(SimpleLoginListener loginListener) {
        if (loginListener == null) return;
        mILoginListener = loginListener;
        mILoginListener.onStart();
        Platform plat = ShareSDK.getPlatform(platformName());
        // A still-valid cached account is removed so that each call goes through a fresh
        // authorization instead of reusing the old one.
        if (plat.isAuthValid()) {
            // 清除已缓存的授权
            plat.removeAccount(true);
        }
        plat.SSOSetting(false);
        plat.setPlatformActionListener(this);
        plat.showUser(null);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Log.e("dyy", "绑定成功");
        // Only a user-info action counts as success. Any other action code, or a null result from
        // createPlatformUser, goes to onError, which only logs here unless a subclass overrides
        // it.
        if (i == Platform.ACTION_USER_INFOR) {
            hashMap.put("uid", platform.getDb().getUserId());
            PlatformUserInfo userInfo = createPlatformUser(hashMap);
            if (userInfo == null) {
                onError(platform, i, new Throwable("userinfo is null!"));
            } else {
                // 登陆成功，回传用户信息
                if (mILoginListener != null) mILoginListener.onComplete(hashMap, userInfo);
            }
        } else {
            onError(platform, i, new Throwable("userinfo is null!"));
        }
    }


    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Log.e("dyy", throwable.getMessage());
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Log.e("dyy", "取消绑定");
        if (mILoginListener != null) mILoginListener.onCancel();
    }


}
