/*
 * Handles taps on timetable cells in view mode. It looks up the tapped day and node slot and then
 * uses the row number to decide what to do. Only outer-course cells open a detail dialog, and from
 * there the user can edit the course or share it.
 */
package com.frame.timetable.view

import android.view.View
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.router.XRouterHome
import com.dorvilin.router.XRouterTable
import com.frame.common.ui.dialog.ScanOuterCourseDialog
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.timetable.bean.CourseRangeBean
import com.frame.timetable.bean.OneDayCourse
import com.frame.timetable.bean.OuterCourseNode
import com.frame.timetable.bean.SchoolCourseNode
import com.frame.timetable.bean.TimeNodes
import com.google.android.flexbox.FlexboxLayout

/**
 * headPic and familyNickName are passed on to the edit screen so it shows whose timetable is being
 * changed.
 */
class FlexShowItemClickListener(
        private val fragment: FragmentCommon,
        private val flexBox: FlexboxLayout,
        private val headPic: String,//作息表头像
        private val familyNickName: String,//作息表所属人
        private val areaRange: CourseRangeBean,
        private val column: Int,
        private val row: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val course = areaRange.courseTable.tlist[column] as OneDayCourse
        // Each nodeLocs entry pairs a node class name with an index into that class's list for the
        // day; a negative index means the slot holds no course.
        val pair = course.nodeLocs[row] as Pair<String, Int>
        if (row == 0) {
        } else if (row == 1 || row == 2) {
            if (pair.first == TimeNodes::class.java.name) {
            }
        } else if (course.nodeLocs.size - 1 - 2 > row || course.nodeLocs.size - 1 <= row) {
            if (course.nodeLocs.size - 1 > row || course.nodeLocs.size <= row) {

                if (pair.first == SchoolCourseNode::class.java.name) {
                } else if (pair.first == OuterCourseNode::class.java.name) {
                    //校外课程
                    if (pair.second < 0) {
                        return
                    }
                    (course.outerCourseNodes[pair.second] as OuterCourseNode).let {
                        // The dialog loads the course by courseId, is told whether the current
                        // user is a family user, and reports the chosen action as byType.
                        ScanOuterCourseDialog().show(
                                fragment,
                                it.courseId,
                                XRouterHome.getUserService().isFamilyUser()
                        ) { courseDetail, byType ->
                            when (byType) {
                                // Opens the outer-course editor for this timetable and course,
                                // carrying the owner's nickname and avatar.
                                0 -> {
                                    //编辑校外课程
                                    XRouterTable.editOutcourse(
                                        familyNickName,
                                        areaRange.courseTable.timetableId,
                                        courseDetail.courseId,
                                        headPic
                                    ).navigation()
                                }
                                // byType 1 is the share action; it shows a short toast.
                                1 -> {
                                    fragment?.run {
                                        ToastUtils.get().shortToast("分享")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
