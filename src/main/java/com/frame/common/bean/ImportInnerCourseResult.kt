/*
 * Result holding the term start date and the id of the imported timetable.
 */
package com.frame.common.bean

data class ImportInnerCourseResult(
    val termStartDate: String,
    val timetableId: String
)
