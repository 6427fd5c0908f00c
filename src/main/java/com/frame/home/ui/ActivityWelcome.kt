/*
 * Shows a welcome screen that starts with a ProtocolDialog. Its first callback exits the app
 * through ActivityStack, and its second runs CreateFamilyHelper.checkUser with the iCode taken
 * from the launching intent. An error block registered beforehand offers a retry dialog that
 * repeats the same check. open() is how callers start it with that code.
 */
package com.frame.home.ui

import android.app.Activity
import android.content.Intent
import com.dorvilin.base.frame.ActivityStack
import com.frame.common.ui.activity.ActivityCommon
import com.frame.common.ui.dialog.showSingleConfirmDialog
import com.frame.home.R
import com.frame.home.helper.CreateFamilyHelper
import com.frame.home.ui.dialog.ProtocolDialog

/**
 * Describe:欢迎界面
 */
class ActivityWelcome : ActivityCommon() {

    private var iCode = ""

    private val familyHelper by lazy { CreateFamilyHelper() }

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // A missing intent or extra leaves iCode empty, so checkUser always gets a non-null
        // string.
        iCode = intent?.getStringExtra("iCode") ?: ""
    }

    override fun onInitStart() {
        super.onInitStart()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        simpleTitleBar?.navigationBarColor(R.color.base_white)

        // This is set before the dialog is shown, so any check started from the dialog already has
        // an error handler; each retry reuses the same iCode.
        familyHelper.setErrorBlock {
            showSingleConfirmDialog(this, "手机网络可能开小差去了哦，请检查并连接网络", "重试") {
                familyHelper.checkUser(this, iCode)
            }
        }
        ProtocolDialog(this).show({
            ActivityStack.create().AppExit()
        }, {
            familyHelper.checkUser(this, iCode)
        })
    }

    /**
     * 禁用返回键
     */
    override fun onBackPressed() {}

    companion object {
        fun open(activity: Activity, iCode: String = "") {
            val intent = Intent(activity, ActivityWelcome::class.java)
            intent.putExtra("iCode", iCode)
            activity.startActivity(intent)
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }
}
