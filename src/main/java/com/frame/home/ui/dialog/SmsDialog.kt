/*
 * Runs an SMS-code login flow in a bottom dialog that cannot be closed by tapping outside. show
 * stores the success callback, starts a resend countdown right away, raises the keyboard, and
 * sends the finished code to checkCode. checkCode logs in, and on success hides the keyboard,
 * dismisses, records the user through UserHelper, and then runs the stored callback. The job field
 * holds the latest countdown so that dismissing the dialog can cancel it.
 */
package com.frame.home.ui.dialog

import androidx.lifecycle.lifecycleScope
import com.dorvilin.base.rxhttp.RxHttp
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.base.utils.KeyBoardUtils
import com.dorvilin.base.utils.UIUtils
import com.dorvilin.ui.dialog.BaseNiceDialog
import com.dorvilin.ui.dialog.SuperNiceDialog
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.tryLaunch
import com.frame.common.ui.activity.ActivityCommon
import com.frame.common.view.VerificationCodeView
import com.frame.home.HomeApi
import com.frame.home.R
import com.frame.home.databinding.DialogSmsBinding
import com.frame.home.helper.UserHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import android.view.View

/**
 * All network calls and timers run in the lifecycleScope of activityCommon.
 */
class SmsDialog(val activityCommon: ActivityCommon) {
    private var loginCallBack: (() -> Unit)? = null
    private var job: Job? = null

    fun show(
        phone: String,
        iCode: String,
        dismiss: (() -> Unit)? = null,
        loginSuccess: (() -> Unit)?
    ): SuperNiceDialog<DialogSmsBinding> {
        // The callback is kept in a field because checkCode runs later and does not receive it as
        // a parameter.
        loginCallBack = loginSuccess
        return SuperNiceDialog<DialogSmsBinding>(DialogSmsBinding::class.java).apply {
            show(activityCommon) {
                setAnimStyle(R.style.base_dialog_bottom_animation)
                setOutCancel(false)
                setOnDismissListener {
                    // Cancels the countdown after dismissal so it stops updating the closed
                    // dialog's views.
                    job?.cancel()
                    dismiss?.invoke()
                }
                setConvertListener { binding, dialog ->
                    //关闭点击
                    binding.ivClose.clickWithTrigger {
                        KeyBoardUtils.hiddenSoftInput(binding.codeView.getChildAt(0))
                        dialog?.dismiss()
                    }
                    //点击发送验证码
                    binding.tvSmsTime.clickWithTrigger {
                        activityCommon.lifecycleScope.tryLaunch {
                            HomeApi.getLoginCode(phone).tryAwait()
                            // The countdown restarts only after the code request has been awaited.
                            startTimer(binding)
                        }
                    }
                    //提示
                    binding.tvMobile.text = "手机尾号：${phone.substring(7)}"
                    //开始计时
                    startTimer(binding)
                    //弹出键盘
                    KeyBoardUtils.showSoftInput(binding.codeView.getChildAt(0))
                    //验证码输入完成回调
                    binding.codeView.setOnCodeFinishListener(object :
                        VerificationCodeView.OnCodeFinishListener {
                        override fun onComplete(view: View?, content: String?) {
                            // A null entry becomes an empty string before the login check.
                            checkCode(binding, phone, content ?: "", iCode, dialog)
                        }

                        override fun onTextChange(view: View?, content: String?) {
                        }
                    })
                }
            }
        }
    }

    private fun checkCode(
        binding: DialogSmsBinding,
        phone: String,
        code: String,
        iCode: String,
        dialog: BaseNiceDialog?
    ) {
        activityCommon.lifecycleScope.tryLaunch {
            // On error, the global handler reports the failure and the code boxes are cleared so
            // the user can retype. data is then null and the success block is skipped.
            val data = HomeApi.login(phone, code, iCode).tryAwait {
                RxHttp.errorHandler?.invoke(it)
                binding.codeView.setEmpty()
            }
            data?.let {
                KeyBoardUtils.hiddenSoftInput(binding.codeView.getChildAt(0))
                dialog?.dismiss()
                // A null token is stored as an empty string.
                UserHelper.loginSuccess(phone = phone, token = it.token ?: "")
                loginCallBack?.invoke()
            }
        }
    }

    private fun startTimer(binding: DialogSmsBinding) {
        // The job is kept so that the dismiss listener can cancel this countdown.
        job = activityCommon.lifecycleScope.tryLaunch {
            var time = 60
            binding.tvSmsTime.isEnabled = false
            binding.tvSmsTime.setTextColor(UIUtils.parseColor("#999999"))
            // Starting at 60, the label shows 60 down to 1, one step per second. The isActive
            // check lets cancellation end the loop.
            while (isActive && time > 0) {
                binding.tvSmsTime.text = "${time}秒后重试"
                delay(1000)
                time--
            }
            // Once the countdown finishes, the button is enabled again so the user can request a
            // new code.
            binding.tvSmsTime.isEnabled = true
            binding.tvSmsTime.setTextColor(UIUtils.parseColor("#f52030"))
            binding.tvSmsTime.text = "重新发送"
        }
    }
}
