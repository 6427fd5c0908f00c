/*
 * Passes a picked start and end pair to the task view model as it is, keeping the chosen hours and
 * minutes.
 */
package com.frame.daily.ui

import com.frame.common.bean.TimeNode

class DateTimeRangeCallback(private val click: TimeRangeClickListener) : ( TimeNode,  TimeNode) -> Unit {
    override fun invoke(start: TimeNode, end: TimeNode) {
        click.task.viewModel.setDateTimeRange(
            start=start,
            end=end
        )
    }
}
