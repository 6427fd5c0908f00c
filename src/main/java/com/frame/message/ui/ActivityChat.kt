/*
 * Hosts one chat, reading chatId and chatType from the intent that start builds. It titles the bar
 * with the group's name for type 2, or with the role name from EaseUI's chat callback otherwise.
 * It then places an EaseChatFragment for the same id and type in the container.
 */
package com.frame.message.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.frame.common.ext.viewBindings
import com.frame.common.ui.activity.ActivityCommon
import com.frame.message.databinding.ChatActivityChatDetailBinding
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.EaseUI
import com.hyphenate.easeui.ui.EaseChatFragment

/**
 * 聊天：chatType 1 单聊(chatId 为对方的IM账号)，2 群聊(chatId 为群id)
 */
class ActivityChat : ActivityCommon() {
    private val viewBinding by viewBindings<ChatActivityChatDetailBinding>()
    private var chatId: String? = null
    private var chatType = 1

    override fun getIntentData(bundle: Intent?) {
        super.getIntentData(bundle)
        chatId = bundle?.getStringExtra("chatId")
        // A missing extra and a null intent both give type 1, so any chat not started with 2 is
        // treated as a single chat.
        chatType = bundle?.getIntExtra("chatType", 1) ?: 1
    }

    override fun bindRootView(): View = viewBinding.root

    override fun onInitStart() {
        super.onInitStart()
        ImmersionBar.setTitleBar(this, viewBinding.viewEmpty)
        // The title can be null when the group is unknown locally or no chat callback is set.
        viewBinding.titleBarMessage.setTitle(
            if (chatType == 2) EMClient.getInstance().groupManager().getGroup(chatId)?.groupName
            else EaseUI.getInstance().imChatCallback?.queryRoleNameByClientId(chatId)
        )
        viewBinding.titleBarMessage.setOnBackPressListener { finish() }
        // replace leaves the chat fragment as the container's only fragment.
        supportFragmentManager.beginTransaction()
            .replace(viewBinding.flFragment.id, EaseChatFragment.newInstance(chatId, chatType)).commit()
    }

    companion object {
        /**
         * The extra keys must match those read in getIntentData.
         */
        fun start(activity: Activity, chatId: String?, chatType: Int) {
            activity.startActivity(
                Intent(activity, ActivityChat::class.java).putExtra("chatId", chatId).putExtra("chatType", chatType)
            )
        }
    }
}
