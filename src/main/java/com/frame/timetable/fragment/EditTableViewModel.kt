/*
 * Holds mutable editing state: course base info, timetable and role ids, and a list of selected
 * roles.
 */
package com.frame.timetable.fragment

import androidx.lifecycle.ViewModel
import com.frame.common.bean.RoleData
import com.frame.timetable.bean.CourseBaseInfo

class EditTableViewModel : ViewModel() {
    var baseInfo: CourseBaseInfo? = null
    var timetableId = ""
    var roleId = ""
    val selectRoleIds = mutableListOf<RoleData>()
}
