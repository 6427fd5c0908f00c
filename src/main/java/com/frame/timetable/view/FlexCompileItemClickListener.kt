/*
 * Handles taps on timetable cells in edit mode and reports each tap through callBack with its row,
 * column and an add-or-edit flag. The flag comes from the cell's node slot or from the day's memo.
 */
package com.frame.timetable.view

import android.text.TextUtils
import android.view.View
import com.frame.timetable.bean.CourseRangeBean
import com.frame.timetable.bean.OneDayCourse

/**
 * Des : 编辑模式下点击添加课程逻辑
 */
class FlexCompileItemClickListener(
        private val areaRange: CourseRangeBean,
        private val column: Int,
        private val row: Int,
        private val callBack: (View, row: Int, column: Int, isAdd: Boolean) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        val course = areaRange.courseTable.tlist[column] as OneDayCourse
        val pair = course.nodeLocs[row] as Pair<String, Int>
        // With nodeLocs.size 10, rows 1 to 8 take this branch, and isAdd is true when the slot
        // index is negative (no course yet). Row 0 and the last row fall to the memo branch, which
        // is an add when memo is empty.
        if (row != 0 && (course.nodeLocs.size - 1 > row || course.nodeLocs.size <= row)) {
            //非备注或者第一节课，进入课程增改
            callBack.invoke(v, row, column, pair.second < 0)
        } else {
            callBack.invoke(v, row, column, TextUtils.isEmpty(course.memo))
        }
    }
}
