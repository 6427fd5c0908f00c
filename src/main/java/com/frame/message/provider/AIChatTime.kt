/*
 * Carries a time string that AIChatTitleProvider shows as its own list row.
 */
package com.frame.message.provider

data class AIChatTime(
    val time: String? = ""
)
