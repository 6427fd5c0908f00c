/*
 * Verifies a downloaded APK by hashing its file and comparing the digest, ignoring case, with the
 * md5 carried in the version data; a mismatch yields false.
 */
package com.dorvilin.base.update.proxy.impl

import com.dorvilin.base.update.entity.DownloadEntity
import com.dorvilin.base.update.proxy.IApkInspector
import com.dorvilin.base.utils.MD5
import com.dorvilin.base.utils.StringUtils

/**
 *APK安全性校验：MD5检验
 */
class ApkMd5Inspector: IApkInspector {

    @Override
    override fun inspect(entity: DownloadEntity):Boolean {
        val downloadMd5 = MD5.getFileMd5(entity.apkFile)
        val versionMd5 = entity.versionEntity.md5

        //跟版本信息中的md5值进行比对
        return StringUtils.isEqualsIgnoreCase(downloadMd5,versionMd5)
    }

}
