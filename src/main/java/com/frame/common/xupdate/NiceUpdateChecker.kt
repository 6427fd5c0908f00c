package com.frame.common.xupdate

import android.content.Context
import com.dorvilin.base.update.proxy.impl.DefaultUpdateChecker
import java.io.File

class NiceUpdateChecker : DefaultUpdateChecker() {
    override fun createApkFileDir(context: Context): File {
        // externalCacheDir may be null. The internal cache dir is used then.
        return File(context.externalCacheDir ?: context.cacheDir, "AlraLixApk")
    }
}
