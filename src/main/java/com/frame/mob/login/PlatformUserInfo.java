/*
 * Holds the name, avatar URL, nickname, token, unionid and openId that a platform sign-in gives.
 * Only setters exist for them, and nothing shown here reads the fields back.
 */
package com.frame.mob.login;

/** The user a platform sign-in returned. */
public class PlatformUserInfo {
    private String platformName;
    private String headImgUrl;
    private String nickName;
    private String token;
    private String unionid;
    private String openId;

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
