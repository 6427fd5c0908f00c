/*
 * Shows the chat home list, built from one combined response that holds conversations, contacts, a
 * group, and an AI record. The conversation, contact and group observers only store their results
 * in conversationViewModel.response. The list is rebuilt only when response.liveData emits. Every
 * reload goes through onLazyInitRefreshManager, which asks the view model for the conversation
 * list when the network is up. Reloads come from onResume, tab selection, a family switch,
 * filtered IM change events, and successful delete or read results. All observers are registered
 * on the first user-visible call, so nothing loads before that point.
 */
package com.frame.message.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dorvilin.base.utils.NetUtils
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.router.XRouterHome
import com.dorvilin.ui.adapter.multi.Items
import com.dorvilin.ui.adapter.multi.MultiTypeAdapter
import com.frame.common.event.EventSwitchFamilySuccess
import com.frame.common.ext.ViewBindingLazy
import com.frame.common.ext.tryGet
import com.frame.common.http.PlankApi
import com.frame.common.ui.fragment.FragmentRefreshList
import com.frame.common.ui.view.BottomNavigationView
import com.frame.message.databinding.FragmentMessageBinding
import com.frame.message.provider.AIConversation
import com.frame.message.provider.ConversationData
import com.frame.message.provider.ConversationProvider
import com.frame.message.viewmodel.ChatConversationViewModel
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMGroup
import com.hyphenate.easeim.common.enums.Status
import com.hyphenate.easeim.common.interfaceOrImplement.OnResourceParseCallback
import com.hyphenate.easeim.common.livedatas.LiveDataBus
import com.hyphenate.easeim.common.net.Resource
import com.hyphenate.easeim.section.chat.viewmodel.MessageViewModel
import com.hyphenate.easeui.EaseUI
import com.hyphenate.easeui.domain.EaseUser
import com.hyphenate.easeui.model.EaseEvent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * 消息
 */
@Route(path = "/chat/home")
class FragmentMessageV2 : FragmentRefreshList(), BottomNavigationView.OnFragmentSelectedListener {

    /**
     * The binding is inflated lazily from layoutInflater, and bindRootView returns its root as the
     * fragment view.
     */
    private val viewBinding by ViewBindingLazy<FragmentMessageBinding>(FragmentMessageBinding::class) { layoutInflater }
    /**
     * This is public, and its response object is the shared state. The observers below write its
     * user, group and conversation fields, and the liveData observer reads all of them.
     */
    val conversationViewModel by viewModels<ChatConversationViewModel>()
    private val messageViewModel by viewModels<MessageViewModel>()

    override fun bindRootView(context: Context): View {
        return viewBinding.root
    }

    /**
     * Registers every observer once. The loading state is shown first, and showLoadSirSuccess
     * inside the rebuild clears it.
     */
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        ImmersionBar.setTitleBar(this, viewBinding.viewEmpty)
        showLoadSirLoading()
        initMessage()

