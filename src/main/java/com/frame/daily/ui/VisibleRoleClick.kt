/*
 * Opens a multi-select dialog for choosing who can see the task. The user's own role and, if
 * different, the assigned role go in as already selected, and the earlier visible roles not among
 * them go in as selectable. VisibleRoleCallback stores the result.
 */
package com.frame.daily.ui

import android.widget.LinearLayout

import com.dorvilin.router.XRouterHome
import com.frame.common.bean.RoleData
import com.frame.common.ui.dialog.SelectFamilyRoleDialog

class VisibleRoleClick(val task: FragmentEditTask) : (LinearLayout) -> Unit {

    override fun invoke(layout: LinearLayout) {

        //已选角色
        val selectedList = mutableListOf<RoleData>().apply {
            add(XRouterHome.getUserService().myRole)
            // Compared by roleId so the assignee is not listed twice when the user is also the
            // assignee.
            if (task.viewModel.selectRole.roleId != XRouterHome.getUserService().myRole.roleId){
                add((task.viewModel.selectRole))
            }
        }

        //可选角色
        val canSelectList = mutableListOf<RoleData>()
        // This filter uses list contains, that is RoleData equality, while the check above
        // compares roleId.
        task.viewModel.selectVisibleRole
            .filter { !selectedList.contains(it) }
            .forEach { canSelectList.add(it) }

        SelectFamilyRoleDialog("对TA可见").selectMoreTaskRole(
            task,
            canSelectList,
            selectedList,
            VisibleRoleCallback(this)
        )
    }
}
