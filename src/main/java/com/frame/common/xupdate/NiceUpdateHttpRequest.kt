/*
 * Checks for a newer app version and downloads its APK for the update framework. sendRequest picks
 * one of two version endpoints by build mode. Both copy the returned AppUpdateData into a
 * VersionEntity, using an empty string or 0 for missing fields, and return null when no data comes
 * back. downloadApk saves the file to the entity's apkFile and passes progress, completion and
 * failure on to the callback.
 */
package com.frame.common.xupdate

import com.dorvilin.base.net.HttpResponse
import com.dorvilin.base.net.listener.OnDownloadListener
import com.dorvilin.base.net.request.OkDownload
import com.dorvilin.base.rxhttp.RxHttp
import com.dorvilin.base.rxhttp.await.toParser
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.base.rxhttp.parse.DefaultParser
import com.dorvilin.base.update.entity.DownloadEntity
import com.dorvilin.base.update.entity.VersionEntity
import com.dorvilin.base.update.proxy.DownloadApkCallBack
import com.dorvilin.base.update.proxy.IHttpRequest
import com.dorvilin.base.utils.NumberUtils
import com.frame.common.Frame
import com.frame.common.http.SimpleParser
import java.io.File

class NiceUpdateHttpRequest : IHttpRequest {

    private val fir_app_id = "YOUR_FIR_APP_ID"
    private val api_token = "YOUR_FIR_API_TOKEN"
    /**
     * Built once from fir_app_id when the object is created; the token is not in this URL but is
     * added as a query parameter in test().
     */
    private val debug_url = "https://api.bq04.com/apps/latest/${fir_app_id}"

    // Online builds ask the app's own server; other builds ask the test distribution service.
    override suspend fun sendRequest(): VersionEntity? {
        return if (Frame.isOnline()) {
            online()
        } else {
            test()
        }
    }

    private suspend fun test(): VersionEntity? {
        val appUpdateInfo = RxHttp.get(debug_url)
                .addParam("api_token", api_token)
                .toParser(object : DefaultParser<AppUpdateData?>() {})
                .tryAwait()
        appUpdateInfo?.let {
            val entity = VersionEntity()
            entity.versionName = it.versionName ?: ""
            // The code is turned into a string and parsed with 0 as the fallback, so "12" gives 12
            // and an unparseable or missing code gives 0.
            entity.versionCode = it.versionCode?.let { code -> NumberUtils.toInt(code.toString(), 0) } ?: 0
            entity.downloadUrl = it.url ?: ""
            entity.forceUpdate = it.force
            entity.updateLog = it.updateContent ?: ""
            return entity
        }
        return null
    }

    /**
     * Differs from test() in its parser and base-URL path, and it is the only path that fills md5.
     */
    private suspend fun online(): VersionEntity? {
        val appUpdateInfo = RxHttp.get(Frame.baseUrl + "version/check")
                .toParser(object : SimpleParser<AppUpdateData?>() {})
                .tryAwait { }
        appUpdateInfo?.let {
            val entity = VersionEntity()
            entity.versionName = it.versionName ?: ""
            entity.versionCode = it.versionCode?.let { code -> NumberUtils.toInt(code.toString(), 0) } ?: 0
            entity.downloadUrl = it.url ?: ""
            entity.forceUpdate = it.force
            entity.updateLog = it.updateContent ?: ""
            entity.md5 = it.md5 ?: ""
            return entity
        }
        return null
    }

    override fun downloadApk(downloadEntity: DownloadEntity, callBack: DownloadApkCallBack) {
        // The download URL comes from the VersionEntity that sendRequest produced, and the target
        // file is whatever apkFile the caller supplied.
        OkDownload.create(downloadEntity.versionEntity.downloadUrl
                , downloadEntity.apkFile)
                .setOnDownloadListener(object : OnDownloadListener {
                    override fun onSuccess(response: HttpResponse, target: File) {
                        callBack.onFinish(downloadEntity)
                    }

                    override fun onCancel() {
                        // Cancellation and download errors both reach the callback as
                        // onError(null), so the callback cannot tell them apart.
                        callBack.onError(null);
                    }

                    override fun onStart() {

                    }

                    override fun onProgress(current: Long, total: Long, percent: Float) {
                        // The percent value is dropped; only the byte counts are passed on.
                        callBack.onProgress(current, total)
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                        callBack.onError(null);
                    }
                })
                .start()
    }

}
