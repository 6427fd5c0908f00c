/*
 * Holds the process-wide share configuration and the WeChat helpers that the platform builders
 * consult. setShareConfig stores one static IShareConfig, and the ShareInfo getters and each
 * toShare read it for defaults, so it should be set before a share is built.
 */
package com.frame.mob.share;

import cn.sharesdk.wechat.friends.Wechat;

import com.dorvilin.BaseApp;
import com.dorvilin.base.utils.AndroidInfoUtils;
import com.dorvilin.base.utils.StringUtils;
import com.frame.mob.share.interfaces.IShareConfig;
import com.mob.MobSDK;
import com.mob.OperationCallback;

/**
 * 分享实现
 */
public class MobShare {

    /**
     * Message of the Throwable given to onError when the client is missing and no config is set.
     */
    public static final String EXCEPTION_WECHAT_CLIENT_NOT_EXIST = "WechatClientNotExistException";

    public interface ShareType {

        int Text = 1;
        int Image = 2;
        int WebPage = 3;
        int WxMiniPrograme = 4;
    }

    /**
     * Stays null until setShareConfig is called; while it is null, title and text fall back to
     * empty strings and no default image is added.
     */
    private static IShareConfig mConfig = null;

    public static void setShareConfig(IShareConfig config) {
        mConfig = config;
    }

    public static IShareConfig getConfig() {
        return mConfig;
    }

    /**
     * 判断是否是微信还是朋友圈
     */
    public static boolean isWeChat(String platform) {
        return StringUtils.isEquals(Wechat.NAME, platform);
    }

    /**
     * 是否支持微信分享
     */
    public static boolean isSupportWechat() {
        return AndroidInfoUtils.checkPackage("com.tencent.mm");
    }

    /**
     * MobSDK组件合规化适配接入及数据上报，失败时延迟重试。
     */
    public static void submitPrivacyGrantResult() {
        // Each failure schedules another call 2000 ms later on BaseApp.handler(), with no retry
        // limit; success does nothing.
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {

            }

            @Override
            public void onFailure(Throwable t) {
                BaseApp.handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        submitPrivacyGrantResult();
                    }
                }, 2000);
            }
        });
    }
}
