/*
 * Shows a bottom-sheet dialog that lists roles in a three-column grid and lets the user pick one
 * role or several. Each public select method launches a coroutine in the fragment's lifecycle
 * scope and shows loading while it awaits a role list from one endpoint. A non-null list goes to
 * _selectOne or _selectMore, which reset the selection state held in this instance's fields and
 * then call showDialog. The dialog and the inner RoleProvider read and change that same state. A
 * second call on the same instance therefore resets the state behind any dialog still open.
 */
package com.frame.common.ui.dialog

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.dorvilin.ui.adapter.multi.OnItemClickListener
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
 * title is written into the dialog header by showDialog.
 */
class SelectFamilyRoleDialog(private val title: String = "选择角色") {


    /**
     * Single-select flow for roles fetched by taskCalendarId; selectRole, if given, starts out
     * checked.
     */
    fun selectAIRole(
        fragment: FragmentCommon,
        taskCalendarId: String,
        selectRole: RoleData?,
        callback: (RoleData) -> Unit,
    ) {
        // A null result from tryAwait skips the dialog, and dismissLoading still runs after the
        // block.
        fragment.lifecycleScope.tryLaunch {
            fragment.showLoading()
            PlankApi.getAIRoleList(taskCalendarId).tryAwait()?.run {
                _selectOne(fragment, this, selectRole, callback)
            }
            fragment.dismissLoading()
        }
    }

    fun selectOneTaskRole(
        fragment: FragmentCommon,
        selectRole: RoleData?,
        callback: (RoleData) -> Unit,
    ) {
        fragment.lifecycleScope.tryLaunch {
            fragment.showLoading()
            PlankApi.getTaskRoleList().tryAwait()?.run {
                _selectOne(fragment, this, selectRole, callback)
            }
            fragment.dismissLoading()
        }
    }

    /**
     * Multi-select flow over the task role list; the callback receives the whole selection on
     * confirm.
     */
    fun selectMoreTaskRole(
        fragment: FragmentCommon,
        selectRoleList: List<RoleData>?,
        alwaysSelectRole: List<RoleData>?,
        callback: (List<RoleData>) -> Unit,
    ) {
        fragment.lifecycleScope.tryLaunch {
            fragment.showLoading()
            PlankApi.getTaskRoleList().tryAwait()?.run {
                _selectMore(fragment, this, selectRoleList, alwaysSelectRole, callback)
            }
            fragment.dismissLoading()
        }
    }

    fun selectMoreOutCourse(
        fragment: FragmentCommon,
        selectRoleList: List<RoleData>?,
        alwaysSelectRole: List<RoleData>?,
        callback: (List<RoleData>) -> Unit,
    ) {
        fragment.lifecycleScope.tryLaunch {
            fragment.showLoading()
            PlankApi.getCourseRoleList("VIEW_USER").tryAwait()?.run {
                _selectMore(fragment, this, selectRoleList, alwaysSelectRole, callback)
            }
            fragment.dismissLoading()
        }
    }


    /**
     * Runs the same request with the same argument and the same flow as selectMoreOutCourse.
     */
    fun selectMoreTable(
        fragment: FragmentCommon,
        selectRoleList: List<RoleData>?,
        alwaysSelectRole: List<RoleData>?,
        callback: (List<RoleData>) -> Unit,
    ) {
        fragment.lifecycleScope.tryLaunch {
            fragment.showLoading()
            PlankApi.getCourseRoleList("VIEW_USER").tryAwait()?.run {
                _selectMore(fragment, this, selectRoleList, alwaysSelectRole, callback)
            }
            fragment.dismissLoading()
        }
    }


    /**
     * Multi-select flow over the list from getTableRoleList.
     */
    fun selectMoreCreateTable(
        fragment: FragmentCommon,
        selectRoleList: List<RoleData>?,
        alwaysSelectRole: List<RoleData>?,
        callback: (List<RoleData>) -> Unit,
    ) {
        fragment.lifecycleScope.tryLaunch {
            fragment.showLoading()
            PlankApi.getTableRoleList().tryAwait()?.run {
                _selectMore(fragment, this, selectRoleList, alwaysSelectRole, callback)
            }
            fragment.dismissLoading()
        }
    }


    /**
     * Only the callback matching _singleSelect is invoked on confirm; the other keeps whatever an
     * earlier call stored.
     */
    private var singleCallback: ((RoleData) -> Unit)? = null
    private var multiCallback: ((List<RoleData>) -> Unit)? = null
    private var _singleSelect: Boolean = true

    // Roles that stay selected and cannot be toggled off in multi-select mode
    private val _alwaysSelectRole = arrayListOf<RoleData>()
    /**
     * The current selection: convert reads it to draw checkmarks, and confirm passes it out. In
     * single mode it holds at most one role.
     */
    private val _selectRoleList = arrayListOf<RoleData>()

