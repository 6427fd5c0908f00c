/*
 * Runs when a role is picked for task assignment. It stores the pick as the view model's selected
 * role and updates the assignee label. It then resets the visible-role selection to the current
 * user's role, plus the picked role when it differs, and redraws that grid.
 */
package com.frame.daily.ui

import androidx.recyclerview.widget.GridLayoutManager
import com.dorvilin.router.XRouterHome
import com.frame.common.bean.RoleData
import com.frame.common.ext.fastAdapter
import com.frame.common.ui.provider.RoleProvider

internal class AssignTaskRoleCallback(private val parent: AssignTaskRoleClick) :
    (RoleData) -> Unit {
    override fun invoke(select: RoleData) {
        parent.task.viewModel.selectRole = select
        // The self label is chosen when the picked role belongs to the current user, so that case
        // never shows the user's own role name.
        if (XRouterHome.getUserService().isMe(parent.task.viewModel.selectRole.roleId)) {
            parent.task.viewBinding.tvWatch.text = "指派给自己"
        } else {
            parent.task.viewBinding.tvWatch.text = "指派给${select.roleName}"
        }

        /**
         * 刷新可查看人列表
         *
         */
        val visibleRoles: MutableList<RoleData> = mutableListOf()
        visibleRoles.add(XRouterHome.getUserService().myRole)
        // Roles are compared by roleId here. Picking your own role leaves the single entry [me],
        // and picking someone else gives [me, picked].
        if (parent.task.viewModel.selectRole.roleId != XRouterHome.getUserService().myRole.roleId) {
            visibleRoles.add(parent.task.viewModel.selectRole)
        }
        val diff: MutableList<RoleData> = mutableListOf()
        parent.task.viewModel.selectVisibleRole.filter { !visibleRoles.contains(it) }.forEach {
            diff.add(it)
        }
        // Clearing and then re-adding replaces the whole selection, so any viewers added earlier
        // are dropped on every new pick.
        parent.task.viewModel.selectVisibleRole.clear()
        parent.task.viewModel.selectVisibleRole.addAll(visibleRoles)
        // The grid uses six columns and is rebuilt from a copy of the selection list.
        parent.task.viewBinding.rvItems.fastAdapter(
            parent.task.viewModel.selectVisibleRole.toMutableList<Any>(),
            GridLayoutManager(parent.task.activityCommon(), 6),
            {
                it.register(RoleData::class.java, RoleProvider())
            }
        )
    }
}
