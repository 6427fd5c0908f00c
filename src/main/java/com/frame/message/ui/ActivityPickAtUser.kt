/*
 * Shows the user's contacts in a picker and returns the tapped contact's username to the caller as
 * a result. The view model's contact and group observables go through parseResource, which stores
 * users or the first group on contactsResponse, or null on error. The contactsResponse liveData
 * observer rebuilds the rows from its users only. It creates the adapter on the first non-empty
 * list, refreshes it after that, and switches between the success and empty states.
 */
package com.frame.message.ui

import android.app.Activity
import android.view.View
import androidx.activity.viewModels
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.ui.adapter.multi.Items
import com.dorvilin.ui.adapter.multi.MultiTypeAdapter
import com.frame.common.ext.fastAdapter
import com.frame.common.ext.tryGet
import com.frame.common.ext.viewBindings
import com.frame.common.ui.activity.ActivityCommon
import com.frame.message.databinding.ChatFragmentContactsBinding
import com.frame.message.provider.ContactsProvider
import com.frame.message.viewmodel.ChatContactsViewModel
import com.hyphenate.chat.EMGroup
import com.hyphenate.easeim.common.enums.Status
import com.hyphenate.easeim.common.interfaceOrImplement.OnResourceParseCallback
import com.hyphenate.easeim.common.net.Resource
import com.hyphenate.easeui.domain.EaseUser

/**
 * 选择联系人
 */
class ActivityPickAtUser : ActivityCommon() {

    private val viewBinding by viewBindings<ChatFragmentContactsBinding>()

    private val chatViewModel by viewModels<ChatContactsViewModel>()

    override fun bindRootView(): View {
        return viewBinding.root
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun isShowTitleBarBack(): Boolean {
        return true
    }

    override fun bindTitleBarText(): String {
        return "选择联系人"
    }

    private lateinit var adapter: MultiTypeAdapter<Any?>

    override fun onInitStart() {
        super.onInitStart()
        showLoadSirLoading()
        // The launching intent itself gets the extra and goes back with RESULT_OK, so any extras
        // it already carried are returned too.
        provider.setOnItemClickListener { _, item ->
            val intent = activity?.intent?.apply {
                putExtra("username", item.username)
            }
            activity?.setResult(Activity.RESULT_OK, intent)
            finish()
        }
        chatViewModel.loadContactList()
        chatViewModel.contactsResponse.liveData.observe(this) { item ->
            val list = Items()
            // A null or empty user list shows the empty state and leaves the existing adapter and
            // its rows untouched.
            item.user?.forEach { list.add(it) }
            if (list.isNotEmpty()) {
                // The adapter is built once, with provider registered for EaseUser rows. A later
                // list, such as 3 users after 5, only replaces its items.
                if (!::adapter.isInitialized) {
                    adapter = viewBinding.rvItems.fastAdapter(list) {
                        it.register(EaseUser::class.java, provider)
                    }
                } else {
                    adapter.refresh(list)
                }
                showLoadSirSuccess()
            } else {
                showLoadSirEmpty()
            }
        }
        chatViewModel.contactObservable.observe(this) {
            parseResource(it, object : OnResourceParseCallback<List<EaseUser>?>() {
                override fun onSuccess(data: List<EaseUser>?) {
                    chatViewModel.contactsResponse.user = data
                }

                override fun onError(code: Int, message: String?) {
                    // An error clears the users instead of keeping older data.
                    chatViewModel.contactsResponse.user = null
                }
            })
        }
        chatViewModel.groupObservable.observe(this) {
            parseResource(it, object : OnResourceParseCallback<List<EMGroup>?>() {
                override fun onSuccess(data: List<EMGroup>?) {
                    // Only the group at index 0 is kept.
                    chatViewModel.contactsResponse.group = data?.tryGet(0)
                }

                override fun onError(code: Int, message: String?) {
                    chatViewModel.contactsResponse.group = null
                }
            })
        }
    }

    /**
     * 按资源状态分发到回调，出错时按需提示错误信息
     */
    fun <T> parseResource(response: Resource<T>?, callback: OnResourceParseCallback<T>) {
        // A null resource runs no callback at all.
        if (response == null) {
            return
        }
        if (response.status == Status.SUCCESS) {
            callback.hideLoading()
            callback.onSuccess(response.data)
        } else if (response.status == Status.ERROR) {
            callback.hideLoading()
            // A toast appears only when errors are not hidden and a message exists. onError runs
            // in both cases.
            if (!callback.hideErrorMsg) {
                response.message?.let { ToastUtils.get().shortToast(it) }
            }
            callback.onError(response.errorCode, response.message)
        } else if (response.status == Status.LOADING) {
            // Loading passes any partial data on without hiding the loading state. Any other
            // status is ignored.
            callback.onLoading(response.data)
        }
    }

    override fun setLoadSirTarget(): Any= viewBinding.rvItems


    private val provider by lazy {
        // It is first used when the click listener is set, so it exists before the adapter
        // registers it.
        ContactsProvider(this)
    }

}
