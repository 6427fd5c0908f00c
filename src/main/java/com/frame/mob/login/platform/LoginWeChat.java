/*
 * WeChat login built on AbsLoginMob. It selects the WeChat platform, maps the returned profile
 * fields into PlatformUserInfo, and forwards errors to the listener, showing the
 * unsupported-client toast first for WeChat client errors.
 */
package com.frame.mob.login.platform;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import com.frame.mob.login.PlatformUserInfo;

import java.util.HashMap;

public class LoginWeChat extends AbsLoginMob {


    @Override
    public String platformName() {
        return Wechat.NAME;
    }

    @Override
    public PlatformUserInfo createPlatformUser(HashMap<String, Object> hashMap) {
        PlatformUserInfo platformUserInfo = new PlatformUserInfo();
        platformUserInfo.setPlatformName(Wechat.NAME);
        // String.valueOf turns a missing key into the text "null" rather than a null field, so
        // every setter receives a string. The union ID is used as both token and unionid.
        platformUserInfo.setHeadImgUrl(String.valueOf(hashMap.get("headimgurl")));
        platformUserInfo.setNickName(String.valueOf(hashMap.get("nickname")));
        platformUserInfo.setToken(String.valueOf(hashMap.get("unionid")));
        platformUserInfo.setUnionid(String.valueOf(hashMap.get("unionid")));
        platformUserInfo.setOpenId(String.valueOf(hashMap.get("openid")));
        return platformUserInfo;
    }


    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        if (mILoginListener != null) {
            // Errors are matched by simple class name. A WechatClientNotExistException, for
            // example, calls notSupportWeChat and then onError, while any other error calls only
            // onError.
            String name = throwable.getClass().getSimpleName();
            if (WechatClientNotExistException.equals(name) ||
                    WechatTimelineNotSupportedException.equals(name) ||
                    WechatFavoriteNotSupportedException.equals(name)) {
                mILoginListener.notSupportWeChat();
            }
            mILoginListener.onError(throwable);
        }
    }

}
