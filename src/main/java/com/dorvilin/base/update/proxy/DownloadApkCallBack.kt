/*
 * Receives an APK download's progress counts, its finished DownloadEntity, or a possibly null
 * error.
 */
package com.dorvilin.base.update.proxy

import com.dorvilin.base.update.entity.DownloadEntity

/**
 *APK下载回调
 */
interface DownloadApkCallBack {

    fun onFinish(downloadEntity: DownloadEntity)

    fun onProgress(current: Long, total: Long)

    fun onError(throwable: Throwable?)
}
