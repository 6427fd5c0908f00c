/*
 * Default checker that decides whether the server version is newer than the installed app, and
 * places the APK under the app's cache directory, named by version code. It verifies the file by
 * chaining FileInspector with the MD5 inspector. The directory and file-name builders are open, so
 * a subclass can move the APK.
 */
package com.dorvilin.base.update.proxy.impl

import android.content.Context
import com.dorvilin.base.update.entity.DownloadEntity
import com.dorvilin.base.update.entity.VersionEntity
import com.dorvilin.base.update.proxy.IUpdateChecker
import com.dorvilin.base.utils.AndroidInfoUtils
import com.dorvilin.base.utils.FileUtils
import com.dorvilin.base.utils.StringUtils
import java.io.File

/**
 *版本检查
 */
open class DefaultUpdateChecker : IUpdateChecker {

    @Override
    override fun doCheckVersionEntity(entity: VersionEntity):Boolean {
        val versionCode = AndroidInfoUtils.versionCode()
        //版本比对
        if (entity.versionCode > versionCode) {
            // Strictly greater: server 12 against installed 11 gives true, while equal codes give
            // false.
            return true
        }
        return false
    }

    override fun doCreateApkFile(context: Context,versionEntity: VersionEntity):File {
        val apkFileDir = createApkFileDir(context)
        // Only the directory is ensured here; the returned File is just a path and is not created
        // on disk.
        if (!apkFileDir.exists()) {
            FileUtils.createDirFile(apkFileDir.absolutePath)
        }
        return createApkFile(context, apkFileDir, versionEntity)
    }

    override fun doCheckApkVerification(entity: DownloadEntity,downloadAfter: Boolean):Boolean {
        if (downloadAfter) {
            val md5 = entity.versionEntity.md5

            //md5不为空时同时校验文件和md5，否则只校验文件
            if (StringUtils.isNotEmpty(md5)) {
                // && short-circuits, so the MD5 hash is only computed after the file inspection
                // passes.
                return FileInspector().inspect(entity) && ApkMd5Inspector().inspect(entity)
            } else {
                return FileInspector().inspect(entity)
            }
        } else {
            // Before download, a version with an empty md5 falls through to false, so an existing
            // file is accepted only when its MD5 can be checked.
            val md5 = entity.versionEntity.md5
            if (StringUtils.isNotEmpty(md5)) {
                return FileInspector().inspect(entity) && ApkMd5Inspector().inspect(entity)
            }
        }
        return false
    }

    /**
     * externalCacheDir is null when shared storage is unavailable, and the internal cacheDir is
     * used in that case.
     */
    open fun createApkFileDir(context: Context) :File {
        //APK存放目录
        return File(context.externalCacheDir ?: context.cacheDir, "DefaultUpdateApkDir")
    }

    open fun createApkFile(context: Context,apkFileDir: File,versionEntity: VersionEntity):File {
        // Version code 12 gives DefaultUpdateApkDir/12.apk, so the same version always maps to the
        // same path.
        return File(apkFileDir, "${versionEntity.versionCode}.apk")
    }
}
