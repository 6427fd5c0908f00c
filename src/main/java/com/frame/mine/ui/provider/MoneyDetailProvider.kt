/*
 * Fills one money-detail row in a multi-type list from a MoneyDetail item, setting time, amount
 * and memo as given with no formatting; no click handling is attached, so the row only displays
 * data.
 */
package com.frame.mine.ui.provider

import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.frame.mine.bean.MoneyDetail
import com.frame.mine.databinding.MineItemMoneyDetailBinding

class MoneyDetailProvider : ItemViewBindingProvider<MineItemMoneyDetailBinding, MoneyDetail>() {

    override fun convert(
        holder: MultiItemViewBindingHolder<MineItemMoneyDetailBinding>,
        viewBinding: MineItemMoneyDetailBinding,
        item: MoneyDetail,
        position: Int
    ) {
        viewBinding.tvCreateTime.text = item.scoreTime
        viewBinding.tvMoney.text = item.score
        viewBinding.tvName.text = item.memo
    }
}
