/*
 * Loads the contact list and the server group list into two observables for a contacts screen, and
 * clears contactsResponse's arrival flags first so that its aggregate result is posted again only
 * after fresh user and group values are assigned.
 */
package com.frame.message.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.hyphenate.chat.EMGroup
import com.hyphenate.easeim.common.livedatas.SingleSourceLiveData
import com.hyphenate.easeim.common.net.Resource
import com.hyphenate.easeim.common.repositories.EMContactManagerRepository
import com.hyphenate.easeim.common.repositories.EMGroupManagerRepository
import com.hyphenate.easeui.domain.EaseUser

class ChatContactsViewModel(application: Application) : AndroidViewModel(application) {
    private val mRepository = EMContactManagerRepository()
    private val mGroupRepository = EMGroupManagerRepository()
    val contactObservable: SingleSourceLiveData<Resource<List<EaseUser>>> = SingleSourceLiveData()
    val groupObservable: SingleSourceLiveData<Resource<List<EMGroup>>> = SingleSourceLiveData()
    val contactsResponse: ContactsResponse = ContactsResponse()

    /**
     * The reset comes before the new sources are set, and the group request passes the fixed
     * arguments 1 and 1.
     */
    fun loadContactList() {
        contactsResponse.load()
        contactObservable.setSource(mRepository.getContactList())
        groupObservable.setSource(mGroupRepository.getGroupListFromServer(1, 1))
    }
}
