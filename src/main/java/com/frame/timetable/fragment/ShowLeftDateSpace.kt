/*
 * Click handler that opens the date-range picker in its left form, using the stored begin and end
 * dates, and passes the chosen range to LeftDateSpaceSelected.
 */
package com.frame.timetable.fragment

import android.widget.TextView
import com.frame.common.bean.TimeNode
import com.frame.common.ui.dialog.SelectDateSpaceDialog

class ShowLeftDateSpace(val course: FragmentEditOutCourse) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        // A date that has not been set falls back to the current time.
        val beginTime = course.viewModel.courseBeginDate ?: TimeNode.now()
        val endTime = course.viewModel.courseEndDate ?: TimeNode.now()
        SelectDateSpaceDialog(beginTime, endTime).showLeft(course, LeftDateSpaceSelected(this))
    }
}
