package com.frame.message.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.view.View
import androidx.fragment.app.viewModels
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.ui.adapter.multi.Items
import com.dorvilin.ui.adapter.multi.MultiTypeAdapter
import com.frame.common.ext.fastAdapter
import com.frame.common.ext.tryGet
import com.frame.common.ext.viewBindings
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.message.databinding.ChatFragmentContactsBinding
import com.frame.message.provider.ContactsGroupProvider
import com.frame.message.provider.ContactsProvider
import com.frame.message.viewmodel.ChatContactsViewModel
import com.hyphenate.chat.EMGroup
import com.hyphenate.easeim.common.enums.Status
import com.hyphenate.easeim.common.interfaceOrImplement.OnResourceParseCallback
import com.hyphenate.easeim.common.net.Resource
import com.hyphenate.easeui.domain.EaseUser

/**
 * The fragment is registered under this route path and builds a single list that shows a group
 * entry followed by contact users.
 */
@Route(path = "/chat/fragment_contacts")
class FragmentContacts : FragmentCommon() {
    private val viewBinding: ChatFragmentContactsBinding by viewBindings { layoutInflater }
    private val chatViewModel: ChatContactsViewModel by viewModels()
    /**
     * The adapter is created on the first non-empty list and reused after that, so later lists
     * only go through refresh.
     */
    var adapter: MultiTypeAdapter<Any?>? = null


    override fun bindRootView(context: Context): View {
        return viewBinding.root
    }

    /**
     * Loading starts on the first visible moment, not at creation, and the loading state is shown
     * until a list or empty result arrives.
     */
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        showLoadSirLoading()
        chatViewModel.loadContactList()
        chatViewModel.contactsResponse.liveData.observe(this) { contactsResponse ->
            val items = Items()
            // The group is a single EMGroup, not a list, and is added before any users, so it
            // always takes the first row.
            contactsResponse.group?.run { items.add(this) }
            contactsResponse.user?.run { forEach { items.add(it) } }
            // If the group is null and the user list is null or empty, items stays empty and the
            // empty state is shown instead of the list.
            if (!items.isNullOrEmpty()) {
                if (adapter == null) {
                    // Rows are bound by class, so EaseUser and EMGroup items each get their own
                    // provider; the adapter is built with this first list of items.
                    adapter = viewBinding.rvItems.fastAdapter(items) {
                        it.register(EaseUser::class.java, ContactsProvider(activity()))
                        it.register(EMGroup::class.java, ContactsGroupProvider(activity()))

                    }
                } else {
                    adapter?.refresh(items)
                }
                showLoadSirSuccess()
            } else {
                showLoadSirEmpty()
            }

        }
        // The contact and group observers below only write results into contactsResponse; the rows
        // themselves are rebuilt in the contactsResponse.liveData observer above.
        chatViewModel.contactObservable.observe(this) { response: Resource<List<EaseUser?>?>? ->
            parseResource(response, object : OnResourceParseCallback<List<EaseUser?>?>() {

                override fun onSuccess(data: List<EaseUser?>?) {
                    chatViewModel.contactsResponse.user = data
                }

                override fun onError(code: Int, message: String?) {
                    // On error the user list is set to null, so users drop out of the next list
                    // that is built.
                    chatViewModel.contactsResponse.user = null
                }
            })
        }

        chatViewModel.groupObservable.observe(this) { response: Resource<List<EMGroup?>?>? ->
            parseResource(response, object : OnResourceParseCallback<List<EMGroup?>?>() {

                override fun onSuccess(data: List<EMGroup?>?) {
                    // Only the element at index 0 of the returned groups is kept.
                    chatViewModel.contactsResponse.group = data?.tryGet(0)
                }

                override fun onError(code: Int, message: String?) {
                    chatViewModel.contactsResponse.group = null
                }
            })
        }
    }

    /**
     * A null response is ignored. SUCCESS and ERROR both hide loading first. ERROR shows a toast
     * only if hideErrorMsg is false and the message is non-null. LOADING passes any partial data
     * to onLoading. Any other status does nothing.
     */
    fun <T> parseResource(response: Resource<T>?, callback: OnResourceParseCallback<T>) {
        if (response == null) {
            return
        }
        if (response.status === Status.SUCCESS) {
            callback.hideLoading()
            callback.onSuccess(response.data)
        } else if (response.status === Status.ERROR) {
            callback.hideLoading()
            if (!callback.hideErrorMsg) {
                response.message?.run { ToastUtils.get().shortToast(this) }
            }
            callback.onError(response.errorCode, response.message)
        } else if (response.status === Status.LOADING) {
            callback.onLoading(response.data)
        }
    }

    /**
     * The loading, empty and success states are drawn over the recycler view, not the whole
     * fragment.
     */
    override fun setLoadSirTarget(): Any? {
        return viewBinding.rvItems
    }

    override fun bindTitleBarText(): String {
        return "选择联系人"
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun isShowTitleBarBack(): Boolean {
        return true
    }
}
