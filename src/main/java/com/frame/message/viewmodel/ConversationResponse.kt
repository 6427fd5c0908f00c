/*
 * Gathers five parts of a conversation screen: users, a group, conversations, an AI record and an
 * AI record number. It publishes the same instance through liveData. Each setter stores its value,
 * raises its own flag and rechecks all five, so the parts may arrive in any order and a null value
 * still counts as arrived.
 */
package com.frame.message.viewmodel

import androidx.lifecycle.MutableLiveData

import com.frame.message.bean.AIRecordData
import com.hyphenate.chat.EMGroup
import com.hyphenate.easeui.domain.EaseUser

class ConversationResponse {
    var user: List<EaseUser>? = null
        set(value) {
            field = value
            lockUser = true
            isFinish()
        }
    var lockUser = false
    var group: EMGroup? = null
        set(value) {
            field = value
            lockGroup = true
            isFinish()
        }
    var lockGroup = false
    var conversation: List<Any?>? = null
        set(value) {
            field = value
            lockConversation = true
            isFinish()
        }
    var lockConversation = false

    var aiRecord: AIRecordData? = null
        set(value) {
            field = value
            lockRecord = true
            isFinish()
        }
    var lockRecord = false
    /**
     * The initial 0 does not count as arrived. Only an assignment, even of 0, raises
     * lockRecordNum.
     */
    var aiRecordNum: Int = 0
        set(value) {
            field = value
            lockRecordNum = true
            isFinish()
        }
    var lockRecordNum = false

    val liveData = MutableLiveData<ConversationResponse>()

    fun load() {
        lockUser = false
        lockGroup = false
        lockRecord = false
        lockConversation = false
        lockRecordNum = false
    }

    // Posts only once every part has arrived since the last load()
    private fun isFinish() {
        if (lockUser && lockGroup && lockConversation && lockRecord && lockRecordNum) {
            // postValue delivers on the main thread later, and several posts made before delivery
            // reach observers as a single update of this same object.
            liveData.postValue(this)
        }
    }
}
