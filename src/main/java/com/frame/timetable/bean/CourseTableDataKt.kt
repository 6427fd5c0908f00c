/*
 * Converts a CourseTablesBean into CourseTableData with one DayCourseData per day slot, for either
 * display or editing. Both functions walk slots 0 to 6 of tlist. For each day they copy the date,
 * the memo and the four enter/leave time ranges, then split course nodes into morning and
 * afternoon lists. The display variant appends outer courses after school courses, while the edit
 * variant keeps only school courses.
 */
@file:JvmName("CourseTableDataKt")

package com.frame.timetable.bean

import com.frame.common.ext.tryGet

/**
 * 将课表数据转化为展示数据
 */
fun parseShowCourseTableData(courseTablesBean: CourseTablesBean): CourseTableData {
    val courseData = CourseTableData()
    // Local helper that appends to the enclosing courseData, so call order equals slot order.
    fun addDayCourse(course: OneDayCourse?) {
        if (course != null) {
            courseData.courseList.add(DayCourseData().apply {
                currentDate = course.date
                remark = course.memo ?: ""
                course.timeNodes.forEach {
                    // The first matching predicate wins. Nodes matching none are skipped, and a
                    // later node of the same kind overwrites an earlier one.
                    when {
                        it.isAmEnter() -> {
                            amEnterSchoolTime = Pair(it.startTime, it.endTime)
                        }
                        it.isPmLeave() -> {
                            pmLevelSchoolTime = Pair(it.startTime, it.endTime)
                        }
                        it.isBusEnter() -> {
                            busEnterSchoolTime = Pair(it.startTime, it.endTime)
                        }
                        it.isBusLeave() -> {
                            busLevelSchoolTime = Pair(it.startTime, it.endTime)
                        }
                    }
                }

                // Called before iterating so any reordering it applies is reflected in the order
                // nodes are appended.
                course.sortInnerCourse()
                course.schoolCourseNodes.forEach {
                    if (it.isAm()) {
                        amCourse.add(CourseNode(it))
                    } else {
                        pmCourse.add(CourseNode(it))
                    }
                }

                // Outer nodes go into the same am/pm lists after every school node, so each half
                // lists school courses first.
                course.sortOuterCourse()
                course.outerCourseNodes.forEach {
                    if (it.isAm()) {
                        amCourse.add(CourseNode(outer = it))
                    } else {
                        pmCourse.add(CourseNode(outer = it))
                    }
                }
            })
        } else {
            // A missing day still gets an empty DayCourseData so every later slot keeps its index.
            courseData.courseList.add(DayCourseData())
        }
    }

    // Runs exactly seven times, so courseList always ends with seven entries. For example, with a
    // 5-day tlist, slots 5 and 6 are empty if tryGet yields null there.
    0.until(7).forEach {
        addDayCourse(courseTablesBean.tlist.tryGet(it))
    }
    return courseData
}

/**
 * 将课表数据转化为编辑数据（仅校内课程）
 */
fun parseEditCourseTableData(courseTablesBean: CourseTablesBean): CourseTableData {
    val courseData = CourseTableData()
    fun addDayCourse(course: OneDayCourse?) {
        if (course != null) {
            courseData.courseList.add(DayCourseData().apply {
                currentDate = course.date
                remark = course.memo ?: ""
                course.timeNodes.forEach {
                    when {
                        it.isAmEnter() -> {
                            amEnterSchoolTime = Pair(it.startTime, it.endTime)
                        }
                        it.isPmLeave() -> {
                            pmLevelSchoolTime = Pair(it.startTime, it.endTime)
                        }
                        it.isBusEnter() -> {
                            busEnterSchoolTime = Pair(it.startTime, it.endTime)
                        }
                        it.isBusLeave() -> {
                            busLevelSchoolTime = Pair(it.startTime, it.endTime)
                        }
                    }
                }

                // Unlike the display variant, outer course nodes are never read here.
                course.sortInnerCourse()
                course.schoolCourseNodes.forEach {
                    if (it.isAm()) {
                        amCourse.add(CourseNode(it))
                    } else {
                        pmCourse.add(CourseNode(it))
                    }
                }
            })
        } else {
            courseData.courseList.add(DayCourseData())
        }
    }
    0.until(7).forEach {
        addDayCourse(courseTablesBean.tlist.tryGet(it))
    }
    return courseData
}
