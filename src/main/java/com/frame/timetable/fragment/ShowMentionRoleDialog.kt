/*
 * Click handler that opens the family-role picker in multi-select mode. It passes the current
 * mention roles and a list holding only myRole from the user service, and applies the result
 * through MentionRolesSelected.
 */
package com.frame.timetable.fragment

import android.widget.LinearLayout
import com.dorvilin.router.XRouterHome
import com.frame.common.ui.dialog.SelectFamilyRoleDialog

class ShowMentionRoleDialog(val course: FragmentEditOutCourse) :
    (LinearLayout) -> Unit {
    override fun invoke(layout: LinearLayout) {
        SelectFamilyRoleDialog(
            "提醒TA"
        ).selectMoreOutCourse(
            course,
            course.viewModel.mentionRoles,
            mutableListOf(XRouterHome.getUserService().myRole),
            MentionRolesSelected(this)
        )
    }
}
