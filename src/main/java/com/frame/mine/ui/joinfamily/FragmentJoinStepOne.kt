/*
 * First step of joining another family. Each change in the code view is copied into familyNo of
 * the JoinOtherViewModel shared with the activity, and enables OK only at six characters. OK looks
 * up the host family by that number, stores it in the view model and moves the view model to its
 * next page.
 */
package com.frame.mine.ui.joinfamily

import android.content.Context
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.dorvilin.base.rxhttp.RxHttp
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.base.utils.KeyBoardUtils
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.tryLaunch
import com.frame.common.ext.viewBindings
import com.frame.common.http.PlankApi
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.common.view.VerificationCodeView
import com.frame.mine.databinding.MineFragmentJoinStepOneBinding

/**
 * 第一步：输入家庭号，查到该家庭后进入第二步
 */
class FragmentJoinStepOne : FragmentCommon() {

    private val viewBinding by viewBindings<MineFragmentJoinStepOneBinding>()
    /**
     * Scoped to the activity, so the family found here stays visible to other fragments of the
     * same activity.
     */
    private val viewModel: JoinOtherViewModel by activityViewModels()

    override fun bindRootView(context: Context?): View = viewBinding.root

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        viewBinding.codeView.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
            override fun onComplete(view: View, content: String) = setOkButton(content)

            // Both callbacks go through setOkButton, so deleting a digit disables the button
            // again.
            override fun onTextChange(view: View, content: String?) = setOkButton(content)
        })
        KeyBoardUtils.showSoftInput(viewBinding.codeView.getChildAt(0))
    }

    override fun initViewClick() {
        super.initViewClick()
        viewBinding.rbOk.clickWithTrigger {
            lifecycleScope.tryLaunch {
                showLoading(false)
                // On failure the error goes to RxHttp's handler and let is skipped, so the page
                // stays; loading is dismissed either way.
                PlankApi.queryHost(viewModel.familyNo).tryAwait {
                    RxHttp.errorHandler?.invoke(it)
                }?.let {
                    viewModel.family = it
                    viewModel.nextPage()
                }
                dismissLoading()
            }
        }
    }

    private fun setOkButton(content: String?) {
        // A null content becomes "", length 0, which disables the button.
        viewModel.familyNo = content ?: ""
        // 家庭号为6位数字
        viewBinding.rbOk.isEnabled = viewModel.familyNo.length == 6
    }
}
