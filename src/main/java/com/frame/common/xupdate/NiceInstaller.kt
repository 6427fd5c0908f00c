/*
 * Starts installing a downloaded APK, but only while the app is visible: it routes to the install
 * screen with the file path and the force-update flag, and otherwise does nothing.
 */
package com.frame.common.xupdate

import com.dorvilin.base.frame.ActivityStack
import com.dorvilin.base.update.entity.DownloadEntity
import com.dorvilin.base.update.proxy.IUpdateInstaller
import com.dorvilin.router.XRouterPlank

class NiceInstaller : IUpdateInstaller {

    override fun startInstall(downloadEntity: DownloadEntity) {
        val stack = ActivityStack.create()
        if (stack.isAppVisible()) {
            XRouterPlank.install(downloadEntity.apkFile.absolutePath)
                    .withBoolean("force", downloadEntity.versionEntity.forceUpdate)
                    .navigation()
        }
    }
}
