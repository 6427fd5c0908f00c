/*
 * Checks a DownloadEntity and reports the result as a Boolean.
 */
package com.dorvilin.base.update.proxy

import com.dorvilin.base.update.entity.DownloadEntity

/**
 *APK校验
 */
interface IApkInspector {

    fun inspect(entity: DownloadEntity): Boolean
}
