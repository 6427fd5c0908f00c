/*
 * Shows AI reminder messages as a chat-style list inside the refresh-list fragment base class,
 * reachable through its route path. A refresh first marks the AI messages as read, then loads
 * records and turns them into list items with time headers. The records then replace the adapter's
 * contents, and the list scrolls to the bottom. currentTime is shared between the refresh callback
 * and convertItems, and is reset before each conversion.
 */
package com.frame.message.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.ui.adapter.multi.Items
import com.dorvilin.ui.adapter.multi.MultiTypeAdapter
import com.frame.common.ext.ViewBindingLazy
import com.frame.common.ext.tryLaunch
import com.frame.common.ui.fragment.FragmentRefreshList
import com.frame.message.Api
import com.frame.message.bean.AIRecordData
import com.frame.message.databinding.ChatFragmentRefreshListBinding
import com.frame.message.provider.AIChatProvider
import com.frame.message.provider.AIChatTime
import com.frame.message.provider.AIChatTitleProvider
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yanzhenjie.recyclerview.SwipeRecyclerView

@Route(path = "/chat/fragment_ai_message")
class FragmentAIChat : FragmentRefreshList() {

    /**
     * Inflated lazily with the fragment's layoutInflater. Its root becomes the fragment view, and
     * its refresh layout and recycler are handed to the base class.
     */
    private val viewBinding by ViewBindingLazy(ChatFragmentRefreshListBinding::class) {
        layoutInflater
    }
    /**
     * Time of the last header added. An empty value means the first record with a non-empty time
     * always gets a header.
     */
    private var currentTime = ""

    override fun bindRootView(context: Context): View {
        return viewBinding.root
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        viewBinding.flRoot.setBackgroundColor(Color.parseColor("#f6f6f6"))
    }

    override fun onLazyInitRefreshManager() {
        // firstPage() runs before pageIndex() is read, so every refresh asks for the first page.
        refreshManager.onRefresh {
            lifecycleScope.tryLaunch {
                showLoadSirLoading()
                refreshManager.firstPage()
                // The failure block is empty, so a failed read call does not stop the message
                // load.
                Api.readAiMessage().tryAwait { }
                val body = Api.aiMessage(refreshManager.pageIndex(), 1000000).tryAwait {
                    // On failure the error view is shown and body is null, so the list is left
                    // unchanged.
                    showLoadSirError()
                }
                if (null != body) {
                    currentTime = ""
                    if (!body.records.isNullOrEmpty()) {
                        val items = convertItems(body.records);
                        adapter.refresh(items);
                        // Scrolls to the trailing empty time item, the newest end of the chat.
                        viewBinding.rvItems.scrollToPosition(items.size - 1)
                        showLoadSirSuccess()
                    } else {
                        showLoadSirEmpty("欢迎加入晓家庭。请赶紧到【我的/家庭管理】中邀请其他家人进入你的家庭吧！")
                    }
                }
            }
        }
    }

    // Inserts a time header whenever a record's non-empty tip time differs from the previous one
    private fun convertItems(body: List<AIRecordData>): Items {
        val items = Items();
        body.forEach {
            val time = it.tipTime()
            // For tip times "10:00", "10:00", "", "11:00" the result is header 10:00, r1, r2, r3,
            // header 11:00, r4, then the empty trailer.
            if (currentTime != time && time.isNotEmpty()) {
                currentTime = time
                items.add(AIChatTime(time))
            }
            items.add(it)
        }
        // An empty time item is always added after the last record.
        items.add(AIChatTime(""))
        return items;
    }

    override fun getSwipeRefreshLayout(): SmartRefreshLayout {
        return viewBinding.swipeRefresh
    }

    override fun getSwipeRecyclerView(): SwipeRecyclerView {
        return viewBinding.rvItems
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(activity).apply {
            // Keeps a short list pinned to the bottom, as in a chat.
            stackFromEnd = true
        }
    }

    override fun initAdapter(adapter: MultiTypeAdapter<Any>) {
        // Both item types produced by convertItems need a provider registered here.
        adapter.register(AIRecordData::class.java, AIChatProvider())
        adapter.register(AIChatTime::class.java, AIChatTitleProvider())
    }

    override fun bindTitleBarText(): String {
        return "AI管家提醒"
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun isShowTitleBarBack(): Boolean {
        return true
    }

}