    fun _selectOne(
        fragment: FragmentCommon,
        list: List<RoleData>,
        selectRole: RoleData?,
        callback: (RoleData) -> Unit,
    ) {
        // With no roles, no dialog opens and the callback is never called.
        if (list.isEmpty()) return
        _singleSelect = true
        singleCallback = callback
        _selectRoleList.clear()
        selectRole?.run {
            _selectRoleList.add(this)
        }
        showDialog(fragment, list.toMutableList())
    }


    /**
     * The result merges the preselection with alwaysSelectRole. For example, selectRoleList [A]
     * and alwaysSelectRole [A, B] give a selection of [A, B]. Then A and B are locked, and tapping
     * C toggles C.
     */
    private fun _selectMore(
        fragment: FragmentCommon,
        list: List<RoleData>,
        selectRoleList: List<RoleData>?,
        alwaysSelectRole: List<RoleData>?,
        callback: (List<RoleData>) -> Unit,
    ) {
        if (list.isEmpty()) return
        _singleSelect = false
        multiCallback = callback
        _selectRoleList.clear()
        _alwaysSelectRole.clear()
        selectRoleList?.run {
            _selectRoleList.addAll(this)
        }
        alwaysSelectRole?.run {
            if (this.any()) {
                this.forEach {
                    // contains compares with equals, so duplicates are skipped only when RoleData
                    // instances compare equal.
                    if (!_selectRoleList.contains(it)) {
                        _selectRoleList.add(it)
                    }
                }
                _alwaysSelectRole.addAll(this)
            }
        }
        showDialog(fragment, list.toMutableList())
    }

    /**
     * Each display gets its own RoleProvider, but all of them share the selection fields of this
     * instance.
     */
    private fun showDialog(fragment: FragmentCommon, list: List<RoleData>) {
        SuperNiceDialog(DialogSelectRoleBinding::class.java)
            .show(fragment) {
                setAnimStyle(R.style.base_dialog_bottom_animation)
                setShowBottom(true)
                setConvertListener { binding, dia ->
                    binding.tvTitle.text = title
                    // Closing dismisses without invoking any callback, and the selection changes
                    // made so far are not reported.
                    binding.ivClose.clickWithTrigger {
                        dia?.dismiss()
                    }
                    val adapter = RoleProvider()
                    binding.rvItems.fastAdapter(
                        list.toMutableList<Any>(),
                        GridLayoutManager(fragment.activityCommon(), 3)
                    ) {
                        it.register(RoleData::class.java, adapter)
                    }

                    binding.rbOk.clickWithTrigger {
                        dia?.dismiss()
                        // In single mode with nothing selected, confirming only dismisses the
                        // dialog.
                        if (_singleSelect) {
                            _selectRoleList.firstOrNull()?.run {
                                singleCallback?.invoke(this)
                            }
                        } else {
                            // This passes a copy of the list held by this dialog.
                            multiCallback?.invoke(_selectRoleList.toList())
                        }
                    }
                }
            }
    }

    /**
     * The provider is inner so it can read and change the outer selection fields from item clicks
     * and binding.
     */
    inner class RoleProvider : ItemViewBindingProvider<PlankItemSelectRoleBinding, RoleData>() {
        init {
            setOnItemClickListener(object : OnItemClickListener<RoleData> {
                override fun onItemClick(position: Int, data: RoleData) {
                    if (_singleSelect) {
                        _selectRoleList.clear()
                        _selectRoleList.add(data)
                        // A full refresh is needed because the previously checked item must also
                        // redraw without its checkmark.
                        mAdapter.notifyDataSetChanged()
                    } else {
                        // Locked roles ignore taps, so they cannot be removed from the selection.
                        if (!_alwaysSelectRole.contains(data)) {
                            if (!_selectRoleList.contains(data)) {
                                _selectRoleList.add(data)
                            } else {
                                _selectRoleList.remove(data)
                            }
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                }
            })
        }

        override fun convert(
            holder: MultiItemViewBindingHolder<PlankItemSelectRoleBinding>?,
            viewBinding: PlankItemSelectRoleBinding,
            item: RoleData,
            position: Int,
        ) {
            viewBinding.ivSelect.apply {
                // The checkmark is visible exactly when the item is in the selection, so every
                // click handler refreshes the adapter after changing the list.
                if (_selectRoleList.contains(item)) {
                    ViewTools.VISIBLE(this)
                } else {
                    ViewTools.GONE(this)
                }
            }
            viewBinding.rbRoleName.text = item.roleName
            viewBinding.civHeader.loadAvatar(item.imgUrl)
        }
    }


}
