/*
 * Binds one selectable role row in a multi-type list, showing the role's avatar and name. A
 * listener registered at construction opens a chat with the tapped row's role through the router's
 * chat service.
 */
package com.frame.daily.ui

import com.dorvilin.router.XRouterChat
import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.dorvilin.ui.adapter.multi.OnItemClickListener
import com.frame.common.bean.RoleData
import com.frame.common.ext.loadAvatar
import com.frame.daily.databinding.ScheduleItemVisibleUserRoleBinding

/**
 * 日程查看推送多选框
 *
 */
class TaskDetailUserProvider :
    ItemViewBindingProvider<ScheduleItemVisibleUserRoleBinding, RoleData>() {

    init {
        // Registered once in init, so every row this provider binds shares the same click
        // behaviour; if getChatService() returns null the tap does nothing.
        setOnItemClickListener(object : OnItemClickListener<RoleData> {
            override fun onItemClick(position: Int, data: RoleData) {
                XRouterChat.getChatService()?.toChat(data.roleId)
            }
        })
    }

    override fun convert(
        holder: MultiItemViewBindingHolder<ScheduleItemVisibleUserRoleBinding>,
        viewBinding: ScheduleItemVisibleUserRoleBinding, item: RoleData, position: Int
    ) {
        viewBinding.run {
            // Avatar comes from imgUrl through the shared loadAvatar extension, while the label
            // shows roleName.
            civHeader.loadAvatar(item.imgUrl)
            rbRoleName.text = item.roleName
        }
    }
}
