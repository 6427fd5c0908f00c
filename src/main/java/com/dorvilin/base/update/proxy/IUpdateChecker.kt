/*
 * Three update steps: accept or reject a VersionEntity, give the APK File for a version from a
 * Context, and verify a DownloadEntity.
 */
package com.dorvilin.base.update.proxy

import android.content.Context
import com.dorvilin.base.update.entity.DownloadEntity
import com.dorvilin.base.update.entity.VersionEntity
import java.io.File

/**
 *版本检查、APK文件创建与校验
 */
interface IUpdateChecker {

    fun doCheckVersionEntity(entity: VersionEntity): Boolean

    fun doCreateApkFile(context: Context, versionEntity: VersionEntity): File

    fun doCheckApkVerification(entity: DownloadEntity, downloadAfter: Boolean): Boolean
}
