/*
 * Holds one school term's timetable metadata plus its day list. From them it derives an
 * InnerCourseData snapshot and checks whether a term is present.
 */
package com.frame.timetable.bean

import android.text.TextUtils

/**
 * 学年学期的课表数据
 */
class CourseTablesBean(
    /**
     * 权限类型
     */
    var permissionType: String? = "",
    var timetableId: String? = "",
    var timetableSchoolId: String? = "",
    var belongToRoleId: String? = "",
    var gradeId: String? = "",
    var gradeName: String? = "",
    var termCode: String? = "",
    var termName: String? = "",
    var termBeginDate: String? = "",
    var termEndDate: String? = "",
    var tlist: MutableList<OneDayCourse> = ArrayList()
) {

    /**
     * Null metadata fields become empty strings, and permissionType and belongToRoleId are not
     * passed on.
     */
    fun getInnerCourseData(roleId: String = ""): InnerCourseData {
        return InnerCourseData(
            roleId,
            timetableId ?: "",
            timetableSchoolId ?: "",
            gradeId ?: "",
            gradeName ?: "",
            termCode ?: "",
            termName ?: "",
            termBeginDate ?: "",
            termEndDate ?: "",
            tlist
        )
    }

    fun termNull(): Boolean {
        // TextUtils.isEmpty treats null as empty, so a null or empty gradeId or termCode makes
        // this true.
        return TextUtils.isEmpty(gradeId) || TextUtils.isEmpty(termCode)
    }

    fun termNotNull(): Boolean {
        return !termNull()
    }
}
