/*
 * Screen for creating a family: the user picks a role and a province and city through two dialogs,
 * and each pick stores values in the four string fields at the bottom, then re-checks the create
 * button. The create button sends those four values to MineApi.createFamily inside lifecycleScope.
 * On a non-null response it shows a toast and sets a result on the hosting activity.
 */
package com.frame.mine.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvilin.base.frame.easyrouter.IntentBuilder
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.base.utils.ToastUtils
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.tryLaunch
import com.frame.common.ext.viewBindings
import com.frame.common.ui.dialog.SelectProvinceDialog
import com.frame.common.ui.dialog.SelectRoleDialog
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.mine.MineApi
import com.frame.mine.databinding.MineFragmentCreateFamilyInfoBinding

@Route(path = "/mine/fragment_create_family_info")
class FragmentCreateFamilyInfo : FragmentCommon()  {

    private val viewBinding by viewBindings<MineFragmentCreateFamilyInfoBinding>()

    override fun bindRootView(context: Context): View {
        return viewBinding.root
    }

    override fun initViewClick() {
        super.initViewClick()

        viewBinding.cardRole.clickWithTrigger {
            SelectRoleDialog().select(this) {
                roleId = it.roleId
                roleName = it.roleName
                viewBinding.tvRole.text = "我是这个家的-" + it.roleName
                // Re-checked after each selection because only both dialogs together fill all four
                // fields.
                checkCreateButton()
            }
        }
        viewBinding.cardSheng.clickWithTrigger {
            SelectProvinceDialog().show(this) { it1,it2 ->
                proince = it1.name
                city = it2.name
                viewBinding.tvProvince.text = "所在省市-" + it1.name + "-" + it2.name
                checkCreateButton()
            }
        }

        viewBinding.rbCreate.clickWithTrigger {
            lifecycleScope.tryLaunch {
                showLoading(false)
                val result = MineApi.createFamily(
                    roleId,roleName,proince,city
                ).tryAwait()

                // Only a non-null result counts as success; otherwise no toast is shown and no
                // activity result is set.
                if (result != null) {
                    ToastUtils.get().shortToast("创建成功")
                    IntentBuilder.builder(activityCommon()).setResult()
                }
                // Runs on both paths of the check above, so the loading view opened with
                // showLoading is closed either way.
                dismissLoading()
            }
        }
    }



    /**
     * Enabled only when all four fields are non-empty, for example a role picked but no city
     * leaves it disabled.
     */
    fun checkCreateButton() {
        viewBinding.rbCreate.isEnabled = (roleId.isNotEmpty()
                && roleName.isNotEmpty()
                && proince.isNotEmpty()
                && city.isNotEmpty())
    }

    override fun bindTitleBarText(): String {
        return "创建家庭"
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun isShowTitleBarBack(): Boolean {
        return true
    }

    /**
     * Empty defaults keep checkCreateButton false until both dialogs have supplied values.
     */
    var roleId: String = ""
    var roleName: String = ""
    var proince: String = ""
    var city: String = ""

}
