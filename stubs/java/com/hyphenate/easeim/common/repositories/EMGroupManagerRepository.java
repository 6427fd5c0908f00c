// Stands in for the Hyphenate demo app's group repository.
package com.hyphenate.easeim.common.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeim.common.net.Resource;

import java.util.ArrayList;
import java.util.List;

public class EMGroupManagerRepository {
    /** One page of the signed-in user's groups; pageIndex starts at 1. */
    public LiveData<Resource<List<EMGroup>>> getGroupListFromServer(int pageIndex, int pageSize) {
        if (EMClient.getInstance().getCurrentUser() == null) {
            return new MutableLiveData<>(Repositories.<List<EMGroup>>notLoggedIn());
        }
        List<EMGroup> groups = EMClient.getInstance().groupManager().getAllGroups();
        // Cuts pages from the full local group list instead of asking the server for each page;
        // for example, 25 groups, page 2 and size 20 give items 20 to 24.
        int from = Math.min(groups.size(), (pageIndex - 1) * pageSize);
        int to = Math.min(groups.size(), from + pageSize);
        return new MutableLiveData<>(Resource.success(new ArrayList<>(groups.subList(from, to))));
    }
}
