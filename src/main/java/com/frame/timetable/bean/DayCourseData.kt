/*
 * Holds one day's timetable: a date string, school and bus time pairs, a remark, and mutable
 * morning and afternoon course lists.
 */
package com.frame.timetable.bean

import com.frame.common.bean.TimeNode
import com.frame.common.bean.toLocalDate
import com.frame.common.bean.toTimeNode

data class DayCourseData(
    //格式yyyy-MM-dd
    var currentDate: String? = null,

    //上午上课时间
    var amEnterSchoolTime: Pair<String, String>? = null,
    //下午放学时间
    var pmLevelSchoolTime: Pair<String, String>? = null,
    var busEnterSchoolTime: Pair<String, String>? = null,
    var busLevelSchoolTime: Pair<String, String>? = null,
    var remark: String = "",
    //上午课程列表
    val amCourse: MutableList<CourseNode> = mutableListOf(),
    //下午课程列表
    val pmCourse: MutableList<CourseNode> = mutableListOf()
){
    /**
     * Parses currentDate with toLocalDate, then wraps the result with toTimeNode.
     */
    fun currentDateTimeNode(): TimeNode = toTimeNode(currentDate.toLocalDate())
}
