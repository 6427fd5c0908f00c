/*
 * Stores the chosen reminder index in the view model and shows the text that getRemindText derives
 * from it.
 */
package com.frame.timetable.fragment

class RemindIndexSelected(private val parent: ShowRemindDialog) : (Int) -> Unit {
    override fun invoke(index: Int) {
        parent.course.viewModel.remindIndex = index
        parent.course.viewBinding.tvRemindTime.text =
            parent.course.viewModel.getRemindText()
    }
}
