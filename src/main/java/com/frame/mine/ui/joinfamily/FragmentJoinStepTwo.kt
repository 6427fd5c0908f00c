/*
 * Runs the second step of joining a family, where the user types a four-character code and submits
 * it for verification. It shares the activity-scoped JoinOtherViewModel with the other steps. Each
 * edit in the code view is stored in `viewModel.phone`, and the OK button is enabled only at
 * length 4. Pressing OK sends the family id and that value to `verifyMobile`, and a successful
 * result moves the flow to the next page.
 */
package com.frame.mine.ui.joinfamily

import android.content.Context
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.dorvilin.base.rxhttp.RxHttp
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.base.utils.KeyBoardUtils
import com.frame.common.ext.ViewBindingLazy
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.loadAvatar
import com.frame.common.ext.tryLaunch
import com.frame.common.http.PlankApi
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.mine.databinding.MineFragmentJoinStepTwoBinding

class FragmentJoinStepTwo : FragmentCommon() {
    private val viewBinding: MineFragmentJoinStepTwoBinding by ViewBindingLazy(MineFragmentJoinStepTwoBinding::class, inflater = { layoutInflater })
    internal val viewModel: JoinOtherViewModel by activityViewModels()

    override fun bindRootView(context: Context?): View {
        return viewBinding.root
    }

    /**
     * The header is filled only on the first visible pass, so it stays blank if `family` is still
     * null at that point.
     */
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        viewModel.family?.let { family ->
            viewBinding.civHeader.loadAvatar(family.roleimg)
            viewBinding.rbRoleName.text = family.familyNick
        }

        // Both completion and every text change go through `setOkButton`, so deleting a character
        // disables the button again.
        viewBinding.codeView.setOnCodeFinishListener(object :
            com.frame.common.view.VerificationCodeView.OnCodeFinishListener {
            override fun onComplete(view: View, content: String) {
                setOkButton(content)
            }

            override fun onTextChange(view: View, content: String?) {
                setOkButton(content)
            }
        })
        // This requires the code view to already hold at least one child so the keyboard can focus
        // the first cell.
        KeyBoardUtils.showSoftInput(viewBinding.codeView.getChildAt(0))
    }

    override fun initEvent() {
        super.initEvent()
        // When the flow goes back to index 0, the entered code is cleared so this step starts
        // blank next time.
        viewModel.currentIndexLiveData.observe(this, Observer {
            if (it == 0) {
                viewBinding.codeView.setEmpty()
            }
        })
    }

    override fun initViewClick() {
        super.initViewClick()
        viewBinding.rbOk.clickWithTrigger {
            // `tryAwait` yields null on failure after running the error block, so only a non-null
            // result advances the page.
            lifecycleScope.tryLaunch {
                showLoading(false)
                val result =
                    PlankApi.verifyMobile(viewModel.family?.familyId, viewModel.phone)
                        .tryAwait {
                            RxHttp.errorHandler?.invoke(it)
                            dismissLoading()
                        }
                if (result != null) {
                    viewModel.nextPage()
                }
                dismissLoading()
            }
        }
    }

    /**
     * A null value becomes "" and disables the button. For example, "12" leaves it disabled, while
     * "1234" enables it.
     */
    private fun setOkButton(content: String?) {
        viewModel.phone = content ?: ""
        viewBinding.rbOk.isEnabled = viewModel.phone.length == 4
    }
}
