/*
 * Starts downloading the APK for a version within an update request.
 */
package com.dorvilin.base.update.proxy

import com.dorvilin.base.update.entity.VersionEntity

/**
 *APK下载
 */
interface IUpdateDownloader {

    fun startDownload(versionEntity: VersionEntity, updateRequest: IUpdateRequest)

}
