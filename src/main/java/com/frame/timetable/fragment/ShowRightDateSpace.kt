/*
 * Click handler that opens the date-range picker in its right form, using the stored begin and end
 * dates or the current time where one is unset, and passes the result to ShowRightDateSpaceResult.
 */
package com.frame.timetable.fragment

import android.widget.TextView
import com.frame.common.bean.TimeNode
import com.frame.common.ui.dialog.SelectDateSpaceDialog

class ShowRightDateSpace(val course: FragmentEditOutCourse) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        val beginTime = course.viewModel.courseBeginDate ?: TimeNode.now()
        val endTime = course.viewModel.courseEndDate ?: TimeNode.now()
        SelectDateSpaceDialog(beginTime, endTime).showRight(course, ShowRightDateSpaceResult(this))
    }
}
