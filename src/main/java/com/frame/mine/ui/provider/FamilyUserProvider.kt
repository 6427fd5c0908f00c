/*
 * Binds one family member row in a multi-type list: the avatar, nickname and mobile number are
 * copied from the FamilyMember item, and a tap on the avatar calls toChat with the member's role
 * id.
 */
package com.frame.mine.ui.provider

import com.dorvilin.router.XRouterChat
import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.frame.common.bean.FamilyMember
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.loadAvatar
import com.frame.mine.databinding.MineItemFamilyUserBinding

/**
 * 家庭成员
 */
class FamilyUserProvider :
    ItemViewBindingProvider<MineItemFamilyUserBinding, FamilyMember>() {
    override
    fun convert(
        holder: MultiItemViewBindingHolder<MineItemFamilyUserBinding>,
        viewBinding: MineItemFamilyUserBinding,
        item: FamilyMember,
        position: Int
    ) {
        viewBinding.ivRole.loadAvatar(item.roleimg)
        viewBinding.tvRoleName.text = (item.familyNick)
        viewBinding.tvMobileNo.text = (item.mobileNo)

        viewBinding.ivRole.clickWithTrigger {
            // If getChatService returns null, the tap does nothing.
            XRouterChat.getChatService()?.toChat(item.roleId)
        }
    }

}
