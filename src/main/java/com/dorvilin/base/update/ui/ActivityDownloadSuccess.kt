/*
 * Reads a downloaded APK path and a force flag from the launching intent, then asks SoonPermission
 * to install that file. The activity closes itself when the path is empty, or when the install
 * request is granted or cancelled. On denial, it shows a dialog whose confirm button calls the
 * executor to go on. With force set, that dialog offers no cancel button.
 */
package com.dorvilin.base.update.ui

import android.content.Intent

import com.dorvilin.base.frame.activity.ActivityFrame
import com.dorvilin.base.permission.RequestExecutor
import com.dorvilin.base.permission.SoonPermission
import com.dorvilin.base.permission.listener.SimplePermissionListener
import com.dorvilin.base.permission.task.IPermissionTask
import com.dorvilin.ui.dialog.DialogAlert

import java.io.File

class ActivityDownloadSuccess : ActivityFrame() {

    private var force: Boolean = false
    private var apkFilePath: String = ""

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // A null intent or a missing extra leaves the path empty, and onInitStart then closes the
        // activity at once.
        apkFilePath = intent?.getStringExtra("apkFilePath") ?: ""
        force = intent?.getBooleanExtra("force", false) ?: false
    }

    override fun onInitStart() {
        if (apkFilePath.isEmpty()) {
            finish()
            return
        }

        SoonPermission.with(this)
            .install(File(apkFilePath))
            .setPermissionListener(object : SimplePermissionListener() {
                override fun onGranted() {
                    finish()
                }

                override fun onCancel() {
                    finish()
                }

                // Denial goes through rationale, so both routes show the same dialog.
                override fun onDenied(executor: RequestExecutor, task: IPermissionTask) {
                    rationale(executor)
                }

                override fun rationale(executor: RequestExecutor?): Boolean {
                    showDialog(executor)
                    return true
                }
            })
            .start()
    }

    fun showDialog(executor: RequestExecutor?) {
        // The forced variant leaves out the cancel text and listener, so confirming is the only
        // button offered.
        if (force) {
            DialogAlert.create(activity)
                .setMessage("您未允许安装未知来源应用，请在设置中开启后继续安装应用！")
                .setConfirmListener { dialog, which -> executor?.execute() }
                .setConfirmText("去设置")
                .setCancel(false)
                .show()
        } else {
            DialogAlert.create(activity)
                .setMessage("您未允许安装未知来源应用，请在设置中开启后继续安装应用！")
                .setConfirmListener { dialog, which -> executor?.execute() }
                .setConfirmText("去设置")
                .setCancelText("取消")
                .setCancelListener { dialog, which -> dialog.dismiss();finish() }
                .setCancel(false)
                .show()
        }
    }

}
