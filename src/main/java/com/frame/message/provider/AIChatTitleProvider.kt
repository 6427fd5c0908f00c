/*
 * Binds an AIChatTime item to its row by copying the time string into tvTime.
 */
package com.frame.message.provider

import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.frame.message.databinding.ChatItemAiTimeBinding

class AIChatTitleProvider : ItemViewBindingProvider<ChatItemAiTimeBinding, AIChatTime>() {

    override fun convert(
        holder: MultiItemViewBindingHolder<ChatItemAiTimeBinding>,
        viewBinding: ChatItemAiTimeBinding,
        item: AIChatTime,
        position: Int
    ) {
        // No formatting happens here, so the view shows the text exactly as given, and a null time
        // leaves it blank.
        viewBinding.tvTime.text = item.time
    }
}
