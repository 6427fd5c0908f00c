/*
 * Hands the downloaded APK to ActivityDefaultInstaller, passing the file's absolute path and the
 * version's forceUpdate flag as intent extras.
 */
package com.dorvilin.base.update.proxy.impl

import android.content.Intent
import com.dorvilin.base.frame.ActivityStack
import com.dorvilin.base.update.XUpdate
import com.dorvilin.base.update.entity.DownloadEntity
import com.dorvilin.base.update.proxy.IUpdateInstaller
import com.dorvilin.base.update.ui.ActivityDefaultInstaller

/**
 * 默认升级安装器
 */
open class DefaultUpdateInstaller : IUpdateInstaller {

    /**
     * 启动安装器
     */
    override fun startInstall(downloadEntity: DownloadEntity) {
        // When ActivityStack reports that the app is not visible, no activity is started and the
        // install request is dropped.
        if (ActivityStack.create().isAppVisible()) {
            val intent = Intent(XUpdate.context, ActivityDefaultInstaller::class.java)
            intent.putExtra("apkFilePath", downloadEntity.apkFile.absolutePath)
            intent.putExtra("force", downloadEntity.versionEntity.forceUpdate)
            XUpdate.context.startActivity(intent)
        }
    }
}
