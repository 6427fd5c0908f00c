package com.dorvilin.base.update.entity

import java.io.File

/**
 *下载Model
 */
class DownloadEntity(val apkFile: File, val versionEntity: VersionEntity)