        // Items are built in a fixed order: group conversations first, then a group placeholder,
        // then single chats, then leftover contacts, and last the AI entry. The whole rebuild is
        // synchronized on the class object.
        conversationViewModel.response.liveData.observe(this, Observer {  data ->
            synchronized(FragmentMessageV2::class) {
                val items = Items()
                // This keeps the id of the last group conversation seen. It is only checked for
                // emptiness, to decide whether the placeholder is needed.
                var groupId = ""
                data.conversation?.let {
                    it.forEach { conversation ->
                        if (conversation is EMConversation && conversation.isGroup) {
                            items.add(ConversationData("conversation", null, null, conversation, null))
                            groupId = conversation.conversationId()
                        }
                    }
                }
                // The placeholder appears only when no group conversation exists. For example,
                // with zero group conversations and a non-null data.group, one "group" item is
                // added. With one or more group conversations, no placeholder is added.
                if (groupId.isEmpty() && data.group != null) {
                    items.add(ConversationData("group", null, data.group, null, null))
                }
                // This holds the chat ids of the single chats already listed, so the contact loop
                // can skip people who already have a conversation row.
                val chatIds = HashSet<String>()
                data.conversation?.let {
                    it.forEach { conversation ->
                        if (conversation is EMConversation && !conversation.isGroup) {
                            // A single chat is shown only when imChatCallback is set and the role
                            // name for its id is not "默认". Without the callback, no single chats
                            // appear.
                            if (EaseUI.getInstance().imChatCallback != null && EaseUI.getInstance().imChatCallback.queryRoleNameByClientId(conversation.conversationId()) != "默认") {
                                items.add(ConversationData("conversation", null, null, conversation, null))
                                chatIds.add(PlankApi.getChatId(conversation.conversationId()))
                            }
                        }
                    }
                }
                data.user?.let {
                    it.forEach { ease ->
                        val chatId = PlankApi.getChatId(ease.username)
                        // A contact is listed only when its chat id passes the same role check and
                        // is not in chatIds. For example, a contact whose chat id matches a listed
                        // conversation is skipped. The current user's own chat client id is also
                        // excluded.
                        if (EaseUI.getInstance().imChatCallback != null && EaseUI.getInstance().imChatCallback.queryRoleNameByClientId(chatId) != "默认" && !chatIds.contains(chatId)) {
                            if (chatId != XRouterHome.getUserService().getChatClientId()) {
                                items.add(ConversationData("user", ease, null, null, null))
                            }
                        }
                    }
                }
                // The AI entry is always added last. It is added even when aiRecord is null, in
                // which case its message is null and its count comes from aiRecordNum.
                items.add(ConversationData("aimanager", null, null, null, AIConversation(message = data.aiRecord?.tipContent, num = data.aiRecordNum)))
                adapter.refresh(items)
                showLoadSirSuccess()
            }
        })
        // On error the field is set to null, so the next rebuild shows no contact rows rather than
        // stale ones.
        conversationViewModel.contactObservable.observe(this, Observer {
            parseResource(it, object : OnResourceParseCallback<List<EaseUser>?>() {
                override fun onSuccess(data: List<EaseUser>?) {
                    conversationViewModel.response.user = data
                }

                override fun onError(code: Int, message: String?) {
                    conversationViewModel.response.user = null
                }
            })
        })
        conversationViewModel.groupObservable.observe(this, Observer {
            parseResource(it, object : OnResourceParseCallback<List<EMGroup?>?>() {
                override fun onSuccess(data: List<EMGroup?>?) {
                    // Only the first group is kept, read through tryGet(0). A null list leaves the
                    // field null.
                    conversationViewModel.response.group = if (data == null) null else data.tryGet(0)
                }

                override fun onError(code: Int, message: String?) {
                    conversationViewModel.response.group =  null
                }
            })
        })
        conversationViewModel.conversationObservable.observe(this, Observer {
            parseResource(it, object : OnResourceParseCallback<List<Any?>?>() {
                override fun onSuccess(data: List<Any?>?) {
                    conversationViewModel.response.conversation = data
                }

                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                    conversationViewModel.response.conversation = null
                }
            })
        })
        conversationViewModel.deleteConversationObservable.observe(this, Observer {
            parseResource(it, object : OnResourceParseCallback<Boolean?>() {
                override fun onSuccess(data: Boolean?) {
                    if (data != null) {
                        // 通知会话列表刷新
                        LiveDataBus.get().with("message_change").postValue(EaseEvent("message_change", EaseEvent.TYPE.MESSAGE))
                        // A reload happens only when the result data is non-null. The
                        // message_change post lets other listeners refresh as well.
                        onLazyInitRefreshManager()
                    }
                }
            })
        })
        conversationViewModel.readConversationObservable.observe(this, Observer {
            parseResource(it, object : OnResourceParseCallback<Boolean?>() {
                override fun onSuccess(data: Boolean?) {
                    if (data != null) {
                        // 通知会话列表刷新
                        LiveDataBus.get().with("message_change").postValue(EaseEvent("message_change", EaseEvent.TYPE.MESSAGE))
                        onLazyInitRefreshManager()
                    }
                }
            })
        })
    }

    /**
     * All seven keys feed loadList, which decides by event type whether to reload.
     */
    private fun initMessage() {
        messageViewModel.messageChange.apply {
            with("notify_change", EaseEvent::class.java).observe(this@FragmentMessageV2, Observer {
                loadList(it)
            })
            with("message_change", EaseEvent::class.java).observe(this@FragmentMessageV2, Observer {
                loadList(it)
            })
            with("group_change", EaseEvent::class.java).observe(this@FragmentMessageV2, Observer {
                loadList(it)
            })
            with("conversation_delete", EaseEvent::class.java).observe(this@FragmentMessageV2, Observer {
                loadList(it)
            })
            with("contact_change", EaseEvent::class.java).observe(this@FragmentMessageV2, Observer {
                loadList(it)
            })
            with("message_call_save", EaseEvent::class.java).observe(this@FragmentMessageV2, Observer {
                loadList(it)
            })
            with("message_not_send", EaseEvent::class.java).observe(this@FragmentMessageV2, Observer {
                loadList(it)
            })
        }
    }

    /**
     * Loading is not automatic; it starts from onResume, tab selection, family switch, IM
     * change events or delete/read results.
     */
    override fun autoLoad(): Boolean {
        return false
    }

    private fun loadList(change: EaseEvent?) {
        change?.let {
            // A null event is ignored. Only message, notify, group leave, chat-room leave, contact
            // change, chat-room and group change events start a reload.
            if (it.isMessageChange || it.isNotifyChange || it.isGroupLeave || it.isChatRoomLeave ||
                it.isContactChange || it.type == EaseEvent.TYPE.CHAT_ROOM || it.isGroupChange) {
                onLazyInitRefreshManager()
            }
        }
    }

    override fun onLazyInitRefreshManager() {
        // Offline, the error state is shown and no request is made, so the list keeps its previous
        // items.
        if (NetUtils.isNetConnected()) {
            conversationViewModel.loadConversationList()
        } else {
            showLoadSirError()
        }
    }

    override fun getSwipeRefreshLayout(): SmartRefreshLayout {
        return viewBinding.swipeRefresh
    }

    override fun getSwipeRecyclerView(): SwipeRecyclerView {
        return viewBinding.rvItems
    }

    override fun initAdapter(adapter: MultiTypeAdapter<Any>) {
        // One provider renders every ConversationData, whatever its type string is.
        adapter.register(ConversationData::class.java, ConversationProvider(activity()))
    }

    override fun initViewClick() {
        super.initViewClick()
        // Switching family reloads the list, because the role names and contacts shown may differ.
        LiveEventBus.get(EventSwitchFamilySuccess::class.java).observe(this) {
            onLazyInitRefreshManager()
        }
    }

    /**
     * A null resource does nothing. SUCCESS hides loading and then calls onSuccess. ERROR hides
     * loading, shows the message as a toast unless hideErrorMsg is set, and then calls onError.
     * LOADING passes the data to onLoading. Any other status does nothing.
     */
    fun <T> parseResource(response: Resource<T>? , callback: OnResourceParseCallback<T>) {
        if (response == null) {
            return
        }
        if (response.status == Status.SUCCESS) {
            callback.hideLoading()
            callback.onSuccess(response.data)
        } else if (response.status == Status.ERROR) {
            callback.hideLoading()
            if (!callback.hideErrorMsg) {
                response.message?.let {
                    ToastUtils.get().shortToast(it)
                }
            }
            callback.onError(response.errorCode, response.message)
        } else if (response.status == Status.LOADING) {
            callback.onLoading(response.data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each return to the fragment starts a reload. Before onFirstUserVisible has run, no list
        // observer exists yet to show the result.
        onLazyInitRefreshManager()
    }

    override fun onFragmentSelected() {
        // Reselecting this bottom-navigation tab starts a reload as well.
        onLazyInitRefreshManager()
    }
}
