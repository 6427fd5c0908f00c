/*
 * Default update listener in which every hook is empty except two: a found version goes straight
 * to the version controller's download, and a finished download goes straight to the install
 * controller's install. With no overrides, an update is therefore downloaded and installed
 * automatically. The class is open, so a subclass can override single hooks.
 */
package com.dorvilin.base.update.proxy.impl

import com.dorvilin.base.update.entity.DownloadEntity
import com.dorvilin.base.update.entity.VersionEntity
import com.dorvilin.base.update.entity.XUpdateException
import com.dorvilin.base.update.proxy.IUpdateInstallController
import com.dorvilin.base.update.proxy.IUpdateListener
import com.dorvilin.base.update.proxy.IUpdateVersionController

/**
 * 默认升级监听器
 */
open class DefaultUpdateListener : IUpdateListener {
    override fun doCheckUpdateBefore() {}

    override fun doCheckUpdateAfter() {}

    override fun doCheckUpdateException(exception: XUpdateException) {}

    override fun noNewVersion() {

    }

    override fun findNewVersion(
        updateController: IUpdateVersionController,
        versionEntity: VersionEntity
    ) {
        updateController.download(versionEntity)
    }

    override fun isDownloading() {}

    override fun doDownloadApkBefore() {}

    override fun doDownloadApkProgress(
        progress: Int,
        current: Long,
        total: Long
    ) {
    }

    override fun doDownloadApkAfter() {}

    override fun doDownloadApkException(exception: XUpdateException) {}

    override fun installNewVersion(
        updateController: IUpdateInstallController,
        downloadEntity: DownloadEntity
    ) {
        updateController.install(downloadEntity)
    }

}
