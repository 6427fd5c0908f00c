/*
 * Renders a MoneyTime item as a single title line in a multi-type list, with no click handling.
 */
package com.frame.mine.ui.provider

import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.frame.mine.databinding.MineMoneyDetailTimeBinding

class MoneyDetailTimeProvider : ItemViewBindingProvider<MineMoneyDetailTimeBinding, MoneyTime>() {

    override fun convert(
        holder: MultiItemViewBindingHolder<MineMoneyDetailTimeBinding>,
        viewBinding: MineMoneyDetailTimeBinding,
        item: MoneyTime,
        position: Int
    ) {
        // time defaults to an empty string but may still be null.
        viewBinding.tvTitle.text = item.time
    }
}
