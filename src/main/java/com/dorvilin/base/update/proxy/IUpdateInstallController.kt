/*
 * Lets its holder either start installing a DownloadEntity or cancel the install.
 */
package com.dorvilin.base.update.proxy

import com.dorvilin.base.update.entity.DownloadEntity

/**
 *下载完成后：安装或取消
 */
interface IUpdateInstallController {

    fun install(downloadEntity: DownloadEntity)

    fun cancelInstall()
}
