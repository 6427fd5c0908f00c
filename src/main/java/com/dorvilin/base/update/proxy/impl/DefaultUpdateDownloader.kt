/*
 * Drives one APK download for an update request. startDownload asks the request's checker for a
 * target file and reuses that file if it already passes verification; otherwise it hands a
 * DownloadEntity to the request's HTTP client. Every outcome goes through the inner
 * FileDownloadApkCallBack, whose public methods only post work to BaseApp.handler(), so
 * notification and listener calls run there in posting order. The callback shares the outer
 * downloadNotification, which start creates when the config enables notifications, and both
 * finishing and failing end with the outer close.
 */
package com.dorvilin.base.update.proxy.impl

import com.dorvilin.BaseApp
import com.dorvilin.base.update.XUpdate
import com.dorvilin.base.update.entity.DownloadEntity
import com.dorvilin.base.update.entity.VersionEntity
import com.dorvilin.base.update.entity.XUpdateException
import com.dorvilin.base.update.proxy.DownloadApkCallBack
import com.dorvilin.base.update.proxy.IUpdateDownloader
import com.dorvilin.base.update.proxy.IUpdateRequest
import com.dorvilin.base.utils.FileUtils
import com.dorvilin.base.utils.ToolUtils

/**
 * 默认下载器
 * 初始化下载通知
 */
open class DefaultUpdateDownloader : IUpdateDownloader {

    /**
     * Created afresh by each onStart when notifications are enabled; while it is null, every
     * notification call on it is skipped.
     */
    private var downloadNotification: DownloadNotification? = null


    override fun startDownload(versionEntity: VersionEntity, updateRequest: IUpdateRequest) {
        XUpdate.log.i("startDownload()---启动下载服务")
        val downloadApkCallback =
            FileDownloadApkCallBack(updateRequest)

        // A null file, which includes the case of a missing updateChecker, is reported as an error
        // with no cause, and nothing is started.
        val apkFile = updateRequest.updateChecker?.doCreateApkFile(XUpdate.context, versionEntity)
        if (apkFile == null) {
            downloadApkCallback.onError(null)
            return
        }
        updateRequest.updateChecker?.let {
            val downloadEntity = DownloadEntity(apkFile, versionEntity)
            downloadApkCallback.onStart()
            // A file that is already present and passes verification counts as complete, so
            // onFinish runs without any network download.
            if (it.doCheckApkVerification(downloadEntity, false)) { //检查文件校验
                downloadApkCallback.onFinish(downloadEntity)
                XUpdate.log.i("doCheckApkVerification()---文件校验通过")
                XUpdate.log.i("doStartDownloadApk()---文件不需要下载直接安装")
            } else {
                try {
                    // Runs before the download, so leftovers in the APK's directory are passed to
                    // deleteAllFile first; an exception from this call or from downloadApk is
                    // posted as an error.
                    FileUtils.deleteAllFile(apkFile.parentFile)
                    XUpdate.log.i("downloadApk()---开始下载文件[${apkFile.absolutePath}]")
                    // With no httpRequest, nothing is downloaded and no finish or error is posted.
                    updateRequest.httpRequest?.downloadApk(
                        downloadEntity,
                        downloadApkCallback
                    )
                } catch (e: Exception) {
                    XUpdate.log.i("downloadApk()---下载异常：${e.message}")
                    e.printStackTrace()
                    downloadApkCallback.onError(e)
                }
            }
        }
    }


