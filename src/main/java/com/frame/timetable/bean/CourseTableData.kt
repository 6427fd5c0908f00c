/*
 * Holds a list of per-day course data, one entry per day slot.
 */
package com.frame.timetable.bean

data class CourseTableData(val courseList: MutableList<DayCourseData> = ArrayList())
