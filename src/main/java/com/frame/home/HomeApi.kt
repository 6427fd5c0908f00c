/*
 * Builds the home module's login and invitation requests, and each one returns an IAwait that
 * parses the server response into the declared type. Every request is network-only and targets a
 * path under Frame.baseUrl. The two login calls post JSON bodies, while the invite and share-code
 * lookups send GET query parameters. getLoginCode also signs its parameters with an MD5 hash so
 * the request can be checked.
 */
package com.frame.home

import android.os.Build
import com.dorvilin.base.rxhttp.RxHttp
import com.dorvilin.base.rxhttp.await.IAwait
import com.dorvilin.base.rxhttp.await.toParser
import com.dorvilin.base.utils.MD5
import com.dorvilin.base.utils.ServerTime
import com.frame.common.Frame
import com.frame.common.http.CachePlank
import com.frame.common.http.EmptyParser
import com.frame.common.http.SimpleParser
import com.frame.home.bean.InfoByShareCodeData
import com.frame.home.bean.TokenData
import com.frame.home.helper.ShareContent

object HomeApi {


    /**
     * 登录：获取验证码
     */
    fun getLoginCode(mobile: String?): IAwait<String> {
        // 时间戳只取一次，签名与 ts 参数必须一致
        val millSeconds = ServerTime.getInstance().millSeconds
        // The sn hash input is the mobile (empty if null), then the millisecond timestamp, then
        // the device id, joined with no separators; for example mobile "138", ts 1000 and device
        // "d" give MD5 of "1381000d".
        return RxHttp.post(Frame.baseUrl + "login/code").onlyNetwork()
            .setJsonParams(true)
            .addParam("ts", millSeconds)
            .addParam("mobile", mobile ?: "")
            .addParam(
                "sn",
                MD5.getMD5(
                    (mobile ?: "") + millSeconds + CachePlank.getDeviceId()
                )
            )
            .toParser(object : EmptyParser<String>() {})
    }


    /**
     * 登录
     */
    fun login(mobile: String?, code: String?, iCode: String): IAwait<TokenData> {
        val sysInfo = Build.VERSION.RELEASE // 系统版本
        val deviceInfo = Build.MODEL // 设备机型
        // iCode is sent only when it is non-empty. An empty string falls through to the second
        // request, which is the same but has no iCode field.
        if (iCode.isNotEmpty()) {
            return RxHttp.post(Frame.baseUrl + "login/do").onlyNetwork()
                .setJsonParams(true)
                .addParam("mobile", mobile ?: "")
                .addParam("iCode", iCode)
                .addParam("code", code ?: "")
                .addParam("sysInfo", sysInfo)
                .addParam("deviceInfo", deviceInfo)
                .toParser(object : SimpleParser<TokenData>() {})
        }
        return RxHttp.post(Frame.baseUrl + "login/do").onlyNetwork()
            .setJsonParams(true)
            .addParam("mobile", mobile ?: "")
            .addParam("code", code ?: "")
            .addParam("sysInfo", sysInfo)
            .addParam("deviceInfo", deviceInfo)
            .toParser(object : SimpleParser<TokenData>() {})
    }


    /**
     * 获取邀请链接
     */
    fun inviteFamilyUser(familyId: String): IAwait<ShareContent> {
        // Uses the same endpoint as inviteDownload but sends inviteType "F" and adds the familyId.
        return RxHttp.get(Frame.baseUrl + "invite/code").onlyNetwork()
            .addParam("inviteType", "F")
            .addParam("familyId", familyId)
            .toParser(object : SimpleParser<ShareContent>() {})
    }

    /**
     * 获取邀请链接
     */
    fun inviteDownload(): IAwait<ShareContent> {
        // Sends inviteType "R" with no family parameter.
        return RxHttp.get(Frame.baseUrl + "invite/code").onlyNetwork()
            .addParam("inviteType", "R")
            .toParser(object : SimpleParser<ShareContent>() {})
    }

    /**
     * 获取分享人和群信息
     */
    fun infoByShareCode(iCode: String?): IAwait<InfoByShareCodeData> {
        // A null iCode is sent as an empty string, not left out.
        return RxHttp.get(Frame.baseUrl + "family/info/code").onlyNetwork()
            .addParam("iCode", iCode ?: "")
            .toParser(object : SimpleParser<InfoByShareCodeData>() {})
    }
}
