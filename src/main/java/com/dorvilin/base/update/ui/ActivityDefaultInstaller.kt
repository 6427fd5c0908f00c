/*
 * Runs an install request for an APK file whose path arrives in the launching Intent, then closes
 * itself. getIntentData fills the path and the force flag before onInitStart uses them.
 * onInitStart hands the file to SoonPermission with a listener. Granting or cancelling finishes
 * the activity, while denial goes through rationale to showDialog. The force flag only decides
 * whether that dialog offers a way out.
 */
package com.dorvilin.base.update.ui

import android.content.DialogInterface
import android.content.Intent

import com.dorvilin.base.frame.activity.ActivityFrame
import com.dorvilin.base.permission.RequestExecutor
import com.dorvilin.base.permission.SoonPermission
import com.dorvilin.base.permission.listener.SimplePermissionListener
import com.dorvilin.base.permission.task.IPermissionTask
import com.dorvilin.ui.dialog.DialogAlert

import java.io.File

open class ActivityDefaultInstaller : ActivityFrame() {
    private var apkFilePath: String = ""
    private var force: Boolean = false

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // A missing Intent or extra leaves the path empty, which onInitStart treats as nothing to
        // install.
        this.apkFilePath = intent?.getStringExtra("apkFilePath") ?: ""
        this.force = intent?.getBooleanExtra("force", false) ?: false
    }

    override fun onInitStart() {
        // With no path there is no file to build, so the activity closes at once.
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

                // Denial reuses the rationale path, so both cases show the same dialog with the
                // same executor.
                override fun onDenied(executor: RequestExecutor?, task: IPermissionTask?) {
                    rationale(executor)
                }

                override fun rationale(executor: RequestExecutor?): Boolean {
                    showDialog(executor)
                    return true
                }
            })
            .start()
    }

    /**
     * Both dialogs carry the same message and a confirm button that calls execute on the executor,
     * when one is given. With force set no cancel button is added, so the activity stays open
     * until the confirm path moves on. Otherwise the cancel button dismisses the dialog and
     * finishes the activity.
     */
    fun showDialog(executor: RequestExecutor?) {
        if (force) DialogAlert.create(activity!!).setMessage("您未允许安装未知来源应用，请在设置中开启后继续安装应用！")
            .setConfirmListener(
                DialogInterface.OnClickListener { di, i ->
                    executor?.execute()
                }
            )
            .setConfirmText("去设置")
            .setCancel(false)
            .show()
        else DialogAlert.create(activity!!).setMessage("您未允许安装未知来源应用，请在设置中开启后继续安装应用！")
            .setConfirmListener(
                DialogInterface.OnClickListener { di, i ->
                    executor?.execute()
                }
            )
            .setConfirmText("去设置")
            .setCancelText("取消")
            .setCancelListener(
                DialogInterface.OnClickListener { di, i ->
                    di?.dismiss()
                    finish()
                }
            ).setCancel(false)
            .show()
    }

}
