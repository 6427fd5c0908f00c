/*
 * Two network duties: a suspending version lookup that may return null, and an APK download
 * reporting through DownloadApkCallBack.
 */
package com.dorvilin.base.update.proxy

import com.dorvilin.base.update.entity.DownloadEntity
import com.dorvilin.base.update.entity.VersionEntity

/**
 *网络请求器：版本信息请求、APK下载
 */
interface IHttpRequest {

    suspend fun sendRequest(): VersionEntity?

    fun downloadApk(downloadEntity: DownloadEntity, callBack: DownloadApkCallBack)
}
