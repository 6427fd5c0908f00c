/*
 * Replaces the view model's mention-role list with the roles picked in the dialog, then rebuilds
 * rvItems as a six-column grid that shows them.
 */
package com.frame.timetable.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.frame.common.bean.RoleData
import com.frame.common.ext.fastAdapter

class MentionRolesSelected(private val parent: ShowMentionRoleDialog) :
    (List<RoleData>) -> Unit {
    override fun invoke(roles: List<RoleData>) {
        // Clearing first makes each new pick replace the list rather than add to it.
        parent.course.viewModel.mentionRoles.clear()
        parent.course.viewModel.mentionRoles.addAll(roles)
        parent.course.viewBinding.rvItems.fastAdapter(
            parent.course.viewModel.mentionRoles.toMutableList<Any>(),
            GridLayoutManager(parent.course.activity, 6),
            RoleAdapterRegistration
        )
    }
}
