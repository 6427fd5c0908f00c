/*
 * Click handler that opens a single-choice list of reminder times, preselects the stored
 * remindIndex, and sends the picked index to RemindIndexSelected.
 */
package com.frame.timetable.fragment

import android.widget.LinearLayout
import com.frame.common.ui.dialog.SingleSelectDialog

class ShowRemindDialog(val course: FragmentEditOutCourse) : (LinearLayout) -> Unit {
    override fun invoke(it: LinearLayout) {
        SingleSelectDialog(
            "选择提醒时间", course.viewModel.remindIndex,
        ).show(
            course,
            course.viewModel.remindList.map {
                // Only the second element of each remindList pair is used as the option label.
                it.second
            }.toMutableList(),
            RemindIndexSelected(this)
        )
    }
}
