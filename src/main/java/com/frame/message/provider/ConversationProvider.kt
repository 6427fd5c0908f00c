/*
 * Builds the rows of the message list from ConversationData items, sending items of type
 * "aimanager" to ConversationAIProvider and every other item to RowProvider. RowProvider fills a
 * row from whichever of conversation, group or user the item carries, with conversation taking
 * precedence. A tap opens ActivityChat with a chat id and chat type 2 for groups or 1 otherwise.
 * Group rows show a fixed icon and the name from the IM client's group manager, while other rows
 * ask EaseUI's chat callback for avatar and name.
 */
package com.frame.message.provider

import android.app.Activity
import com.dorvilin.base.utils.DateUtils
import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.dorvilin.ui.adapter.multi.MultiItemViewProvider
import com.dorvilin.ui.adapter.multi.OnItemClickListener
import com.dorvilin.ui.factory.ViewTools
import com.frame.common.ext.loadAvatar
import com.frame.common.http.PlankApi
import com.frame.message.R
import com.frame.message.databinding.ChatItemRowChatHistoryBinding
import com.frame.message.ui.ActivityChat
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.EaseUI

/**
 * 消息列表：AI管家一行交给 ConversationAIProvider，会话、家庭群、联系人交给 RowProvider
 */
class ConversationProvider(activity: Activity) : MultiItemViewProvider<ConversationData>() {

    init {
        with(ConversationAIProvider(activity), RowProvider(activity))
    }

    /**
     * The comparison is exact, so any other type value falls to RowProvider; the returned class
     * must be one of the two handed to with in init.
     */
    override fun withLinker(item: ConversationData): Class<*> =
        if (item.type == "aimanager") ConversationAIProvider::class.java else RowProvider::class.java

    class RowProvider(activity: Activity) : ItemViewBindingProvider<ChatItemRowChatHistoryBinding, ConversationData>() {

        init {
            setOnItemClickListener(object : OnItemClickListener<ConversationData> {
                override fun onItemClick(position: Int, item: ConversationData) {
                    val conversation = item.conversation
                    // Branch order picks the target: an item carrying both conversation and group
                    // opens the conversation's id, and one carrying none of the three ignores the
                    // tap.
                    when {
                        conversation != null -> ActivityChat.start(activity, conversation.conversationId(), if (conversation.isGroup) 2 else 1)
                        item.group != null -> ActivityChat.start(activity, item.group.groupId, 2)
                        // The contact's chat id is what PlankApi.getChatId returns for the
                        // username, not the username as it stands.
                        item.user != null -> ActivityChat.start(activity, PlankApi.getChatId(item.user.username), 1)
                    }
                }
            })
        }

        override fun convert(
            holder: MultiItemViewBindingHolder<ChatItemRowChatHistoryBinding>,
            viewBinding: ChatItemRowChatHistoryBinding,
            item: ConversationData,
            position: Int
        ) {
            with(viewBinding) {
                // Without avatar options the shape is left as the view already has it.
                EaseUI.getInstance().avatarOptions?.let { avatar.shapeType = it.avatarShape }
                val conversation = item.conversation
                // A row counts as a group when its conversation is a group, or when it has no
                // conversation but does have a group.
                val groupId = if (conversation != null && conversation.isGroup) conversation.conversationId() else item.group?.groupId
                if (groupId != null) {
                    avatar.setImageResource(R.drawable.chat_group_icon)
                    // The name is null when the group manager does not know the group.
                    name.text = EMClient.getInstance().groupManager().getGroup(groupId)?.groupName
                } else {
                    // Without a conversation the username is used as it stands here, whereas the
                    // tap handler passes it through PlankApi.getChatId.
                    val chatId = conversation?.conversationId() ?: item.user?.username
                    avatar.loadAvatar(EaseUI.getInstance().imChatCallback?.queryRoleImgByClientId(chatId))
                    name.text = EaseUI.getInstance().imChatCallback?.queryRoleNameByClientId(chatId)
                }
                val last = conversation?.lastMessage
                message.text = last?.text ?: ""
                // The pattern turns a message time into text such as "03-07 14:05"; with no last
                // message both text and time are empty.
                time.text = if (last == null) "" else DateUtils.getLongToStr(last.msgTime, "MM-dd HH:mm")
                // Group and contact items without a conversation count 0 unread, so their badge is
                // hidden.
                val unread = conversation?.unreadMsgCount ?: 0
                unreadMsgNumber.text = unread.toString()
                if (unread > 0) ViewTools.VISIBLE(unreadMsgNumber) else ViewTools.GONE(unreadMsgNumber)
                ViewTools.GONE(roleName)
                ViewTools.GONE(msgState)
                ViewTools.GONE(mentioned)
            }
        }
    }
}
