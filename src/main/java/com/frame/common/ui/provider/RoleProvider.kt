/*
 * Binds a RoleData item into a PlankRoleUserBinding row, showing its avatar and role name. A tap
 * on the row opens a chat with that role's id.
 */
package com.frame.common.ui.provider

import com.dorvilin.router.XRouterChat
import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.frame.common.bean.RoleData
import com.frame.common.databinding.PlankRoleUserBinding
import com.frame.common.ext.loadAvatar

class RoleProvider :
    ItemViewBindingProvider<PlankRoleUserBinding, RoleData>() {

    init {
        // If the chat service is absent, the click does nothing.
        setOnItemClickListener { _, data ->
            XRouterChat.getChatService()?.toChat(data.roleId)
        }
    }

    override fun convert(
        holder: MultiItemViewBindingHolder<PlankRoleUserBinding>?,
        viewBinding: PlankRoleUserBinding,
        item: RoleData,
        position: Int
    ) {
        viewBinding.civHeader.loadAvatar(item.imgUrl)
        viewBinding.rbRoleName.setText(item.roleName)
    }
}
