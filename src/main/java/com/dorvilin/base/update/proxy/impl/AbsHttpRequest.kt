package com.dorvilin.base.update.proxy.impl

import com.dorvilin.base.update.entity.DownloadEntity
import com.dorvilin.base.update.entity.VersionEntity
import com.dorvilin.base.update.proxy.DownloadApkCallBack
import com.dorvilin.base.update.proxy.IHttpRequest

/**
 *抽象网络请求器
 */
open class AbsHttpRequest : IHttpRequest {

    override suspend fun sendRequest(): VersionEntity? {
        TODO("未实现sendReuqest()")
    }

    override fun downloadApk(downloadEntity: DownloadEntity, callBack: DownloadApkCallBack) {
        TODO("未实现downloadApk()")
    }
}
