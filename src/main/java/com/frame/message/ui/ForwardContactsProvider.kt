/*
 * Binds an EaseUser to a pick row in the forward screen. It shows the matching family user's
 * profile and marks the row selected according to the owning ActivityForwardChat's selection.
 */
package com.frame.message.ui

import com.dorvilin.router.XRouterHome
import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.frame.common.ext.loadAvatar
import com.frame.message.databinding.ChatItemContactsPickBinding
import com.hyphenate.easeui.domain.EaseUser

/**
 * 转发时的联系人条目
 */
class ForwardContactsProvider(val activity: ActivityForwardChat) :
        ItemViewBindingProvider<ChatItemContactsPickBinding, EaseUser>() {

    override fun convert(holder: MultiItemViewBindingHolder<ChatItemContactsPickBinding>?,
                         viewBinding: ChatItemContactsPickBinding,
                         item: EaseUser,
                         position: Int) {
        // Avatar and names come from the family user matching the username. When none matches,
        // these views are cleared.
        val user = XRouterHome.getUserService().queryFamilyUserByClientId(item.username)
        user?.let {
            viewBinding.civHeader.loadAvatar(it.roleimg)
            // The role text fills both the role badge and the name view.
            viewBinding.rbRoleName.text = it.role
            viewBinding.tvName.text = it.role
        } ?: run {
            viewBinding.civHeader.loadAvatar("")
            viewBinding.rbRoleName.text = ""
            viewBinding.tvName.text = ""
        }
        // Selection is read again on every bind, so rebinding a row shows the activity's current
        // selection.
        viewBinding.givSelect.isSelected = activity.hasSelect(item)
    }
}
