/*
 * XUpdateRequest runs one update check and then hands the download and install steps to pluggable
 * collaborators. The update() call builds an XUpdateRequestObserver with the caller's lifecycle
 * and this request. It then launches an IO coroutine that runs three steps in order: it tells the
 * listener a check is starting, checks connectivity, and fetches a VersionEntity to compare.
 * Listener callbacks run on Dispatchers.Main, while errors are posted through BaseApp's handler.
 * Each collaborator can be set once per request and otherwise falls back to XUpdate's global one
 * through its getter.
 */
package com.dorvilin.base.update.proxy.impl

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.dorvilin.BaseApp
import com.dorvilin.base.update.XUpdate
import com.dorvilin.base.update.entity.DownloadEntity
import com.dorvilin.base.update.entity.VersionEntity
import com.dorvilin.base.update.entity.XUpdateException
import com.dorvilin.base.update.proxy.IHttpRequest
import com.dorvilin.base.update.proxy.IUpdateChecker
import com.dorvilin.base.update.proxy.IUpdateConfig
import com.dorvilin.base.update.proxy.IUpdateDownloader
import com.dorvilin.base.update.proxy.IUpdateInstallController
import com.dorvilin.base.update.proxy.IUpdateInstaller
import com.dorvilin.base.update.proxy.IUpdateListener
import com.dorvilin.base.update.proxy.IUpdateRequest
import com.dorvilin.base.update.proxy.IUpdateVersionController
import com.dorvilin.base.utils.GsonUtils
import com.dorvilin.base.utils.NetUtils

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Update request
 * 更新请求
 */
internal class XUpdateRequest : IUpdateRequest {
    /**
     * Null means "use the XUpdate-wide default"; the getters below resolve that fallback on every
     * read, so a global change is picked up until a local value is set.
     */
    private var _httpRequest: IHttpRequest? = null
    private var _updateChecker: IUpdateChecker? = null
    private var _updateListener: IUpdateListener? = null
    private var _updateConfig: IUpdateConfig? = null
    private var _updateDownloader: IUpdateDownloader? = null
    private var _updateInstaller: IUpdateInstaller? = null

    /**
     * Holds the check coroutine so cancelJob() can stop it; it is replaced on every update() call.
     */
    private var _requestJob: Job? = null

    /**
     * Returns this for chaining. While XUpdate reports a download in progress, only the listener's
     * isDownloading() runs and no check is launched.
     */
    override fun update(fragment: Fragment): IUpdateRequest {
        if (XUpdate.isDownloading) {
            updateListener?.isDownloading()
            XUpdate.log.e("update()---正在下载中...")
            return this
        }

        XUpdate.init(fragment.context)
        XUpdateRequestObserver(fragment.lifecycle, this)
        // GlobalScope is not bound to the fragment, so the job keeps running until cancelJob()
        // cancels it.
        _requestJob = GlobalScope.launch(Dispatchers.IO) {
            try {
                doCheckUpdateBefore()
                if (doCheckNetwork()) {
                    doCheckUpdate()
                }
            } catch (e: Exception) {
                // Rethrowing keeps a cancelled job from being reported to the listener as error
                // -9999.
                if (e is CancellationException) throw e
                doCheckUpdateError(XUpdateException(e, -9999))
            }
        }
        return this
    }

