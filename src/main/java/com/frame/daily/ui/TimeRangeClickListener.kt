/*
 * Opens the time-range picker for FragmentEditTask. When the all-day switch is on, it opens a
 * date-only dialog; otherwise a date-and-time dialog. The dialog is seeded with the view model's
 * current range, or with now to one hour later if no range is set. The listener passes itself into
 * the result callback.
 */
package com.frame.daily.ui

import android.widget.LinearLayout
import com.frame.common.bean.TimeNode
import com.frame.common.bean.toTimeNode
import com.frame.common.ui.dialog.SelectDateSpaceDialog
import com.frame.common.ui.dialog.SelectDateTimeSpaceDialog

class TimeRangeClickListener(val task: FragmentEditTask) : (LinearLayout) -> Unit {

    override fun invoke(it: LinearLayout) {
        if (task.viewBinding.switchAllDay.isChecked) {
            // With no stored range, for example, a click at 09:00 offers 09:00 to 10:00.
            val beginTime = task.viewModel.timeRange.value?.first ?: TimeNode.now()
            val endTime =
                task.viewModel.timeRange.value?.second ?: run {
                    TimeNode.now().time.plusHours(1).toTimeNode()
                }
            SelectDateSpaceDialog(beginTime, endTime)
                .showRight(task, DateRangeCallback(this))
        } else {
            val beginTime = task.viewModel.timeRange.value?.first ?: TimeNode.now()
            val endTime =
                task.viewModel.timeRange.value?.second ?: run {
                    TimeNode.now().time.plusHours(1).toTimeNode()
                }
            SelectDateTimeSpaceDialog(beginTime, endTime)
                .showRight(task, DateTimeRangeCallback(this))
        }
    }
}
