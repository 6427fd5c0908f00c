/*
 * Binds one AIRecordData row in a multi-type list. It shows only the reminder text and never the
 * tip time.
 */
package com.frame.message.provider

import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.frame.message.bean.AIRecordData
import com.frame.message.databinding.ChatItemRowAiBinding

class AIChatProvider : ItemViewBindingProvider<ChatItemRowAiBinding, AIRecordData>() {

    override fun convert(
        holder: MultiItemViewBindingHolder<ChatItemRowAiBinding>,
        viewBinding: ChatItemRowAiBinding,
        item: AIRecordData,
        position: Int
    ) {

        // A null tipContent is assigned as is, which leaves the text view blank.
        viewBinding.tvChatcontent.text = item.tipContent

    }
}
