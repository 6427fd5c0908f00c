/*
 * Chainable description of one share for a fixed platform. The title and text getters fill empty
 * values from the static MobShare config, while the URL and picture are returned as stored and
 * toShare resolves the picture defaults. The share type is stored already converted to the SDK
 * value, so getShareType returns that value, not the MobShare.ShareType constant.
 */
package com.frame.mob.share;

import com.dorvilin.base.utils.StringUtils;

public class ShareInfo {

    private String platform;
    private int shareType;
    private String shareTitle;
    private String shareText;
    private String shareUrl;
    private String sharePic;
    /**
     * -1 means no resource; toShare uses this value only when it is above 0.
     */
    private int sharePicRes = -1;

    private ShareInfo(String platform) {
        this.platform = platform;
        // 默认分享网页
        setShareType(MobShare.ShareType.WebPage);
    }

    public static ShareInfo create(String platform) {
        return new ShareInfo(platform);
    }

    public ShareInfo setSharePicRes(int sharePicRes) {
        this.sharePicRes = sharePicRes;
        return this;
    }

    public int getSharePicRes() {
        return sharePicRes;
    }

    public String getShareTitle() {
        // Resolution order: a non-empty stored title, then the config default for this platform,
        // then "" when no config is set.
        if (StringUtils.isNotEmpty(shareTitle)) {
            return shareTitle;
        } else {
            if (MobShare.getConfig() != null) {
                return MobShare.getConfig().defaultShareTitle(platform);
            } else {
                return "";
            }
        }
    }

    public ShareInfo setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        return this;
    }

    public String getShareText() {
        // Same fallback as the title: stored text, then the config default, then "".
        if (StringUtils.isNotEmpty(shareText)) {
            return shareText;
        } else {
            if (MobShare.getConfig() != null) {
                return MobShare.getConfig().defaultShareText(platform);
            } else {
                return "";
            }
        }
    }

    public ShareInfo setShareText(String shareText) {
        this.shareText = shareText;
        return this;
    }

    public ShareInfo setShareType(int shareType) {
        // 将本模块的分享类型转换为ShareSDK的分享类型值
        switch (shareType) {
            case MobShare.ShareType.Text:
                this.shareType = 1;
                break;
            case MobShare.ShareType.Image:
                this.shareType = 2;
                break;
            case MobShare.ShareType.WebPage:
                this.shareType = 4;
                break;
            case MobShare.ShareType.WxMiniPrograme:
                this.shareType = 11;
                break;
        }
        return this;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public ShareInfo setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }

    public String getSharePic() {
        return sharePic;
    }

    public ShareInfo setSharePic(String sharePic) {
        this.sharePic = sharePic;
        return this;
    }

    public int getShareType() {
        return shareType;
    }

    public String getPlatform() {
        return platform;
    }
}
