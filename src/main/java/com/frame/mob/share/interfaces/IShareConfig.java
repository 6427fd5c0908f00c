/*
 * App-wide fallbacks keyed by platform name. They are used when a share leaves title, text or
 * picture empty, plus the hook called instead of the listener when WeChat is missing.
 */
package com.frame.mob.share.interfaces;

public interface IShareConfig {

    /**
     * 当用户不传图片时，我们取得默认图片信息
     */
    String defaultSharePicUrl(String platform);

    /**
     * 当用户不传图片时，我们取得默认图片信息
     */
    int defaultSharePicRes(String platform);

    /**
     * 默认分享标题
     */
    String defaultShareTitle(String platform);

    /**
     * 默认分享描述
     */
    String defaultShareText(String platform);

    /**
     * 没有安装微信的时候
     */
    void notInstallWeChat();
}
