/*
 * Drives a conversation list screen: one call loads contacts, server groups, local conversations
 * and two AI message results, while delete and mark-read requests each report through their own
 * observable. The AI results are written straight into response, whose setters mark each part as
 * arrived, so user, group and conversation must also be assigned to response from outside this
 * class before it posts.
 */
package com.frame.message.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.base.utils.NumberUtils
import com.frame.common.ext.tryGet
import com.frame.common.ext.tryLaunch
import com.frame.message.Api
import com.hyphenate.chat.EMGroup
import com.hyphenate.easeim.common.livedatas.SingleSourceLiveData
import com.hyphenate.easeim.common.net.Resource
import com.hyphenate.easeim.common.repositories.EMChatManagerRepository
import com.hyphenate.easeim.common.repositories.EMContactManagerRepository
import com.hyphenate.easeim.common.repositories.EMGroupManagerRepository
import com.hyphenate.easeui.domain.EaseUser

class ChatConversationViewModel(application: Application) : AndroidViewModel(application) {
    private val mRepository = EMContactManagerRepository()
    private val mGroupRepository = EMGroupManagerRepository()
    private val mConversationRepository = EMChatManagerRepository()
    val contactObservable: SingleSourceLiveData<Resource<List<EaseUser>>> = SingleSourceLiveData()
    val groupObservable: SingleSourceLiveData<Resource<List<EMGroup>>> = SingleSourceLiveData()
    val conversationObservable: SingleSourceLiveData<Resource<List<Any>>> = SingleSourceLiveData()
    val deleteConversationObservable: SingleSourceLiveData<Resource<Boolean>> = SingleSourceLiveData()
    val readConversationObservable: SingleSourceLiveData<Resource<Boolean>> = SingleSourceLiveData()
    val response = ConversationResponse()

    /**
     * Fetches the AI record and then, in the same coroutine, the AI message number. On failure,
     * the error lambdas assign null and 0, which still raise those parts' flags, so a failed
     * request does not keep response from posting.
     */
    private fun aiMessage() {
        viewModelScope.tryLaunch {
            Api.aiMessage(1, 1).tryAwait({
                response.aiRecord = null
            })?.let {
                // This is assigned even when records is null, so the part counts as arrived with a
                // null value.
                response.aiRecord = it.records?.tryGet(0)
            }
            Api.aiMessageNum().tryAwait({
                response.aiRecordNum = 0
            })?.let {
                response.aiRecordNum = NumberUtils.toInt(it, 0)
            }
        }
    }

    fun loadConversationList() {
        // This must run before aiMessage and the new sources are set, otherwise flags raised by
        // early results from this round could be cleared.
        response.load()
        aiMessage()
        contactObservable.setSource(mRepository.getContactList())
        groupObservable.setSource(mGroupRepository.getGroupListFromServer(1, 1))
        conversationObservable.setSource(mConversationRepository.loadConversationList())
    }

    /**
     * The id goes to the repository unchecked, null included, and the result reaches observers
     * through deleteConversationObservable.
     */
    fun deleteConversationById(conversationId: String?) {
        deleteConversationObservable.setSource(
            mConversationRepository.deleteConversationById(
                conversationId
            )
        )
    }

    fun makeConversationRead(conversationId: String?) {
        readConversationObservable.setSource(
            mConversationRepository.makeConversationRead(conversationId)
        )
    }
}
