/*
 * Lets the user pick contacts from a list and forward one chat message, identified by an id from
 * the launching intent, to each picked contact. loadContactList starts the load, the contact and
 * group observables unpack their results through parseResource into contactsResponse, and
 * contactsResponse's live data feeds the list adapter and the loading, empty or success state.
 * Picked contacts are kept as a set of usernames, changed by the item click listener, read by
 * hasSelect and used by the send button. A confirmed send calls sendForwardMessage once per picked
 * username with the same message id, then closes the screen.
 */
package com.frame.message.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.ui.adapter.multi.Items
import com.dorvilin.ui.adapter.multi.MultiTypeAdapter
import com.dorvilin.ui.adapter.multi.OnItemClickListener
import com.dorvilin.ui.dialog.DialogAlert
import com.frame.common.ext.ViewBindingLazy
import com.frame.common.ext.fastAdapter
import com.frame.common.ext.tryGet
import com.frame.common.ui.activity.ActivityCommon
import com.frame.message.R
import com.frame.message.databinding.ChatFragmentContactsBinding
import com.frame.message.viewmodel.ChatContactsViewModel
import com.hyphenate.chat.EMGroup
import com.hyphenate.easeim.common.enums.Status
import com.hyphenate.easeim.common.interfaceOrImplement.OnResourceParseCallback
import com.hyphenate.easeim.common.manager.PushAndMessageHelper
import com.hyphenate.easeim.common.net.Resource
import com.hyphenate.easeui.domain.EaseUser

class ActivityForwardChat : ActivityCommon() {
    private val viewBinding by ViewBindingLazy(ChatFragmentContactsBinding::class) { layoutInflater }
    private var adapter: MultiTypeAdapter<Any?>? = null
    private val chatViewModel by viewModels<ChatContactsViewModel>()
    private var msgId: String = ""
    /**
     * Holds usernames, not EaseUser objects, so selection is matched by username; being a set, no
     * username is stored twice.
     */
    private val selectUser = mutableSetOf<String>()
    private val userProvider by lazy {
        ForwardContactsProvider(this)
    }

    override fun getIntentData(bundle: Intent?) {
        super.getIntentData(bundle)
        // A missing extra leaves msgId empty, and that empty id is still passed to each forward
        // call.
        msgId = bundle?.getStringExtra("msgId") ?: ""
    }

    override fun bindRootView(): View {
        return viewBinding.root
    }

    override fun onInitStart() {
        super.onInitStart()
        showLoadSirLoading()
        simpleTitleBar?.addRightTextView("发送", textColor = R.color.xb_app_common_color) {
            if (selectUser.isEmpty()) {
                ToastUtils.get().shortToast("请选择转发用户")
            } else {
                DialogAlert.create(this).setMessage("确定要转发消息吗？")
                    .setCancelText("取消").setCancelListener { dialog, _ ->
                        dialog.dismiss()
                    }.setConfirmText("确定").setConfirmListener { dialog, _ ->
                        dialog.dismiss()
                        // Runs only after the user confirms; the activity finishes as soon as the
                        // calls are made, without waiting for any result.
                        selectUser.forEach {
                            PushAndMessageHelper.sendForwardMessage(it, msgId)
                        }
                        finish()
                    }.show()

            }
        }
        // Tapping a contact toggles it: removed if already picked, otherwise added. The whole list
        // is then redrawn so the row can reflect its new state.
        userProvider.setOnItemClickListener(object : OnItemClickListener<EaseUser> {
            override fun onItemClick(position: Int, easeUser: EaseUser) {
                if (hasSelect(easeUser)) {
                    selectUser.remove(easeUser.username)
                } else {
                    selectUser.add(easeUser.username)
                }
                adapter?.notifyDataSetChanged()
            }
        })
        chatViewModel.loadContactList()
        chatViewModel.contactsResponse.liveData.observe(this) { mode ->
            val items = Items()
            mode.user?.forEach {
                items.add(it)
            }
            // The adapter is built once, on the first non-empty list, with EaseUser rows bound to
            // userProvider; later lists only refresh it. A null or empty user list shows the empty
            // state and leaves any existing adapter untouched.
            if (items.isNotEmpty()) {
                if (adapter == null) {
                    adapter = viewBinding.rvItems.fastAdapter(items) {
                        it.register(EaseUser::class.java, userProvider)
                    }
                } else {
                    adapter?.refresh(items)
                }
                showLoadSirSuccess()
            } else {
                showLoadSirEmpty()
            }
        }
        chatViewModel.contactObservable.observe(this) {
            // On error the user list is set to null.
            parseResource(it, object : OnResourceParseCallback<List<EaseUser>>() {
                override fun onSuccess(data: List<EaseUser>?) {
                    chatViewModel.contactsResponse.user = data
                }

                override fun onError(code: Int, message: String?) {
                    chatViewModel.contactsResponse.user = null
                }
            })
        }
        chatViewModel.groupObservable.observe(this) {
            parseResource(it, object : OnResourceParseCallback<List<EMGroup>>() {
                override fun onSuccess(data: List<EMGroup>?) {
                    // Only the first group of the returned list is stored; on error the group
                    // becomes null.
                    chatViewModel.contactsResponse.group = data?.tryGet(0)
                }

                override fun onError(code: Int, message: String?) {
                    chatViewModel.contactsResponse.group = null
                }
            })
        }
    }

    /**
     * Dispatches on status: a null response does nothing; SUCCESS hides loading then hands over
     * the data; ERROR hides loading, toasts the message unless hideErrorMsg is set, then reports
     * code and message; LOADING passes the current data on. Other statuses are ignored.
     */
    fun <T> parseResource(
        response: Resource<T>?,
        callback: OnResourceParseCallback<T>
    ) {
        if (response == null) {
            return
        }
        if (response.status == Status.SUCCESS) {
            callback.hideLoading()
            callback.onSuccess(response.data)
        } else if (response.status == Status.ERROR) {
            callback.hideLoading()
            if (!callback.hideErrorMsg) {
                response.message?.let { ToastUtils.get().shortToast(it) }
            }
            callback.onError(response.errorCode, response.message)
        } else if (response.status == Status.LOADING) {
            callback.onLoading(response.data)
        }
    }

    fun hasSelect(easeUser: EaseUser): Boolean {
        return selectUser.contains(easeUser.username)
    }

    /**
     * Loading, empty and success states are shown over the contact list view.
     */
    override fun setLoadSirTarget(): Any {
        return viewBinding.rvItems
    }

    override fun bindTitleBarText(): String {
        return "转发消息"
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun isShowTitleBarBack(): Boolean {
        return true
    }

    companion object {
        /**
         * msgId may be null; the receiving screen then reads it as an empty string.
         */
        fun start(activity: Activity, msgId: String?) {
            val bundle = Intent(activity, ActivityForwardChat::class.java)
            bundle.putExtra("msgId",msgId)
            activity.startActivity(bundle)
        }
    }
}
