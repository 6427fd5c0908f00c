/*
 * Negative integer error codes for download failures, visible only inside this module.
 */
package com.dorvilin.base.update.entity

internal object XUpdateDownloadErrorCode {
    const val NoNetwork = -1000
    const val Unknown = -999
    const val DownloadApkFilePathError = -1001
}
