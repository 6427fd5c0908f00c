/*
 * Renders the TaskLoading row using the loading layout exactly as it was inflated.
 */
package com.frame.daily.provider

import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.frame.daily.databinding.ScheduleItemTaskLoadingBinding

class TaskLoadingProvider : ItemViewBindingProvider<ScheduleItemTaskLoadingBinding, TaskLoading>() {

    /**
     * Nothing to bind, because TaskLoading carries no fields and the layout needs no data.
     */
    override fun convert(
        holder: MultiItemViewBindingHolder<ScheduleItemTaskLoadingBinding>,
        viewBinding: ScheduleItemTaskLoadingBinding,
        item: TaskLoading,
        position: Int
    ) {
    }
}
