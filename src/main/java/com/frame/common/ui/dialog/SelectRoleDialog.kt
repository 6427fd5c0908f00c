/*
 * Shows a bottom dialog that lists roles in a three-column grid and passes the chosen role to a
 * caller's callback when the user confirms. select uses the user service's role list if it has any
 * entries, and otherwise loads the list from the server while a loading indicator is shown. The
 * current choice lives in selectRole: RoleProvider writes it on item taps and reads it to draw
 * check marks, and the confirm button reads it.
 */
package com.frame.common.ui.dialog

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.router.XRouterHome
import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.dorvilin.ui.dialog.SuperNiceDialog
import com.dorvilin.ui.factory.ViewTools
import com.frame.common.R
import com.frame.common.bean.RoleData
import com.frame.common.databinding.DialogSelectRoleBinding
import com.frame.common.databinding.PlankItemSelectRoleBinding
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.fastAdapter
import com.frame.common.ext.loadAvatar
import com.frame.common.ext.tryLaunch
import com.frame.common.http.PlankApi
import com.frame.common.ui.fragment.FragmentCommon

/**
 * selectRole can be preset so that a role starts out checked. Item taps overwrite it.
 */
class SelectRoleDialog(private val title: String = "选择角色", private var selectRole: RoleData? = null) {

    /**
     * This is stored just before a dialog is shown, so confirming invokes the callback from the
     * latest select call that reached showDialog.
     */
    private var singleCallback: ((RoleData) -> Unit)? = null

    fun select(fragment: FragmentCommon, callback: (RoleData) -> Unit) {
        val roleList = XRouterHome.getUserService().getRoleList()
        if (roleList.isNotEmpty()) {
            singleCallback = callback
            showDialog(fragment, roleList.toMutableList())
        } else {
            // No cached roles: fetch them from the server before showing the dialog
            fragment.lifecycleScope.tryLaunch {
                fragment.showLoading(false)
                // If the request yields null, let is skipped, so no dialog appears and the
                // callback is not stored.
                PlankApi.getRoleList().tryAwait { }?.let {
                    singleCallback = callback
                    showDialog(fragment, it.toMutableList())
                }
                // This runs whether or not the fetch produced a list.
                fragment.dismissLoading()
            }
        }
    }

    private fun showDialog(fragment: FragmentCommon, list: List<RoleData>) {
        SuperNiceDialog(DialogSelectRoleBinding::class.java)
            .show(fragment) {
                setAnimStyle(R.style.base_dialog_bottom_animation)
                setShowBottom(true)
                setConvertListener { v, dialog ->
                    v!!.tvTitle.text = title
                    v.ivClose.clickWithTrigger {
                        dialog?.dismiss()
                    }
                    val roleProvider = RoleProvider()
                    // Roles are copied into an ArrayList<Any> that the adapter uses as its item
                    // list, and roleProvider binds the RoleData entries.
                    v.rvItems.fastAdapter(list.mapTo(ArrayList<Any>()) { it }, GridLayoutManager(fragment.activityCommon(), 3)) {
                        it.register(RoleData::class.java, roleProvider)
                    }
                    // If no role was preset or tapped, confirming only closes the dialog and never
                    // calls back.
                    v.rbOk.clickWithTrigger {
                        dialog?.dismiss()
                        selectRole?.let {
                            singleCallback?.invoke(it)
                        }
                    }
                }
            }
    }

    inner class RoleProvider : ItemViewBindingProvider<PlankItemSelectRoleBinding, RoleData>() {
        init {
            // A tap stores the role and redraws every row, which hides the old check mark and
            // shows the new one.
            setOnItemClickListener { _, data ->
                selectRole = data
                mAdapter.notifyDataSetChanged()
            }
        }

        override fun convert(holder: MultiItemViewBindingHolder<PlankItemSelectRoleBinding>, viewBinding: PlankItemSelectRoleBinding, item: RoleData, position: Int) {
            viewBinding.apply {
                // Matching by roleId lets a preset role check the list entry with the same id,
                // even when it is a different object.
                if (selectRole?.roleId == item.roleId) {
                    ViewTools.VISIBLE(ivSelect)
                } else {
                    ViewTools.GONE(ivSelect)
                }
                rbRoleName.text = item.roleName
                civHeader.let {
                    loadAvatar(it, item.imgUrl)
                }
            }
        }
    }
}
