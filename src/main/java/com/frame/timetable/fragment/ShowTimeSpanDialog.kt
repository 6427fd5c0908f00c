/*
 * Click handler that opens the time-span picker with the stored begin and end times, using the
 * current time for any that are unset, and applies the choice through TimeSpanSelected.
 */
package com.frame.timetable.fragment

import android.widget.LinearLayout
import com.frame.common.bean.TimeNode
import com.frame.common.ui.dialog.SelectTimeSpaceDialog

class ShowTimeSpanDialog(val course: FragmentEditOutCourse) :
    (LinearLayout) -> Unit {
    override fun invoke(it: LinearLayout) {
        val beginTime = course.viewModel.courseBeginTime ?: TimeNode.now()
        val endTime = course.viewModel.courseEndTime ?: TimeNode.now()
        SelectTimeSpaceDialog(beginTime, endTime).show(course, TimeSpanSelected(this))
    }
}
