/*
 * Shows an agreement dialog once and then lets the caller continue. show checks a cached flag in
 * CacheHome. If the agreement was already accepted, it calls success at once. Otherwise it builds
 * a bottom-animated SuperNiceDialog whose close and cancel buttons dismiss it and call cancel,
 * while the OK button dismiss it, records acceptance and calls success. Two text links open the
 * agreement and privacy pages through XRouterPlank.
 */
package com.frame.home.ui.dialog

import android.text.method.ScrollingMovementMethod
import com.dorvilin.router.XRouterPlank
import com.dorvilin.ui.dialog.SuperNiceDialog
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ui.activity.ActivityCommon
import com.frame.home.R
import com.frame.home.databinding.DialogProtocolBinding
import com.frame.home.helper.CacheHome

class ProtocolDialog(val activity: ActivityCommon) {

    /**
     * For each user choice, exactly one callback runs: cancel on close or cancel, success on OK or
     * when acceptance is already cached.
     */
    fun show(cancel: () -> Unit, success: () -> Unit) {
        // The agreement dialog is shown only until the user has accepted it once
        if (CacheHome.isFirstShowYinSi()) {
            SuperNiceDialog(DialogProtocolBinding::class.java)
                .show(activity) { niceDialog ->
                    niceDialog.setAnimStyle(R.style.base_dialog_bottom_animation)
                    niceDialog.setOutCancel(false)
                    niceDialog.setConvertListener { binding, holder ->
                        binding.ivClose.clickWithTrigger {
                            holder?.dismiss()
                            cancel()
                        }
                        binding.rbCancel.clickWithTrigger {
                            // Delegates to the close handler so that cancelling still dismisses
                            // the dialog and calls cancel through one path.
                            binding.ivClose.callOnClick()
                        }
                        binding.rbOk.clickWithTrigger {
                            holder?.dismiss()
                            // Stores acceptance before success runs, so later show calls skip the
                            // dialog and call success directly.
                            CacheHome.hasShowYinSi()
                            success()
                        }
                        binding.tvYongHu.clickWithTrigger {
                            XRouterPlank.web("服务协议", "http://www.demo-platform.example/service-agreement.html")
                                .navigation(niceDialog.activity)
                        }
                        binding.tvYinSi.clickWithTrigger {
                            XRouterPlank.web("隐私政策", "http://www.demo-platform.example/privacy-agreement.html")
                                .navigation(niceDialog.activity)
                        }
                        val tvInfo = binding.tvInfo
                        // A scrolling movement method lets the long agreement text scroll inside
                        // the view's bounds.
                        tvInfo.movementMethod = ScrollingMovementMethod.getInstance()
                        tvInfo.text = "一、重要提示\n" +
                                "\n" +
                                "请您（以下亦称“用户”）在使用样例生活平台服务或申请注册流程时仔细阅读本协议之全部条款，并确认您已完全理解本协议之规定，尤其是涉及您的重大权益及义务的加粗或划线条款。如您对协议有任何疑问，请立即停止使用样例生活平台服务及注册平台用户，并可向平台客服咨询。\n" +
                                "\n" +
                                "二、协议的接受与变更\n" +
                                "\n" +
                                "请您在使用样例生活平台服务或注册前充分阅读并且理解本协议，当您开始使用样例生活平台服务或注册用户的，将视为您签署了本协议，表明您自愿接受本协议全部条款的约束，本协议将构成您与示例数码工作室（以下简称“示例工作室”）及其经营的样例生活平台之间具有约束力的法律文件。如果您为未成年人，则您应在法定监护人陪同下审阅并遵守本协议，未成年人使用样例生活平台的行为视为其已获得了法定监护人的认可。\n" +
                                "\n" +
                                "考虑到互联网服务不断高速发展和演进，您同意示例工作室有权利对本协议进行修改，协议修改后，示例工作室将通过在相关页面公布修改的内容、通过您注册时提供的通讯工具发送或者其他任何合理方式通知您，您同意承担及时阅读确认修改协议的义务。如果您不同意协议的修改，请立即停止访问或使用本网站或取消已经获得的服务；如果您选择在本协议修改后继续访问或使用本网站，则视为您已接受本协议的修改。\n" +
                                "\n" +
                                "您与示例工作室签署的本协议所列明的条款，并不能完全涵盖您与示例工作室所有的权利和义务。您同意示例工作室公布其他声明、规则等均视为本协议之补充协议，为本协议不可分割的组成部分，与本协议具有同等法律效力。"
                    }
                }
        } else {
            // Acceptance was recorded earlier, so no dialog is built and the caller continues
            // synchronously.
            success()
        }
    }
}
