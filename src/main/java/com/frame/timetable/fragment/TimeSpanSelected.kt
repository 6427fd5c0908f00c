/*
 * Stores the picked start and end times in the view model and shows each one as 24-hour hours and
 * minutes, for example 14:05.
 */
package com.frame.timetable.fragment

import com.frame.common.bean.TimeNode

class TimeSpanSelected(private val parent: ShowTimeSpanDialog) : (TimeNode, TimeNode) -> Unit {
    override fun invoke(start: TimeNode, end: TimeNode) {
        parent.course.viewModel.courseBeginTime = start
        parent.course.viewModel.courseEndTime = end

        parent.course.viewBinding.tvStartTime.text = start.format("HH:mm")
        parent.course.viewBinding.tvEndTime.text = end.format("HH:mm")
    }
}
