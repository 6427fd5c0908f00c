/*
 * Coordinates a pull-to-refresh layout with a SwipeRecyclerView's footer-driven paging, and tracks
 * the current page number. Callers register a refresh block through onRefresh(block) and a
 * load-more block through onLoadMore(block). They then report results back through
 * firstLoadSuccess, loadMoreSuccess or loadMoreError, which set the footer state. When the first
 * pages hold fewer than pageCount items, the manager can keep calling the load-more block until
 * enough items have accumulated in firstLoadSize.
 */
package com.frame.common.ui.fragment

import androidx.recyclerview.widget.SimpleItemAnimator
import com.frame.common.R
import com.frame.common.ui.view.DefineLoadView
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import kotlinx.coroutines.Job

@Suppress("MemberVisibilityCanBePrivate", "unused")
class SmartRefreshManager(
    private val smartRefreshLayout: RefreshLayout,
    val rvItems: SwipeRecyclerView
) : OnRefreshListener {

    /** 当前页码  */
    private var currentPage = 0

    /** 智能修复首页加载  */
    var autoFixFirstPage = true

    /** 首次加载条目  */
    private var firstLoadSize = 0

    /** 分页单页条数  */
    private var pageCount = 19

    /** 加载更多  */
    private var isOpenLoadMore = false

    /** 下拉刷新Coroutine Job  */
    var refreshJob: Job? = null

    /** 加载更多Coroutine Job  */
    var loadMoreJob: Job? = null

    private lateinit var refreshBlock: () -> Unit
    private lateinit var onStartRefreshBlock: () -> Unit
    private val defineLoadView by lazy {
        DefineLoadView(rvItems.context).apply {
            // Clicking the footer shows the loading state only when more data is expected, but it
            // calls the load-more block in either case, so it also serves as a retry after an
            // error.
            setOnClickListener {
                if (hasMore()) {
                    onLoading()
                }
                loadMoreBlock()
            }
        }
    }
    private lateinit var loadMoreBlock: () -> Unit


    /**
     * Both layout features start disabled. onRefresh(block) turns refresh on, and paging is driven
     * by the recycler's own footer rather than the layout's load-more.
     */
    init {
        smartRefreshLayout.setEnableRefresh(false)
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setEnableAutoLoadMore(false)
        smartRefreshLayout.setRefreshHeader(
            MaterialHeader(rvItems.context).apply {
                setColorSchemeResources(R.color.xb_app_common_color)
            }
        )

        rvItems.setAutoLoadMore(true)
        rvItems.setLoadMoreListener(null)

        val animator = rvItems.itemAnimator
        if (animator is SimpleItemAnimator) {
            // Turning off change animations stops items from cross-fading when they are updated in
            // place.
            animator.supportsChangeAnimations = false
        }
    }

    /**
     * 主动触发刷新
     */
    fun autoRefresh(isRefresh: Boolean = false) {
        // Does nothing until onRefresh(block) has been called. It runs refreshBlock directly and
        // skips onStartRefreshBlock, unlike the listener override.
        if (this::refreshBlock.isInitialized) {
            if (isRefresh) {
                smartRefreshLayout.autoRefreshAnimationOnly()
            } else {
                hideRefresh()
            }
            refreshBlock()
        }
    }

    /**
     * 隐藏刷新
     */
    fun hideRefresh() {
        smartRefreshLayout.finishRefresh()
    }

    /**
     * 仅刷新动画
     */
    fun autoRefreshAnimationOnly() {
        smartRefreshLayout.autoRefreshAnimationOnly()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (this::onStartRefreshBlock.isInitialized) {
            onStartRefreshBlock()
        }
        refreshBlock()
    }

    /**
     * 开始刷新
     */
    fun onStartRefresh(block: () -> Unit) {
        onStartRefreshBlock = block
    }

    fun onRefresh(block: () -> Unit) {
        // Registering a new refresh block cancels any jobs that are still running.
        if (refreshJob?.isCancelled == false) {
            refreshJob?.cancel()
        }
        if (loadMoreJob?.isCancelled == false) {
            loadMoreJob?.cancel()
        }
        refreshBlock = block
        smartRefreshLayout.setEnableRefresh(true)
        smartRefreshLayout.setOnRefreshListener(this)
    }

    fun onLoadMore(block: () -> Unit) {
        isOpenLoadMore = true
        loadMoreBlock = block
        rvItems.setAutoLoadMore(true)
        rvItems.addFooterView(defineLoadView)
        with(rvItems) {
            setLoadMoreView(defineLoadView)
            setLoadMoreListener { block() }
        }
    }

    fun pageIndex(): Int {
        // A value of 0 (the initial state) is returned as is. Only negative values reset to 1, for
        // example after rollPage from 0 gives -1.
        if (currentPage < 0) currentPage = 1
        return currentPage
    }

    fun firstPage() {
        this.currentPage = 1
    }

    fun nextPage() {
        this.currentPage++
    }

    fun rollPage() {
        this.currentPage--
    }

    /**
     * 首次加载回调
     */
    fun firstLoadSuccess(resultSize: Int?) {
        hideRefresh()
        firstLoadSize = resultSize ?: 0
        if (firstLoadSize == 0) {
            rvItems.loadMoreFinish(true, false)
        } else {
            rvItems.loadMoreFinish(false, true)
            // Loads more only when all of these hold: fewer than pageCount items, load-more
            // enabled, a block set, and autoFixFirstPage on. Example: a first load of 10 items
            // with pageCount 19 triggers loadMoreBlock.
            if (!(firstLoadSize >= pageCount || !isOpenLoadMore || !this::loadMoreBlock.isInitialized || !autoFixFirstPage)) {
                loadMoreBlock()
            }
        }
    }

    /**
     * 无数据回调
     */
    fun firstLoadSuccess() {
        // Passing no size reaches loadMoreSuccess with 0, which marks the footer as having nothing
        // more.
        hideRefresh()
        loadMoreSuccess()
    }

    /**
     * 加载更多回调
     */
    fun loadMoreSuccess(resultSize: Int? = 0) {
        if ((resultSize ?: 0) == 0) {
            defineLoadView.setHasMore(false)
            rvItems.loadMoreError(0, "已显示全部")
        } else {
            // Adds to the count from the first load. For example, 10 + 5 = 15 is still below 19,
            // so the block runs again, while 15 + 5 = 20 finishes the load.
            firstLoadSize += resultSize ?: 0
            if (firstLoadSize >= pageCount || !isOpenLoadMore || !this::loadMoreBlock.isInitialized || !autoFixFirstPage) {
                rvItems.loadMoreFinish(false, true)
            } else {
                loadMoreBlock()
            }
        }
    }

    fun loadMoreError(message: String = "手机网络可能开小差去了哦，请检查并连接网络") {
        // Steps the page back so that a retry asks for the same page, assuming the caller called
        // nextPage before sending the request.
        rollPage()
        defineLoadView.setHasMore(true)
        rvItems.loadMoreError(0, message)
    }

}
