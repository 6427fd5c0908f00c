/*
 * Takes the roles chosen in the visibility dialog, puts them into the view model's
 * selectVisibleRole in place of the old ones, and redraws rvItems from that list.
 */
package com.frame.daily.ui

import androidx.recyclerview.widget.GridLayoutManager

import com.frame.common.bean.RoleData
import com.frame.common.ext.fastAdapter

class VisibleRoleCallback(private val click: VisibleRoleClick) : (List<RoleData>) -> Unit {

    override fun invoke(selectRole: List<RoleData>) {
        click.task.viewModel.selectVisibleRole.run {
            clear()
            addAll(selectRole)
        }

        // Binds a copy of the list to rvItems in a six-column grid, with VisibleRoleAdapterSetup
        // registering the RoleData renderer.
        click.task.viewBinding.rvItems.fastAdapter(
            click.task.viewModel.selectVisibleRole.toMutableList<Any>(),
            GridLayoutManager(click.task.activityCommon(), 6),
            VisibleRoleAdapterSetup
        )
    }

}
