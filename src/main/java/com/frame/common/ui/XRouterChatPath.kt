/*
 * Route path strings for chat screens and the chat service.
 */
package com.frame.common.ui

class XRouterChatPath {

    companion object {
        /**
         * 消息首页
         */
        const val Message: String = "/chat/home"

        /**
         * 联系人
         */
        const val contacts: String = "/plank/bind_fragment"

        /**
         * Ai消息
         */
        const val aiMessage: String = "/plank/bind_fragment"

        /**
         * 外部服务接口
         */
        const val CHAT_SERVICE = "/chat/IChatService"

        /**
         * contacts and aiMessage above share the plank path, while the fragment_ constants give
         * each screen its own path.
         */
        const val fragment_contacts: String = "/chat/fragment_contacts"

        const val fragment_ai_message: String = "/chat/fragment_ai_message"

    }
}
