/*
 * Summary of the AI reminder entry: title, message text and unread count, where 0 hides the badge.
 */
package com.frame.message.provider

class AIConversation(
    val name: String = "AI管家提醒",
    val message: String? = "",
    val num: Int = 0
)
