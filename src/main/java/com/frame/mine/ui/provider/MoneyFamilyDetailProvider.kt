/*
 * Fills a money-detail row that also shows whose entry it is: besides the time, amount and memo
 * set the same way as MoneyDetailProvider for the same MoneyDetail type, it sets the role name and
 * loads the head picture as an avatar.
 */
package com.frame.mine.ui.provider

import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.frame.common.ext.loadAvatar
import com.frame.mine.bean.MoneyDetail
import com.frame.mine.databinding.MineItemMoneyFamilyDetailBinding

class MoneyFamilyDetailProvider :
    ItemViewBindingProvider<MineItemMoneyFamilyDetailBinding, MoneyDetail>() {

    override fun convert(
        holder: MultiItemViewBindingHolder<MineItemMoneyFamilyDetailBinding>,
        viewBinding: MineItemMoneyFamilyDetailBinding,
        item: MoneyDetail,
        position: Int
    ) {
        viewBinding.tvCreateTime.text = item.scoreTime
        viewBinding.tvMoney.text = item.score
        viewBinding.tvName.text = item.memo

        viewBinding.rbRoleName.text = item.roleName
        viewBinding.civHeader.loadAvatar(item.headPic)
    }
}