    /**
     * Inner, so it can reach the outer downloadNotification and close(); each public callback only
     * posts to BaseApp.handler(), and the posted do* method does the work.
     */
    inner class FileDownloadApkCallBack(val request: IUpdateRequest) : DownloadApkCallBack {


        /**
         * Last reported percent; since it starts at 0, a first update of 0% is not reported.
         */
        private var mOldRate: Int = 0


        fun onStart() {
            BaseApp.handler().post {
                doOnStart()
            }
        }

        private fun doOnStart() {
            if (request.updateConfig?.showNotification() == true) {
                initDownloadNotification()
                downloadNotification?.createNotification()
            }
            request.updateListener?.doDownloadApkBefore()
            XUpdate.log.i("FileDownloadApkCallBack.onStart()---开始下载文件...")
        }

        override fun onFinish(downloadEntity: DownloadEntity) {
            BaseApp.handler().post {
                doOnFinish(downloadEntity)
            }
        }

        private fun doOnFinish(downloadEntity: DownloadEntity) {
            try {
                if (request.updateConfig?.showNotification() == true) {
                    downloadNotification?.showSuccessNotification()
                }
                // Verification and install only happen when the listener, checker and install
                // controller are all set; if any of them is missing, the method only closes.
                request.updateListener?.let { updateListener ->
                    request.updateChecker?.let { updateChecker ->
                        request.updateInstallController?.let {
                            XUpdate.log.i("FileDownloadApkCallBack.onFinish()---文件下载完成")
                            if (!updateChecker.doCheckApkVerification(downloadEntity, true)) {
                                XUpdate.log.i("FileDownloadApkCallBack.onFinish()---文件校验失败！")
                                // Caught below, so an incomplete file becomes a posted onError,
                                // and the close in finally still runs.
                                throw RuntimeException("文件下载不全！")
                            }
                            XUpdate.log.i("FileDownloadApkCallBack.onFinish()---文件校验通过！")
                            updateListener.installNewVersion(it, downloadEntity)
                            XUpdate.log.i("installNewVersion()---安装文件")
                            request.updateListener?.doDownloadApkAfter()

                        }
                    }
                }
            } catch (e: Exception) {
                XUpdate.log.e("FileDownloadApkCallBack.onFinish()---下载异常：${e.message}")
                e.printStackTrace()
                onError(e)
            } finally {
                // Runs on success, on failure and when a component is missing, and clears
                // XUpdate's downloading flag through setDownloading(false).
                this@DefaultUpdateDownloader.close()
            }
        }

        override fun onProgress(current: Long, total: Long) {
            BaseApp.handler().post {
                doOnProgress(current, total)
            }
        }


        private fun doOnProgress(current: Long, total: Long) {
            var currentLength = current
            var totalLength = total
            // Negative progress is clamped to 0 and the total is raised to at least current, so
            // percent stays within 0..100. For example, 512 of 2048 gives 25, 300 with a total of
            // -1 gives 100, and 0 of 0 gives NaN, which toInt turns into 0.
            if (currentLength < 0) {
                currentLength = 0
            }
            if (totalLength < currentLength) {
                totalLength = currentLength
            }

            val percent = (currentLength * 1.0f * 100 / totalLength).toInt()
            // Only changes in whole percent reach the log, the notification and the listener, so
            // many small chunks produce one update per percent.
            if (mOldRate != percent) {
                XUpdate.log.i("FileDownloadApkCallBack.onProgress($currentLength,$totalLength,$percent)")
                if (request.updateConfig?.showNotification() == true) {
                    downloadNotification?.showProgressNotification(percent)
                }
                request.updateListener?.doDownloadApkProgress(
                    percent,
                    currentLength,
                    totalLength
                )
                mOldRate = percent
            }
        }

        override fun onError(throwable: Throwable?) {
            BaseApp.handler().post { doOnError(throwable) }
        }

        private fun doOnError(throwable: Throwable?) {
            try {
                if (request.updateConfig?.showNotification() == true) {
                    downloadNotification?.showErrorNotification()
                }
                // Every failure reaches the listener wrapped in an XUpdateException with code
                // -999, even when throwable is null.
                request.updateListener?.doDownloadApkException(XUpdateException(throwable, -999))
                XUpdate.log.e("下载错误")
            } catch (e: Exception) {
                e.printStackTrace()
                XUpdate.log.e(ToolUtils.collectErrorInfo(e))
            } finally {
                close()
            }
        }

    }

    /**
     * 初始化下载通知
     */
    private fun initDownloadNotification() {
        // Replaces any previous instance; the old one posted under the same id, which
        // createNotification cancels before posting again.
        downloadNotification = DownloadNotification(XUpdate.context)
    }

    private fun close() {
        XUpdate.setDownloading(false)
    }

}
