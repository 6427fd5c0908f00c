/*
 * Third step of joining another family: shows the available roles in a three-column grid, lets the
 * user pick one, submits it, then refreshes the user info and shows a countdown dialog before
 * handing the chosen role back to the calling activity. The current choice lives in
 * viewModel.selectRole, which the grid highlight, the submit button and the final result all read.
 * Control runs from the rbOk click to joinOtherFamily, then joinSuccess, showJoinSuccessDialog and
 * finally joinHome.
 */
package com.frame.mine.ui.joinfamily

import android.content.Context
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvilin.base.frame.easyrouter.IntentBuilder
import com.dorvilin.base.rxhttp.RxHttp
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.router.XRouterHome
import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.dorvilin.ui.dialog.NiceDialogFragment
import com.dorvilin.ui.factory.ViewTools
import com.frame.common.bean.RoleData
import com.frame.common.databinding.PlankItemSelectRoleBinding
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.fastAdapter
import com.frame.common.ext.loadAvatar
import com.frame.common.ext.tryGet
import com.frame.common.ext.tryLaunch
import com.frame.common.ext.viewBindings
import com.frame.common.http.PlankApi
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.mine.databinding.MineDialogJoinOtherFamilySuccessBinding
import com.frame.mine.databinding.MineFragmentJoinStepThreeBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * 第三步：选择角色，加入其他家庭成功
 */
class FragmentJoinStepThree : FragmentCommon() {

    private val viewBinding by viewBindings<MineFragmentJoinStepThreeBinding>()
    /**
     * Scoped to the activity, so roleList, family and selectRole are shared with the other join
     * steps.
     */
    private val viewModel by activityViewModels<JoinOtherViewModel>()

    override fun bindRootView(context: Context?): View {
        return viewBinding.root
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        viewModel.roleList.observe(this) {
            // Each time roleList emits, the first role is preselected, replacing any earlier
            // choice.
            viewModel.selectRole = it.tryGet(0)
            viewBinding.rvItems.fastAdapter(it.toMutableList<Any>(), GridLayoutManager(activityCommon(), 3)) {
                it.register(RoleData::class.java, RoleProvider())
            }
        }
    }

    override fun initViewClick() {
        super.initViewClick()
        viewBinding.rbOk.clickWithTrigger {
            // With no selected role, for example when the list was empty, the click does nothing.
            viewModel.selectRole?.run {
                // 提交角色信息 加入家庭
                lifecycleScope.tryLaunch {
                    showLoading(true)
                    PlankApi.joinOtherFamily(viewModel.family?.familyId, roleId, roleName)
                        .tryAwait {
                            RxHttp.errorHandler?.invoke(it)
                            dismissLoading()
                        }?.run {
                            dismissLoading()
                            joinSuccess()
                        }
                }
            }
        }
    }

    inner class RoleProvider : ItemViewBindingProvider<PlankItemSelectRoleBinding, RoleData>() {

        init {
            setOnItemClickListener { _, data ->
                viewModel.selectRole = data
                // A full refresh is needed so the previously selected item also hides its marker,
                // not just the newly tapped one.
                mAdapter.notifyDataSetChanged()
            }
        }

        override fun convert(
            holder: MultiItemViewBindingHolder<PlankItemSelectRoleBinding>?,
            viewBinding: PlankItemSelectRoleBinding,
            item: RoleData,
            position: Int
        ) {
            //选中状态与非选中状态
            val ivSelect = viewBinding.ivSelect
            // Selection is matched by roleId, so an equal role from a reloaded list still shows as
            // selected.
            if (viewModel.selectRole?.roleId == item.roleId) {
                ViewTools.VISIBLE(ivSelect)
            } else {
                ViewTools.GONE(ivSelect)
            }
            viewBinding.rbRoleName.text = item.roleName
            viewBinding.civHeader.loadAvatar(item.imgUrl)
        }
    }

    private fun joinSuccess() {
        lifecycleScope.tryLaunch {
            showLoading()
            // If fetching the user info returns null, no dialog is shown and no result is set, but
            // loading is still dismissed below.
            PlankApi.getUserInfo().tryAwait()?.run {
                XRouterHome.getUserService().setUserInfo(this)
                showJoinSuccessDialog()
            }
            dismissLoading()
        }
    }

    private fun showJoinSuccessDialog() {
        NiceDialogFragment<MineDialogJoinOtherFamilySuccessBinding>()
            .layout(MineDialogJoinOtherFamilySuccessBinding::class.java)
            .bind { viewBinding, dialog ->
                viewModel.family?.run {
                    viewBinding.civHeader.loadAvatar(roleimg)
                    viewBinding.rbRoleName.text = familyNick
                    lifecycleScope.tryLaunch {
                        // Each value waits one second before it is collected, so the text shows 3,
                        // 2, 1, 0 at roughly 1, 2, 3 and 4 seconds. The dialog closes right after
                        // 0 is shown.
                        flowOf(3, 2, 1, 0)
                            .onEach {
                                delay(1000)
                            }
                            .onCompletion {
                                // onCompletion also runs if the flow is cancelled, for example
                                // when lifecycleScope ends, so the dialog is dismissed and
                                // joinHome is called in that case too.
                                dialog.dismiss()
                                joinHome()
                            }
                            .collect {
                                viewBinding.tvReturn.text = "${it}秒后返回我的首页"
                            }
                    }
                }
            }
            .config { it.outCancel = false }
            .show(this)

    }

    private fun joinHome() {
        viewModel.selectRole?.run {
            // Returns the selected role to the caller as the activity result under the key "role".
            IntentBuilder.builder(activity).with("role", this).setResult()
        }
    }


}
