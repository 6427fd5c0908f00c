/*
 * Opens a single-choice family role dialog on the edit-task fragment, preselecting
 * viewModel.selectRole, with an AssignTaskRoleCallback built around this click as its callback.
 */
package com.frame.daily.ui

import android.widget.LinearLayout

import com.frame.common.ui.dialog.SelectFamilyRoleDialog

class AssignTaskRoleClick(val task: FragmentEditTask) : (LinearLayout) -> Unit {

    override fun invoke(layout: LinearLayout) {
        SelectFamilyRoleDialog("选择被指派人").selectOneTaskRole(
            task,
            task.viewModel.selectRole,
            AssignTaskRoleCallback(this)
        )
    }
}
