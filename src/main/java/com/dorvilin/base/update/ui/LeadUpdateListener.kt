/*
 * Maps each stage of an app update (checking, downloading, installing) to UI on a host activity.
 * It shows a loading indicator around the check and toasts for errors and status. It offers alert
 * dialogs before download and install, and shows a horizontal progress dialog while downloading.
 * Instances come only from the companion's Config functions, which run the caller's lambda on a
 * fresh Config before wrapping it. Config flags decide which stages show UI; when a prompt is off,
 * the step goes ahead at once. The progress dialog lives in a field that is created before the
 * download, fed by progress callbacks and dismissed at the end or on error.
 */
package com.dorvilin.base.update.ui

import android.app.ProgressDialog
import android.content.DialogInterface

import com.dorvilin.base.frame.activity.ActivityFrame
import com.dorvilin.base.frame.fragment.FragmentFrame
import com.dorvilin.base.update.entity.DownloadEntity
import com.dorvilin.base.update.entity.VersionEntity
import com.dorvilin.base.update.entity.XUpdateException
import com.dorvilin.base.update.proxy.IUpdateInstallController
import com.dorvilin.base.update.proxy.IUpdateVersionController
import com.dorvilin.base.update.proxy.impl.DefaultUpdateListener
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.ui.dialog.DialogAlert

/**
 * Private, so the companion factories are the only way to build one, and each gets a Config
 * already passed through the caller's lambda.
 */
