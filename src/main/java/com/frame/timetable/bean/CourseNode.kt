/*
 * Wraps one displayable course node, either a school (inner) or an outer course.
 */
package com.frame.timetable.bean

/**
 * 需要展示的UI数据节点
 */
class CourseNode(val inner: SchoolCourseNode? = null, val outer: OuterCourseNode? = null) {

    fun isInnerCourse(): Boolean {
        return inner != null
    }

    fun isOuterCourse(): Boolean {
        return outer != null
    }
}
