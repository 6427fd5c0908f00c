/*
 * Holds one AI-assistant reminder, with raw date and time strings and helpers that parse them.
 * type is compared against OUTER_COURSE and SCHEDULE, so a type matching neither makes both checks
 * false, and comparing to null is false too.
 */
package com.frame.manager.bean

import com.frame.common.bean.RoleData
import com.frame.common.bean.toLocalDate
import com.frame.common.bean.toLocalTime
import com.frame.common.bean.toTimeNode

/**
 * AI管家的一条提醒：课外课(OUTER_COURSE)或日程(SCHEDULE)
 */
data class AiTaskData(
    val id: String? = null,
    val type: String? = null,
    val title: String? = null,
    val tipDate: String? = null,//yyyy-MM-dd
    val institution: String? = null,
    val address: String = "",
    val teacherName: String = "",
    val teacherTutor: String = "",
    val relatedRoleInfos: List<RoleData>? = null,
    val fromAssign: RoleData? = null,
    val assignTo: RoleData? = null,
    val canOperator: Boolean = false,
    val isOpenAllDay: Boolean? = null,
    val beginTime: String? = null,//HH:mm
    val endTime: String? = null,
    val beginTimeShow: String? = null,
    val endTimeShow: String? = null,
    val isFinish: Boolean = false,//已完成
    val isGoing: Boolean = false//进行中
) {
    fun isOuterCourse() = type == "OUTER_COURSE"

    fun isSchedule() = type == "SCHEDULE"

    /**
     * Parses the HH:mm begin time into a TimeNode; endTimeTimeNode does the same for the end time.
     */
    fun beginTimeTimeNode() = beginTime.toLocalTime().toTimeNode()

    fun endTimeTimeNode() = endTime.toLocalTime().toTimeNode()

    /**
     * Turns a yyyy-MM-dd tipDate into month and day in MM月dd日 form, followed by a space and the
     * weekday text.
     */
    fun formatTipDate(): CharSequence = tipDate.toLocalDate().toTimeNode().run { "${format("MM月dd日")} ${dayOfWeekToChineseValue()}" }
}
