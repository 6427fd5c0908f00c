/*
 * Sends a share to the WeChat chat platform through ShareSDK. The setters fill one ShareInfo fixed
 * to Wechat.NAME. toShare checks that the client is installed, then turns the ShareInfo and the
 * MobShare config defaults into Platform.ShareParams and calls share. Results arrive later on
 * mActionListener, which forwards them to the IShareListener with the ShareInfo attached.
 */
package com.frame.mob.share.platform;

import android.graphics.BitmapFactory;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.dorvilin.BaseApp;
import com.dorvilin.base.utils.StringUtils;
import com.frame.mob.share.MobShare;
import com.frame.mob.share.ShareInfo;
import com.frame.mob.share.interfaces.IMobShare;
import com.frame.mob.share.interfaces.IShareListener;

import java.util.HashMap;

public class ShareWeChat implements IMobShare {

    private ShareInfo mInfo;
    private IShareListener mShareListener;

    /**
     * Turns SDK results into listener calls, and each branch ends with onComplete. A null
     * Throwable from the SDK becomes a generic one, so onError never receives null. mShareListener
     * is read when the result arrives; if it is null, the result is dropped.
     */
    private PlatformActionListener mActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (mShareListener != null) {
                mShareListener.onSuccess(mInfo);
                mShareListener.onComplete(mInfo);
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            if (mShareListener != null) {
                mShareListener.onError(mInfo, throwable == null ? new Throwable("share error!!!") : throwable);
                mShareListener.onComplete(mInfo);
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (mShareListener != null) {
                mShareListener.onCancel(mInfo);
                mShareListener.onComplete(mInfo);
            }
        }
    };

    public ShareWeChat() {
        mInfo = ShareInfo.create(Wechat.NAME);
    }

    public ShareWeChat setText(String text) {
        mInfo.setShareText(text);
        return this;
    }

    public ShareWeChat setUrl(String url) {
        mInfo.setShareUrl(url);
        return this;
    }

    public ShareWeChat setTitle(String title) {
        mInfo.setShareTitle(title);
        return this;
    }

    public ShareWeChat setImageUrl(String imageUrl) {
        mInfo.setSharePic(imageUrl);
        return this;
    }

    /**
     * toShare uses only a value above 0; 0 or a negative value falls through to the config
     * defaults.
     */
    public ShareWeChat setImageData(int res) {
        mInfo.setSharePicRes(res);
        return this;
    }

    public ShareWeChat setShareListener(IShareListener shareListener) {
        mShareListener = shareListener;
        return this;
    }

    public ShareWeChat setShareType(int shareType) {
        mInfo.setShareType(shareType);
        return this;
    }

    @Override
    public void toShare() {
        // 判断微信是否安装
        if (!MobShare.isSupportWechat()) {
            // With a config set, only notInstallWeChat runs and the listener gets nothing. Without
            // a config, the listener gets onError with EXCEPTION_WECHAT_CLIENT_NOT_EXIST, then
            // onComplete. onStart is skipped in both cases.
            if (MobShare.getConfig() != null) {
                MobShare.getConfig().notInstallWeChat();
            } else {
                if (mShareListener != null) {
                    mShareListener.onError(mInfo, new Throwable(MobShare.EXCEPTION_WECHAT_CLIENT_NOT_EXIST));
                    mShareListener.onComplete(mInfo);
                }
            }
            return;
        }

        if (mShareListener != null) {
            mShareListener.onStart();
        }

        Platform wechat = ShareSDK.getPlatform(mInfo.getPlatform());

        Platform.ShareParams sp = new Platform.ShareParams();
        // Title and text go through ShareInfo's fallbacks, so they may come from the config or be
        // empty; the URL is passed as stored and is null if never set.
        sp.setText(mInfo.getShareText());
        sp.setTitle(mInfo.getShareTitle());
        sp.setUrl(mInfo.getShareUrl());

        // 取得分享的图片内容，首先取用户指定的图片，其次判断默认图片Url，最后取默认图片Res
        if (StringUtils.isNotEmpty(mInfo.getSharePic())) {
            // Full order: explicit URL, then explicit resource above 0, then config URL, then
            // config resource above 0, otherwise no image. Example: setImageData(0) with a
            // non-empty config URL skips the resource and uses that URL.
            sp.setImageUrl(mInfo.getSharePic());
        } else if (mInfo.getSharePicRes() > 0) {
            sp.setImageData(BitmapFactory.decodeResource(BaseApp.getApp().getResources(), mInfo.getSharePicRes()));
        } else {
            if (MobShare.getConfig() != null && StringUtils.isNotEmpty(
                    MobShare.getConfig().defaultSharePicUrl(mInfo.getPlatform()))) {
                sp.setImageUrl(MobShare.getConfig().defaultSharePicUrl(mInfo.getPlatform()));
            } else if (MobShare.getConfig() != null && MobShare.getConfig().defaultSharePicRes(mInfo.getPlatform()) > 0) {
                sp.setImageData(BitmapFactory.decodeResource(BaseApp.getApp().getResources(),
                        MobShare.getConfig().defaultSharePicRes(mInfo.getPlatform())));
            }
        }

        // The stored type is already the SDK value, for example 4 for the default web page.
        sp.setShareType(mInfo.getShareType());

        // The listener is attached before share so that the result reaches it.
        wechat.setPlatformActionListener(mActionListener);
        wechat.share(sp);
    }
}
