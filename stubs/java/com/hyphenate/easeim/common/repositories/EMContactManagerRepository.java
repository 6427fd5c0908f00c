// Stands in for the Hyphenate demo app's contact repository.
package com.hyphenate.easeim.common.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeim.common.net.Resource;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

public class EMContactManagerRepository {
    public LiveData<Resource<List<EaseUser>>> getContactList() {
        if (EMClient.getInstance().getCurrentUser() == null) {
            return new MutableLiveData<>(Repositories.<List<EaseUser>>notLoggedIn());
        }
        List<EaseUser> users = new ArrayList<>();
        for (String username : EMClient.getInstance().contactManager().getAllContactsFromServer()) {
            users.add(new EaseUser(username));
        }
        return new MutableLiveData<>(Resource.success(users));
    }
}