class LeadUpdateListener private constructor(
    val activity: ActivityFrame,
    val leadConfig: Config
) : DefaultUpdateListener() {

    companion object {
        /**
         * Fragment variant: it resolves the host with fragment.activity(), so every dialog and
         * loading call goes through that activity rather than the fragment.
         */
        fun Config(fragment: FragmentFrame, apply: (Config) -> Unit): LeadUpdateListener = Config().also(apply).let {
            LeadUpdateListener(fragment.activity(), it)
        }

        fun Config(activity: ActivityFrame, apply: (Config) -> Unit): LeadUpdateListener = Config().also(apply).let {
            LeadUpdateListener(activity, it)
        }
    }

    /**
     * Defaults turn on the check loading, the download progress and the new-version prompt, and
     * leave the install prompt off. Fields are vars, so both the caller's lambda and
     * findNewVersion can change them later.
     */
    class Config constructor(
        var showCheckLoading: Boolean = true,
        var showDownloadLoading: Boolean = true,
        var showNewVersionDialog: Boolean = true,
        var showInstallDialog: Boolean = false,
        var noNetworkTip: String = "网络连接失败",
        var unKnownErrorTip: String = "请求失败",
        var isDownloadingTip: String = "正在下载中...",
        var noNewVersionTip: String = "当前已经是最新版本了",
        var defaultUpdateLog: String = "",
        var newVersionDialogTitle: String = "更新提示",
        var newVersionDialogCancelText: String = "取消",
        var newVersionDialogConfirmText: String = "去更新",
        var newVersionInstallDialogTitle: String = "更新提示",
        var newVersionInstallDialogCancelText: String = "取消",
        var newVersionInstallDialogConfirmText: String = "去安装",
        var downloadDialogTitle: String = "正在下载中...",
        var downloadDialogConfirmText: String = "关闭",
        var downloadErrorTip: String = "下载错误"
    )

    /**
     * Null until the first download starts and again after its close button is pressed. It is
     * replaced on each new download.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * 检查新版本
     * - show loading
     */
    override fun doCheckUpdateBefore() {
        // The same showCheckLoading flag guards the show here and the dismiss in
        // doCheckUpdateAfter and doCheckUpdateException, so the indicator is always paired.
        if (leadConfig.showCheckLoading) {
            activity.showLoading(false)
        }

    }

    /**
     * 检查新版本
     * - dismiss loading
     */
    override fun doCheckUpdateAfter() {
        if (leadConfig.showCheckLoading) {
            activity.dismissLoading()
        }
    }

    /**
     * 检查新版本 错误处理
     */
    override fun doCheckUpdateException(exception: XUpdateException) {
        if (leadConfig.showCheckLoading) {
            activity.dismissLoading()
        }

        // Only these two codes produce a toast. Any other code just dismisses the loading with no
        // message.
        when (exception.errorCode) {
            -9999 -> {
                ToastUtils.get().shortToast(leadConfig.unKnownErrorTip)
            }
            -1000 -> {
                ToastUtils.get().shortToast(leadConfig.noNetworkTip)
            }
        }
    }

    /**
     * 正在下载中 提示
     */
    override fun isDownloading() {
        ToastUtils.get().shortToast(leadConfig.isDownloadingTip)
    }

    /**
     * 没有新版本 提示
     */
    override fun noNewVersion() {
        ToastUtils.get().shortToast(leadConfig.noNewVersionTip)
    }

    /**
     * 发现新版本
     * - 提示
     * - 下载 确认
     * - 取消 确认
     */
    override fun findNewVersion(updateController: IUpdateVersionController, versionEntity: VersionEntity) {
        // A forced update writes into the shared Config, so installNewVersion later shows its
        // prompt even if the caller turned it off. Nothing here sets it back to false, so it stays
        // on for later updates with this listener.
        if (versionEntity.forceUpdate) {
            leadConfig.showInstallDialog = true
        }

        if (leadConfig.showNewVersionDialog) {
            // Message fallback order is server log, then configured default, then a generated
            // line. For example, with both empty and versionName "1.2", the message is
            // "发现新版本(v1.2)~".
            val updateLog = if (versionEntity.updateLog.isEmpty()) {
                if (leadConfig.defaultUpdateLog.isNotEmpty()) {
                    leadConfig.defaultUpdateLog
                } else {
                    "发现新版本(v${versionEntity.versionName})~"
                }
            } else {
                versionEntity.updateLog
            }

            DialogAlert.create(activity)
                .setTitle(leadConfig.newVersionDialogTitle)
                .setMessage(updateLog)
                .setCancel(false)
                .apply {
                    // A forced update gets only a confirm button, so the dialog offers no cancel
                    // path. Both branches dismiss before starting the download.
                    if (versionEntity.forceUpdate) {
                        this.setConfirmText(leadConfig.newVersionDialogConfirmText)
                            .setConfirmListener { dialog, _ ->
                                dialog.dismiss()
                                updateController.download(versionEntity)
                            }
                    } else {
                        this.setConfirmText(leadConfig.newVersionDialogConfirmText)
                            .setConfirmListener { dialog, _ ->
                                dialog.dismiss()
                                updateController.download(versionEntity)
                            }
                            .setCancelText(leadConfig.newVersionDialogCancelText)
                            .setCancelListener { dialog, _ ->
                                dialog.dismiss()
                                updateController.cancelUpdate()
                            }
                    }
                }
                .show()
        } else {
            // With the prompt disabled, the download starts at once without asking.
            updateController.download(versionEntity)
        }
    }

    /**
     * 发现新版本
     * - 提示
     * - 安装 确认
     * - 取消 确认
     */
    override fun installNewVersion(updateController: IUpdateInstallController, downloadEntity: DownloadEntity) {
        if (leadConfig.showInstallDialog) {
            val updateLog = if (downloadEntity.versionEntity.updateLog.isEmpty()) {
                if (leadConfig.defaultUpdateLog.isNotEmpty()) {
                    leadConfig.defaultUpdateLog
                } else {
                    "发现新版本(v${downloadEntity.versionEntity.versionName})~"
                }
            } else {
                downloadEntity.versionEntity.updateLog
            }

            DialogAlert.create(activity)
                .setTitle(leadConfig.newVersionInstallDialogTitle)
                .setMessage(updateLog)
                .setCancel(false)
                .apply {
                    // For a forced install, confirm starts the install without dismissing, so the
                    // dialog stays up and still has no cancel button.
                    if (downloadEntity.versionEntity.forceUpdate) {
                        this.setConfirmText(leadConfig.newVersionInstallDialogConfirmText)
                            .setConfirmListener { _, _ ->
                                updateController.install(downloadEntity)
                            }
                    } else {
                        this.setConfirmText(leadConfig.newVersionInstallDialogConfirmText)
                            .setConfirmListener { dialog, _ ->
                                dialog.dismiss()
                                updateController.install(downloadEntity)
                            }
                            .setCancelText(leadConfig.newVersionInstallDialogCancelText)
                            .setCancelListener { dialog, _ ->
                                dialog.dismiss()
                                updateController.cancelInstall()
                            }
                    }
                }
                .show()
        } else {
            // With the install prompt off (and no forced update earlier), the install starts
            // directly after download.
            updateController.install(downloadEntity)
        }
    }

    /**
     * 下载 提示框
     * - show progress dialog
     */
    override fun doDownloadApkBefore() {
        if (leadConfig.showDownloadLoading) {
            // A new dialog is built for each download and overwrites the field.
            progressDialog = ProgressDialog(activity).apply {
                setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                setCancelable(false)
                setTitle(leadConfig.downloadDialogTitle)
                // The close button only dismisses and clears the field; it calls no controller.
                // Later progress and after callbacks then find null and do nothing.
                setButton(leadConfig.downloadDialogConfirmText, DialogInterface.OnClickListener { dialog, _ ->
                    dialog?.dismiss()
                    progressDialog = null
                })
                // Starts at 0 of 100 until the first progress callback replaces max with the real
                // total.
                progress = 0
                max = 100
            }.apply {
                show()
            }
        }
    }

    /**
     * 下载 提示框
     * - dismiss progress dialog
     */
    override fun doDownloadApkAfter() {
        if (leadConfig.showDownloadLoading) {
            // The dialog is dismissed but the field keeps it until the next doDownloadApkBefore or
            // a close-button press.
            progressDialog?.dismiss()
        }
    }

    /**
     * 下载 错误提示
     * - dismiss progress dialog
     */
    override fun doDownloadApkException(exception: XUpdateException) {
        // The error toast shows even when the progress dialog is disabled.
        ToastUtils.get().shortToast(leadConfig.downloadErrorTip)

        if (leadConfig.showDownloadLoading) {
            progressDialog?.dismiss()
        }
    }

    /**
     * 下载 提示框
     * - 更新 dialog 进度
     */
    override fun doDownloadApkProgress(progress: Int, current: Long, total: Long) {
        if (leadConfig.showDownloadLoading) {
            progressDialog?.apply {
                // The bar is driven by raw byte counts rather than a percentage. For example,
                // current 5,000,000 of total 20,000,000 shows as 25% full.
                max = total.toInt()
                this.progress = current.toInt()
            }
        }
    }
}
