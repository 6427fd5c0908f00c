/*
 * Binds a TaskError into the same empty-state layout as TaskEmptyProvider, with the item's own
 * text in place of the fixed label. The add button is hidden, and tapping anywhere on the row
 * calls the fragment's queryTaskList to retry the load.
 */
package com.frame.daily.provider

import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.dorvilin.ui.factory.ViewTools
import com.frame.common.ext.clickWithTrigger
import com.frame.daily.databinding.ScheduleItemTaskEmptyBinding
import com.frame.daily.ui.FragmentSchedule

class TaskErrorProvider (val fragment: FragmentSchedule) :
    ItemViewBindingProvider<ScheduleItemTaskEmptyBinding, TaskError>() {

    override fun convert(
        holder: MultiItemViewBindingHolder<ScheduleItemTaskEmptyBinding>,
        viewBinding: ScheduleItemTaskEmptyBinding,
        item: TaskError,
        position: Int
    ) {
        viewBinding.tvEmpty.text = item.text
        // TaskEmptyProvider makes this button visible on the shared layout, so it is hidden again
        // here.
        ViewTools.GONE(viewBinding.rbAdd)
        viewBinding.root.clickWithTrigger {
            fragment.queryTaskList()
        }
    }
}
