/*
 * Holds the default row counts for the timetable grid and a map from day index 0 to 6 to weekday
 * labels.
 */
@file:JvmName("TimeTableViewKt")

package com.frame.timetable.view

const val SHOW_MAX_AM_LINE = 4
const val SHOW_MAX_PM_LINE = 3
const val MAX_AM_LINE = 6
const val EDIT_MAX_AM_LINE = 6
const val EDIT_MAX_PM_LINE = 4
val WEEK_MAP = mapOf<Int, String>(
    0 to "周一",
    1 to "周二",
    2 to "周三",
    3 to "周四",
    4 to "周五",
    5 to "周六",
    6 to "周日",
)