    /**
     * Same flow as the fragment overload, but XUpdate is initialised with the activity itself.
     */
    override fun update(activity: AppCompatActivity): IUpdateRequest {
        if (XUpdate.isDownloading) {
            updateListener?.isDownloading()
            XUpdate.log.e("update()---正在下载中...")
            return this
        }

        XUpdate.init(activity)
        XUpdateRequestObserver(activity.lifecycle, this)
        _requestJob = GlobalScope.launch(Dispatchers.IO) {
            try {
                doCheckUpdateBefore()
                if (doCheckNetwork()) {
                    doCheckUpdate()
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                doCheckUpdateError(XUpdateException(e, -9999))
            }
        }
        return this
    }

    /**
     * This class implements both controllers, so listeners that receive them get this same request
     * object.
     */
    override val updateVersionController: IUpdateVersionController
        get() = this
    override val updateInstallController: IUpdateInstallController
        get() = this

    /**
     * The first value wins and later calls are ignored. destroy() nulls httpRequest, checker,
     * listener and config, so those four can be set again after it.
     */
    override fun setHttpRequest(httpRequest: IHttpRequest): IUpdateRequest {
        if (_httpRequest == null) _httpRequest = httpRequest
        return this
    }

    /**
     * A local value takes priority; otherwise the global instance is used, which may itself be
     * null.
     */
    override val httpRequest: IHttpRequest?
        get() = _httpRequest ?: XUpdate.getHttpRequest()

    override fun setUpdateChecker(updateChecker: IUpdateChecker): IUpdateRequest {
        if (_updateChecker == null) _updateChecker = updateChecker
        return this
    }

    override val updateChecker: IUpdateChecker?
        get() = _updateChecker ?: XUpdate.getUpdateChecker()

    override fun setUpdateListener(updateListener: IUpdateListener): IUpdateRequest {
        if (_updateListener == null) _updateListener = updateListener
        return this
    }

    override val updateListener: IUpdateListener?
        get() = _updateListener ?: XUpdate.getUpdateListener()

    override fun setUpdateConfig(updateConfig: IUpdateConfig): IUpdateRequest {
        if (_updateConfig == null) _updateConfig = updateConfig
        return this
    }

    override val updateConfig: IUpdateConfig?
        get() = _updateConfig ?: XUpdate.getUpdateConfig()

    override fun setUpdateDownloader(updateDownloader: IUpdateDownloader): IUpdateRequest {
        if (_updateDownloader == null) _updateDownloader = updateDownloader
        return this
    }

    override val updateDownloader: IUpdateDownloader?
        get() = _updateDownloader ?: XUpdate.getUpdateDownloader()

    override fun setUpdateInstaller(updateInstaller: IUpdateInstaller): IUpdateRequest {
        if (_updateInstaller == null) _updateInstaller = updateInstaller
        return this
    }

    override val updateInstaller: IUpdateInstaller?
        get() = _updateInstaller ?: XUpdate.getUpdateInstaller()

    /**
     * This only cancels the check job and clears the global downloading flag. It does not call
     * into the downloader.
     */
    override fun cancelUpdate() {
        cancelJob()
        XUpdate.setDownloading(false)
        XUpdate.log.i("cancelUpdate()---取消下载...")
    }

    override fun cancelInstall() {
        cancelJob()
        XUpdate.setDownloading(false)
        XUpdate.log.i("cancelInstall()---取消安装...")
    }

    override fun download(versionEntity: VersionEntity) {
        XUpdate.log.i("download()---开始下载...")
        startDownload(versionEntity, this)
    }

    /**
     * When neither a local nor a global installer exists, this does nothing, and nothing is
     * logged.
     */
    override fun install(downloadEntity: DownloadEntity) {
        val updateInstaller = updateInstaller
        if (updateInstaller != null) {
            updateInstaller.startInstall(downloadEntity)
            XUpdate.log.i("install()---开始安装...")
        }
    }

    /**
     * The updateRequest parameter is not used; the downloader always receives this request.
     */
    override fun startDownload(
        versionEntity: VersionEntity, updateRequest: IUpdateRequest
    ) {
        val updateDownloader = updateDownloader
        updateDownloader?.startDownload(versionEntity, this)
    }

    /**
     * The job is nulled after cancelling, so a later call with no job only reassigns null.
     */
    private fun cancelJob() {
        try {
            if (_requestJob != null) {
                _requestJob?.cancel()
            }
            _requestJob = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun destroy() {
        _httpRequest = null
        _updateChecker = null
        _updateListener = null
        _updateConfig = null
        cancelJob()
        XUpdate.log.i("XUpdateRequest.destroy()！")
    }

    /**
     * This runs on the IO coroutine. When offline, it reports error -1000 and returns false, so
     * doCheckUpdateAfter() is never called for that check.
     */
    private fun doCheckNetwork(): Boolean {
        if (!NetUtils.isNetConnected()) {
            doCheckUpdateError(XUpdateException(null, -1000))
            XUpdate.log.i("doCheckNetwork()---网络断开！")
            return false
        }
        XUpdate.log.i("doCheckNetwork()---网络连接！")
        return true
    }

    internal suspend fun doCheckUpdate() {
        try {
            // If any of these four is missing, the check ends silently, with neither an after
            // callback nor an error.
            val httpRequest = httpRequest ?: return
            val updateChecker = updateChecker ?: return
            val updateListener = updateListener ?: return
            val updateConfig = updateConfig ?: return
            XUpdate.log.i("sendRequest()---开始请求版本数据！")
            val versionEntity = httpRequest.sendRequest()
            // A null response ends the check with only the after callback; neither findNewVersion
            // nor noNewVersion fires.
            if (versionEntity == null) {
                XUpdate.log.i("sendRequest()---版本数据请求失败，null")
                doCheckUpdateAfter()
                return
            }
            XUpdate.log.i("sendRequest()---版本数据请求成功，${GsonUtils.toJson(versionEntity)}")
            // The icon is applied only when notifications are on and the resource id is positive;
            // for example, a value of 0 leaves XUpdate's icon untouched.
            if (updateConfig.showNotification()
                && updateConfig.setNotificationSmallIconRes() > 0
            ) {
                XUpdate.setSmallIcon(updateConfig.setNotificationSmallIconRes())
                XUpdate.log.i("setSmallIcon()---设置通知图标")
            }
            // The checker decides on the IO thread; only the listener call is switched to Main,
            // and the coroutine waits for it before continuing.
            if (updateChecker.doCheckVersionEntity(versionEntity)) {
                //发现新版本
                XUpdate.log.i("doCheckVersionEntity()---发现新版本")
                withContext(Dispatchers.Main) {
                    updateListener.findNewVersion(this@XUpdateRequest, versionEntity)
                }
            } else {
                //未发现新版本
                XUpdate.log.i("doCheckVersionEntity()---未检测到新版本")
                withContext(Dispatchers.Main) {
                    updateListener.noNewVersion()
                }
            }
            // This is reached only after a version was compared; if an exception occurs, the error
            // callback is sent instead of this one.
            doCheckUpdateAfter()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            doCheckUpdateError(XUpdateException(e, -9999))
        }
    }

    /**
     * The switch to Main makes the listener's UI work safe to run, and update() waits for it
     * before checking the network.
     */
    internal suspend fun doCheckUpdateBefore() {
        withContext(Dispatchers.Main) {
            val updateListener = updateListener
            if (updateListener != null) {
                updateListener.doCheckUpdateBefore()
                XUpdate.log.i("doCheckUpdateBefore()---开始检查新版本！")
            }
        }
    }

    internal suspend fun doCheckUpdateAfter() {
        withContext(Dispatchers.Main) {
            val updateListener = updateListener
            if (updateListener != null) {
                updateListener.doCheckUpdateAfter()
                XUpdate.log.i("doCheckUpdateAfter()---结束检查新版本！")
            }
        }
    }

    /**
     * This is not a suspend function, so it can be called from catch blocks. The listener is
     * captured now, and post() returns at once, so the callback and the log run later on the
     * handler's thread.
     */
    private fun doCheckUpdateError(exception: XUpdateException) {
        val updateListener = updateListener
        if (updateListener != null) {
            BaseApp.handler().post {
                updateListener.doCheckUpdateException(exception)
                XUpdate.log.e("doCheckUpdateError()---$exception！")
            }
        }
    }
}
