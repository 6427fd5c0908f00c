/*
 * Holds app-wide setup and shared values. initLib starts the libraries and then configures RxHttp.
 * RxHttp gets a global error handler that shows toasts and a parameter hook that rewrites the auth
 * headers on each request. The version name and base API are read lazily on first access and
 * reused afterwards. The header hook reads the user service's token and the cached device id every
 * time a request is assembled.
 */
package com.frame.common

import android.app.Application

import com.dorvilin.app.Durian
import com.dorvilin.base.rxhttp.RxHttp
import com.dorvilin.base.rxhttp.exception.HttpResponseException
import com.dorvilin.base.utils.AndroidInfoUtils
import com.dorvilin.base.utils.CrashHandler
import com.dorvilin.base.utils.StringUtils
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.router.XRouterHome
import com.frame.common.http.CachePlank
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import org.litepal.LitePal

object Frame {

    /**
     * Computed on first read and reused for every X-AUTH-VERSION header.
     */
    val appVersionName: String by lazy {
        AndroidInfoUtils.versionName()
    }

    /**
     * Read from the user service once, so later changes to its base API are not reflected here.
     */
    val baseUrl: String by lazy {
        XRouterHome.getUserService().baseApi()
    }

    /**
     * baseUrl already generates a JVM getter named getBaseUrl, so this function needs another JVM
     * name to avoid a signature clash.
     */
    @JvmName("baseUrlOf")
    fun getBaseUrl() = baseUrl

    fun isOnline(): Boolean {
        return XRouterHome.getUserService().isOnline()
    }

    fun initLib(application: Application) {
        Durian.init(application, false)
        LitePal.initialize(application)
        CrashHandler(application).init()
        // RxHttp is configured before analytics init, and its cache uses the same application.
        initRxHttp(application)
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", "", UMConfigure.DEVICE_TYPE_PHONE, "")
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private fun initRxHttp(application: Application) {
        RxHttp.setErrorHandler {
            if (it is HttpResponseException) {
                val e = it
                // A successful HTTP response that still raised shows the exception message, or a
                // fixed fallback text if the message is null.
                if (e.response?.isSuccessful == true) {
                    ToastUtils.get().shortToast(e.message ?: "加载错误")
                } else {
                    try {
                        // Reading the error body can throw; the exception is swallowed, so no
                        // toast appears in that case.
                        ToastUtils.get().shortToast(it.response?.body?.string() ?: "")
                    } catch (e: Exception) {
                    }
                }
            } else {
                // Any non-HTTP failure gets the same generic network-check message.
                ToastUtils.get().shortToast("手机网络可能开小差去了哦，请检查并连接网络")
            }
        }.setParamAssembly {
            // Replace the auth headers on every request with the current values
            it.removeHeader("X-AUTH-TOKEN")
            it.removeHeader("X-AUTH-PLATFORM")
            it.removeHeader("X-AUTH-VERSION")
            it.removeHeader("X-AUTH-DEVICEID")
            // An absent or empty token omits X-AUTH-TOKEN, while platform and version headers are
            // always added.
            val token = XRouterHome.getUserService()?.token

            if (!token.isNullOrEmpty()) {
                it.addHeader("X-AUTH-TOKEN", token)
            }
            it.addHeader("X-AUTH-PLATFORM", "android")
            it.addHeader("X-AUTH-VERSION", appVersionName)
            val deviceId = CachePlank.getDeviceId()
            // The device id header is only sent when the cached id is non-empty.
            if (StringUtils.isNotEmpty(deviceId)) {
                it.addHeader("X-AUTH-DEVICEID", deviceId)
            }
        }.setCache(application)
    }

}
