/*
 * Opens a single-choice dialog of reminder options on the edit-task fragment, preselecting
 * viewModel.selectRemind; RemindSelectCallback then applies the chosen index.
 */
package com.frame.daily.ui

import android.widget.LinearLayout

import com.frame.common.ui.dialog.SingleSelectDialog

class RemindClick(val task: FragmentEditTask) : (LinearLayout) -> Unit {

    override fun invoke(layout: LinearLayout) {
        // Only the first part of each remindList pair is shown as a label, so a dialog index maps
        // straight back to a remindList entry.
        SingleSelectDialog(
            "选择提醒时间",
            task.viewModel.selectRemind
        ).show(
            task,
            task.viewModel.remindList.map { it.first }.toMutableList(),
            RemindSelectCallback(this)
        )
    }
}
