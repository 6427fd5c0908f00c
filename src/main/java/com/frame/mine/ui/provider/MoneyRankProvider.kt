/*
 * Shows one money ranking row for a role: avatar, optional role label, rank texts for two areas,
 * total coins and this month's coins. The constructor registers an item click that navigates to
 * the money-detail route with the row's data attached.
 */
package com.frame.mine.ui.provider

import com.dorvilin.router.XRouterMine
import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.dorvilin.ui.factory.ViewTools
import com.frame.common.ext.loadAvatar
import com.frame.mine.bean.MoneyRankData
import com.frame.mine.databinding.MineItemMoneyBinding

class MoneyRankProvider : ItemViewBindingProvider<MineItemMoneyBinding, MoneyRankData>() {
    init {
        setOnItemClickListener { _, data: MoneyRankData ->
            val service = XRouterMine.moneyDetail()
            // The whole item is passed under the key "role".
            service.withParcelable("role", data)
                .navigation()
        }
    }

    override fun convert(
        holder: MultiItemViewBindingHolder<MineItemMoneyBinding>,
        viewBinding: MineItemMoneyBinding,
        item: MoneyRankData,
        position: Int
    ) {

        viewBinding.civHeader.loadAvatar(item.roleimg)
        // The label is hidden when role is null or empty and made visible otherwise, because a
        // recycled view keeps the visibility set for its previous item.
        if (item.role.isNullOrEmpty()) {
            ViewTools.GONE(viewBinding.rbRoleName)
        } else {
            ViewTools.VISIBLE(viewBinding.rbRoleName)
            viewBinding.rbRoleName.text = item.role
        }
        viewBinding.tvCountry.text = item.rankArea
        viewBinding.tvCountryRank.text = item.rankDesc
        viewBinding.tvProvinceRank.text = item.cityRankDesc
        viewBinding.tvProvince.text = item.cityRankArea
        viewBinding.tvTotalMoney.text = item.totalScore
        viewBinding.tvMonthMoney.text = "本月金币" + item.monthlyScore
    }

}
