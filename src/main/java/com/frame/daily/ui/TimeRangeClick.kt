/*
 * Opens a time-range picker for the edit-task fragment: the date-only picker when the all-day
 * switch is on, the date-time picker otherwise. Both start from the view model's timeRange and
 * report through callbacks that write the range back.
 */
package com.frame.daily.ui

import android.widget.LinearLayout

import com.frame.common.bean.TimeNode
import com.frame.common.bean.toTimeNode
import com.frame.common.ui.dialog.SelectDateSpaceDialog
import com.frame.common.ui.dialog.SelectDateTimeSpaceDialog

class TimeRangeClick(val task: FragmentEditTask) : (LinearLayout) -> Unit {

    override fun invoke(it: LinearLayout) {
        if (task.viewBinding.switchAllDay.isChecked) {
            // With no stored range, the start defaults to now and the end to one hour later, for
            // example 10:20 to 11:20; DateSpaceCallback then widens this to whole days.
            SelectDateSpaceDialog(
                first = task.viewModel.timeRange.value?.first ?: TimeNode.now(),
                second = task.viewModel.timeRange.value?.second ?: TimeNode.now().time.plusHours(1).toTimeNode()
            ).showLeft(task, DateSpaceCallback(this))
        } else {
            // This path keeps the picked hours and minutes, because DateTimeSpaceCallback stores
            // the range unchanged.
            SelectDateTimeSpaceDialog(
                first = task.viewModel.timeRange.value?.first ?: TimeNode.now(),
                second = task.viewModel.timeRange.value?.second ?: TimeNode.now().time.plusHours(1).toTimeNode()
            ).showLeft(task, DateTimeSpaceCallback(this))
        }
    }
}
