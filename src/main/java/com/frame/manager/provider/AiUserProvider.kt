/*
 * Binds one participant row, such as those in the strip AiCourseProvider builds: an avatar, a role
 * name and at most one label icon. Tapping a row opens a chat with that role's roleId through the
 * chat service from XRouterChat. If that service is null, the tap does nothing.
 */
package com.frame.manager.provider

import com.dorvilin.router.XRouterChat
import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.dorvilin.ui.adapter.multi.OnItemClickListener
import com.dorvilin.ui.factory.ViewTools
import com.frame.common.ext.loadAvatar
import com.frame.manager.R
import com.frame.manager.databinding.ManagerAiUserBinding

class AiUserProvider : ItemViewBindingProvider<ManagerAiUserBinding, AiUserRole>() {


    init {
        setOnItemClickListener(object : OnItemClickListener<AiUserRole> {
            override fun onItemClick(
                position: Int,
                role: AiUserRole
            ) {
                XRouterChat.getChatService()?.toChat(role.role.roleId)
            }
        })
    }

    override fun convert(
        holder: MultiItemViewBindingHolder<ManagerAiUserBinding>?,
        viewBinding: ManagerAiUserBinding,
        item: AiUserRole,
        position: Int
    ) {
        with(viewBinding) {
            civHeader.loadAvatar(item.role.imgUrl)
            rbRoleName.text = item.role.roleName
            // Labels are picked by priority: isFrom wins over isTo, which wins over
            // isMentionPeople. With none of them set the icon is hidden, which also clears an icon
            // left on a reused row.
            if (item.isFrom) {
                ivUserLabel.setImageResource(R.drawable.ai_icon_assign_user)
                ViewTools.VISIBLE(ivUserLabel)
            } else if (item.isTo) {
                ivUserLabel.setImageResource(R.drawable.ai_icon_work)
                ViewTools.VISIBLE(ivUserLabel)
            } else if (item.isMentionPeople) {
                ivUserLabel.setImageResource(R.drawable.ai_icon_time)
                ViewTools.VISIBLE(ivUserLabel)
            } else {
                ViewTools.GONE(ivUserLabel)
            }
        }
    }
}
