package com.frame.common.xupdate

import android.content.Context
import com.dorvilin.base.update.proxy.impl.DefaultUpdateChecker
import java.io.File

class NiceUpdateChecker : DefaultUpdateChecker() {
    override fun createApkFileDir(context: Context): File {
        // externalCacheDir may be null. File then yields a relative path of just the name.
        return File(context.externalCacheDir, "AlraLixApk")
    }
}
