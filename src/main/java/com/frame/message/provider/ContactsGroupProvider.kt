/*
 * Binds chat groups in a contacts list and opens a group chat on tap. Each row shows a fixed group
 * icon, hides the role label and shows the group name. The click handler is registered once at
 * construction. It starts ActivityChat with the group ID and type 2, then finishes the hosting
 * activity.
 */
package com.frame.message.provider

import android.app.Activity
import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.dorvilin.ui.adapter.multi.OnItemClickListener
import com.dorvilin.ui.factory.ViewTools
import com.frame.message.R
import com.frame.message.databinding.ChatItemContactsBinding
import com.frame.message.ui.ActivityChat
import com.hyphenate.chat.EMGroup

class ContactsGroupProvider(activity: Activity) :
    ItemViewBindingProvider<ChatItemContactsBinding, EMGroup>() {

    init {
        setOnItemClickListener(object : OnItemClickListener<EMGroup> {
            override fun onItemClick(position: Int, item: EMGroup) {
                // The value 2 is the chat type passed for groups, while ContactsProvider passes 1
                // for single users.
                ActivityChat.start(activity, item.groupId, 2)
                activity.finish()
            }
        })
    }

    override fun convert(
        holder: MultiItemViewBindingHolder<ChatItemContactsBinding>,
        viewBinding: ChatItemContactsBinding,
        item: EMGroup,
        position: Int
    ) {
        viewBinding.civHeader.setImageResource(R.drawable.chat_group_icon)
        // The row layout is shared with ContactsProvider, whose rows fill the role label, so the
        // label is hidden here.
        ViewTools.GONE(viewBinding.rbRoleName)
        viewBinding.tvName.text = item.groupName
    }
}
