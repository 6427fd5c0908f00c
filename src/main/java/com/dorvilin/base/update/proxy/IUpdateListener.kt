/*
 * Callbacks for each stage of an update: the version check and its outcome, the APK download with
 * progress, and installation. findNewVersion and installNewVersion pass a controller through which
 * the flow continues or is cancelled.
 */
package com.dorvilin.base.update.proxy

import com.dorvilin.base.update.entity.DownloadEntity
import com.dorvilin.base.update.entity.VersionEntity
import com.dorvilin.base.update.entity.XUpdateException

/**
 *升级监听器
 */
interface IUpdateListener {

    fun doCheckUpdateBefore()

    fun doCheckUpdateAfter()

    fun doCheckUpdateException(exception: XUpdateException)

    fun noNewVersion()

    fun findNewVersion(updateController: IUpdateVersionController, versionEntity: VersionEntity)

    fun isDownloading()

    fun doDownloadApkBefore()

    fun doDownloadApkProgress(progress: Int, current: Long, total: Long)

    fun doDownloadApkAfter()

    fun doDownloadApkException(exception: XUpdateException)

    fun installNewVersion(updateController: IUpdateInstallController, downloadEntity: DownloadEntity)
}
