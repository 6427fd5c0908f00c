/*
 * Binds the AI reminder entry in the conversation history list and routes taps to the AI message
 * screen. convert reads only the ai field of ConversationData. setAIConversation fills the row
 * with a fixed AI avatar, the title and the message. It shows an unread badge only for positive
 * counts and hides the time, state, role and mention views used by ordinary conversations.
 */
package com.frame.message.provider

import android.app.Activity
import com.dorvilin.router.XRouterChat
import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.dorvilin.ui.adapter.multi.OnItemClickListener
import com.dorvilin.ui.factory.ViewTools
import com.frame.message.R
import com.frame.message.databinding.ChatItemRowChatHistoryBinding
import com.hyphenate.easeui.EaseUI

class ConversationAIProvider(val activity: Activity) :
    ItemViewBindingProvider<ChatItemRowChatHistoryBinding, ConversationData>() {

    init {
        setOnItemClickListener(object : OnItemClickListener<ConversationData> {
            override fun onItemClick(position: Int, item: ConversationData) {
                // Opens the AI message route no matter which row or item was tapped.
                XRouterChat.aiMessage().navigation()
            }
        })
    }

    override fun convert(
        holder: MultiItemViewBindingHolder<ChatItemRowChatHistoryBinding>,
        viewBinding: ChatItemRowChatHistoryBinding,
        item: ConversationData,
        position: Int
    ) {
        // When ai is null nothing is written, so the row keeps whatever an earlier bind left in
        // it.
        item.ai?.let { setAIConversation(viewBinding, item = it) }
    }

     private fun setAIConversation(
          viewBinding: ChatItemRowChatHistoryBinding,
          item: AIConversation
      ) {
          // The avatar shape follows EaseUI's global avatar options when they are set, so this row
          // matches the other conversation rows.
          EaseUI.getInstance().avatarOptions?.let {
              viewBinding.avatar.shapeType = it.avatarShape
          }
          // For example, a num of 3 shows a badge reading "3", while 0 or a negative count hides
          // the badge.
          if (item.num > 0) {
              viewBinding.unreadMsgNumber.text = item.num.toString()
              ViewTools.VISIBLE(viewBinding.unreadMsgNumber)
          } else {
              ViewTools.GONE(viewBinding.unreadMsgNumber)
          }
          viewBinding.avatar.setImageResource(R.drawable.chat_icon_ai)
          viewBinding.message.text = item.message
          viewBinding.name.text = item.name
          ViewTools.GONE(viewBinding.roleName)
          // The time view is made INVISIBLE rather than GONE, so its space in the layout is kept.
          ViewTools.INVISIBLE(viewBinding.time)
          ViewTools.GONE(viewBinding.msgState)
          ViewTools.GONE(viewBinding.mentioned)
          ViewTools.VISIBLE(viewBinding.message)
      }
}
