/*
 * Holds a user list and a group for a contacts screen, and each setter stores its value, raises
 * its flag and checks both flags, so arrival order does not matter.
 */
package com.frame.message.viewmodel

import androidx.lifecycle.MutableLiveData

import com.hyphenate.chat.EMGroup
import com.hyphenate.easeui.domain.EaseUser

class ContactsResponse {
    var user: List<EaseUser?>? = null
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
    val liveData = MutableLiveData<ContactsResponse>()

    fun load() {
        lockUser = false
        lockGroup = false
    }

    // Posts only once every part has arrived since the last load()
    private fun isFinish() {
        // For example, after load(), setting user alone posts nothing and setting group then
        // posts. Any later assignment, null included, posts again until load() clears the flags.
        if (lockUser && lockGroup) {
            liveData.postValue(this)
        }
    }
}
