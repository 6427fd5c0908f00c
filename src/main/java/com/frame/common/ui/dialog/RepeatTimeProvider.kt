/*
 * Binds repeat-option rows in a multi-type list and keeps the shared select list of chosen
 * positions up to date on each tap. Tapping a single option replaces the whole selection with that
 * position. Tapping any other option toggles it and drops any single options that were chosen.
 * Every tap redraws the whole adapter, and convert marks a row as selected when its position is in
 * select.
 */
package com.frame.common.ui.dialog

import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.dorvilin.ui.adapter.multi.OnItemClickListener
import com.frame.common.databinding.PlankItemSelectRepeatTimeBinding

class RepeatTimeProvider(
    val select: MutableList<Int>,
    val data: MutableList<RepeatValue>
) :
    ItemViewBindingProvider<PlankItemSelectRepeatTimeBinding, RepeatValue>() {

    init {
        this.setOnItemClickListener(object : OnItemClickListener<RepeatValue> {
            override fun onItemClick(position: Int, value: RepeatValue) {
                if (value.single) {
                    select.clear()
                    select.add(position)
                } else {
                    // This local copy hides the property. For example, if select is [0], position
                    // 0 is single, and the user taps 3, the result is [3].
                    val select = select.filter {
                        !data[it].single
                    }.toMutableList()
                    if (select.contains(position)) {
                        select.remove(position)
                    } else {
                        select.add(position)
                    }
                    this@RepeatTimeProvider.select.clear()
                    this@RepeatTimeProvider.select.addAll(select)
                }
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun convert(
        helper: MultiItemViewBindingHolder<PlankItemSelectRepeatTimeBinding>,
        viewBinding: PlankItemSelectRepeatTimeBinding,
        data: RepeatValue,
        position: Int
    ) {
        viewBinding.giv.setSelected(select.contains(position))
        viewBinding.tvName.text = data.value
    }
}
