/*
 * Verification passes only when the entity's APK path is an existing regular file; neither size
 * nor content is checked.
 */
package com.dorvilin.base.update.proxy.impl

import com.dorvilin.base.update.entity.DownloadEntity
import com.dorvilin.base.update.proxy.IApkInspector

/**
 * 默认文件校验器
 * 文件存在，则认为文件正常。
 */
class FileInspector : IApkInspector {

    override fun inspect(entity: DownloadEntity): Boolean {
        val apkFile = entity.apkFile
        //检测路径的存在
        return apkFile.isFile && apkFile.exists()
    }

}
