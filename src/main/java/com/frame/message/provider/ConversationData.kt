/*
 * One entry in the conversation history list. type defaults to "conversation", and each optional
 * source stays null unless it is set.
 */
package com.frame.message.provider

import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMGroup
import com.hyphenate.easeui.domain.EaseUser

class ConversationData(
    val type: String = "conversation",
    val user: EaseUser? = null,
    val group: EMGroup? = null,
    val conversation: EMConversation? = null,
    val ai: AIConversation? = null
)
