/*
 * Binds a TaskEmpty item into the empty-state layout, which is also used by TaskErrorProvider. It
 * shows a fixed no-schedule label and an add button. Tapping the button calls addTask on the
 * owning FragmentSchedule.
 */
package com.frame.daily.provider

import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.dorvilin.ui.factory.ViewTools
import com.frame.common.ext.clickWithTrigger
import com.frame.daily.databinding.ScheduleItemTaskEmptyBinding
import com.frame.daily.ui.FragmentSchedule

class TaskEmptyProvider(val fragment: FragmentSchedule) :
    ItemViewBindingProvider<ScheduleItemTaskEmptyBinding, TaskEmpty>() {

    override fun convert(
        holder: MultiItemViewBindingHolder<ScheduleItemTaskEmptyBinding>,
        viewBinding: ScheduleItemTaskEmptyBinding,
        item: TaskEmpty,
        position: Int
    ) {
        viewBinding.tvEmpty.text = "无日程"
        // TaskErrorProvider hides this button on the same layout, so every bind must show it
        // again.
        ViewTools.VISIBLE(viewBinding.rbAdd)
        viewBinding.rbAdd.clickWithTrigger {
            fragment.addTask()
        }
    }
}
