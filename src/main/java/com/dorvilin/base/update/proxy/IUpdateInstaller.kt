/*
 * Starts installation of the APK described by a DownloadEntity.
 */
package com.dorvilin.base.update.proxy

import com.dorvilin.base.update.entity.DownloadEntity

/**
 *安装器
 */
interface IUpdateInstaller {

    fun startInstall(downloadEntity: DownloadEntity)
}
