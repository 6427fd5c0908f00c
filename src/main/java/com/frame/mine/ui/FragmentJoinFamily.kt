/*
 * Shows a join-family screen, opened by route, that takes an invitation code, the sharer's phone
 * number and a family id from its bundle. From it the user can join that family or go on to create
 * or join a different one. getBundleData fills the three string fields before onFirstUserVisible
 * shows the phone number and before the join request sends the code and id. Each path that ends in
 * success calls setResult on the host activity through IntentBuilder. Both the back key and the
 * back icon call ActivityStack's AppExit.
 */
package com.frame.mine.ui

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvilin.base.frame.ActivityStack
import com.dorvilin.base.frame.easyrouter.IntentBuilder
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.router.XRouterMine
import com.dorvilin.ui.dialog.NiceDialogFragment
import com.frame.common.ext.ViewBindingLazy
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.tryLaunch
import com.frame.common.ui.dialog.SelectRoleDialog
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.mine.MineApi
import com.frame.mine.R
import com.frame.mine.databinding.MineDialogSelectJoinFamilyBinding
import com.frame.mine.databinding.MineFragmentJoinFamilyBinding

@Route(path = "/mine/fragment_join_family")
class FragmentJoinFamily : FragmentCommon() {

    private val viewBindingLazy: Lazy<MineFragmentJoinFamilyBinding> =
        ViewBindingLazy(MineFragmentJoinFamilyBinding::class) { layoutInflater }
    private val viewBinding
        get() = viewBindingLazy.value

    /**
     * These are the invitation values from the bundle; a missing key leaves an empty string, which
     * is shown or sent unchanged.
     */
    private var iCode: String = ""
    private var shareMobile: String = ""
    private var familyId: String = ""

    override fun getBundleData(bundle: Bundle?) {
        super.getBundleData(bundle)
        iCode = bundle?.getString("iCode") ?: ""
        shareMobile = bundle?.getString("shareMobile") ?: ""
        familyId = bundle?.getString("familyId") ?: ""
    }

    override fun bindRootView(context: Context): View {
        return viewBinding.root
    }

    /**
     * The back key calls AppExit and then returns whatever the parent handler decides, so the
     * event is not consumed here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityStack.create().AppExit()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        activityCommon().simpleTitleBar?.apply {
            statusBarDarkFont(false)
            navigationBarColor(R.color.base_white)
        }
        viewBinding.tvPhone.text = shareMobile
    }

    override fun initViewClick() {
        super.initViewClick()
        // -1 is the ARGB int for opaque white, so the back icon is tinted white.
        viewBinding.ivBack.setColorFilter(-1)
        viewBinding.ivBack.clickWithTrigger {
            ActivityStack.create().AppExit()
        }
        viewBinding.rbJoin.clickWithTrigger {
            // The role picked in the dialog supplies roleId and roleName for the request, and the
            // request runs in the fragment's lifecycle scope.
            SelectRoleDialog().select(this) { role ->
                lifecycleScope.tryLaunch {
                    showLoading(false)
                    MineApi
                        .joinFamily(iCode, familyId,
                            role.roleId, role.roleName).tryAwait()?.let {
                            IntentBuilder.builder(activityCommon()).setResult()
                        }
                    dismissLoading()
                }
            }
        }
        viewBinding.tvCreate.clickWithTrigger {
            // This bottom sheet offers three choices: rbOk only closes it, while llCreate and
            // llOther close it first and then route to creating a family or to joining another
            // one.
            NiceDialogFragment<MineDialogSelectJoinFamilyBinding>()
                .layout(MineDialogSelectJoinFamilyBinding::class.java)
                .bind { binding, dialog ->
                    binding.rbOk.clickWithTrigger {
                        dialog.dismiss()
                    }
                    binding.llCreate.clickWithTrigger {
                        dialog.dismiss()
                        createFamily()
                    }
                    binding.llOther.clickWithTrigger {
                        dialog.dismiss()
                        joinOtherFamily()
                    }
                }
                .config {
                    it.showBottom = true
                }.show(this)
        }
    }

    /**
     * 建立家庭
     */
    private fun createFamily() {
        // The callback passed to navigation sets this activity's result, matching what a
        // successful join does.
        XRouterMine.createFamilyInfo()
            .navigation(activity) {
                IntentBuilder.builder(activityCommon()).setResult()
            }
    }

    /**
     * 加入其他家庭
     */
    private fun joinOtherFamily() {
        // Uses the same result handling as createFamily, but on the join-other-family route.
        XRouterMine.joinOtherFamily()
            .navigation(activity) {
                IntentBuilder.builder(activityCommon()).setResult()
            }
    }
}
