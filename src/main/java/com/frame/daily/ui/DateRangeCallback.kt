/*
 * Takes a start and end pair from a date-only picker and stores it in the task view model as a
 * whole-day range.
 */
package com.frame.daily.ui

import com.frame.common.bean.TimeNode
import com.frame.common.bean.toTimeNode

class DateRangeCallback(private val click: TimeRangeClickListener): ( TimeNode, TimeNode) -> Unit{
    override fun invoke(start: TimeNode, end: TimeNode) {
        // The start goes to 00:00 and the end to 23:59 of their own days, so a pick of 9:30 to
        // 14:10 is stored as 00:00 to 23:59.
        click.task.viewModel.setDateTimeRange(
            start=start.time.withHour(0).withMinute(0).toTimeNode(),
            end=end.time.withHour(23).withMinute(59).toTimeNode()
        )
    }
}
