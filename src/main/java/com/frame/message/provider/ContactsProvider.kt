/*
 * Binds single-user contacts and opens a one-to-one chat on tap. Each row looks up a family member
 * by the contact's username through the user service. A match supplies the avatar and role;
 * otherwise the row falls back to the raw username. A tap starts ActivityChat with the username
 * and type 1, then finishes the hosting activity.
 */
package com.frame.message.provider

import android.app.Activity
import com.dorvilin.router.XRouterHome
import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.dorvilin.ui.adapter.multi.OnItemClickListener
import com.frame.common.ext.loadAvatar
import com.frame.message.databinding.ChatItemContactsBinding
import com.frame.message.ui.ActivityChat
import com.hyphenate.easeui.domain.EaseUser

class ContactsProvider(activity: Activity) :
    ItemViewBindingProvider<ChatItemContactsBinding, EaseUser>() {

    init {
        setOnItemClickListener(object : OnItemClickListener<EaseUser> {
            override fun onItemClick(position: Int, item: EaseUser) {
                ActivityChat.start(activity, item.username, 1)
                activity.finish()
            }
        })
    }

    override fun convert(
        holder: MultiItemViewBindingHolder<ChatItemContactsBinding>,
        viewBinding: ChatItemContactsBinding,
        item: EaseUser,
        position: Int
    ) {
        // This lookup runs on every bind and is keyed by the chat username, used as the client ID.
        val role = XRouterHome.getUserService().queryFamilyUserByClientId(item.username)
        if (role != null) {
            viewBinding.civHeader.loadAvatar(role.roleimg)
            viewBinding.rbRoleName.text = role.role
            viewBinding.tvName.text = role.role
        } else {
            viewBinding.civHeader.loadAvatar("")
            viewBinding.rbRoleName.text = ""
            viewBinding.tvName.text = item.username
        }
    }
}
