/*
 * List fragment that connects a SwipeRecyclerView, a SmartRefreshLayout and LoadSir status pages.
 * On first visibility it attaches the decoration, the layout manager and the lazily built adapter.
 * It then lets the subclass configure the refresh manager and, if autoLoad allows, starts a
 * refresh. Status pages cover the refresh layout, and a reload from them triggers the same
 * refresh. The full loading page appears only while the adapter holds no items.
 */
package com.frame.common.ui.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorvilin.ui.adapter.multi.MultiTypeAdapter
import com.kingja.loadsir.callback.Callback
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * 刷新列表的Fragment
 */
abstract class FragmentRefreshList : FragmentCommon() {

    /**
     * 下拉刷新
     */
    abstract fun getSwipeRefreshLayout(): SmartRefreshLayout

    /**
     * 装饰器
     */
    open fun getItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    /**
     * 列表管理器,默认线性布局
     */
    open fun getLayoutManager(): RecyclerView.LayoutManager? {
        return LinearLayoutManager(activity)
    }

    /**
     * 滑动刷新
     */
    abstract fun getSwipeRecyclerView(): SwipeRecyclerView

    /**
     * 适配器
     */
    open val adapter: MultiTypeAdapter<Any> by lazy {
        // initAdapter runs once, on first access to the adapter, so item types must be registered
        // there.
        MultiTypeAdapter<Any>().apply {
            initAdapter(this)
        }
    }

    /**
     * 包装类
     */
    open val refreshManager: SmartRefreshManager by lazy {
        // Being lazy, the abstract view getters run only on first use, once the views exist.
        SmartRefreshManager(getSwipeRefreshLayout(), getSwipeRecyclerView())
    }

    /**
     * 初始化适配器
     */
    abstract fun initAdapter(adapter: MultiTypeAdapter<Any>)

    /**
     * 是否可以自动刷新,默认自动刷新,如有需要可以覆盖这个方法
     */
    open fun autoLoad() = true

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        val swipeRecyclerView = getSwipeRecyclerView()
        getItemDecoration()?.let {
            swipeRecyclerView.addItemDecoration(it)
        }
        // Decoration, layout manager and adapter are attached before the refresh manager is
        // configured and before any load.
        swipeRecyclerView.layoutManager = getLayoutManager()
        swipeRecyclerView.adapter = adapter
        // This must come before onLazyLoad, which calls refreshManager.autoRefresh.
        onLazyInitRefreshManager()
        if (autoLoad())
            onLazyLoad()
    }

    /**
     * 懒加载数据
     */
    open fun onLazyLoad() {
        refreshManager.autoRefresh()
    }

    /**
     * 初始化包装类
     */
    abstract fun onLazyInitRefreshManager()

    override fun isOpenLoadSir(): Boolean {
        return true
    }

    override fun setOnReloadListener(): Callback.OnReloadListener? {
        return object : Callback.OnReloadListener {
            override fun onReload(v: View?) {
                // A retry from a status page reruns the same refresh as the first load.
                refreshManager.autoRefresh()
            }
        }
    }

    /**
     * Status pages replace the refresh layout, not the whole fragment view.
     */
    override fun setLoadSirTarget(): Any? {
        return getSwipeRefreshLayout()
    }

    override fun showLoadSirLoading() {
        // Example: on the first load the adapter is empty, so the pull indicator is hidden and the
        // full loading page shows. On a later refresh with items present, the list stays visible
        // and only the refresh animation plays.
        if (adapter.isEmpty()) {
            refreshManager.hideRefresh()
            super.showLoadSirLoading()
        } else {//数据不为空就只显示刷新动画
            getSwipeRefreshLayout().autoRefreshAnimationOnly()
        }
    }

    override fun showLoadSirEmpty() {
        super.showLoadSirEmpty()
        // The indicator is hidden after the page switch so it does not keep spinning over the
        // empty page.
        refreshManager.hideRefresh()
    }

    override fun showLoadSirSuccess() {
        super.showLoadSirSuccess()
        // Same as the empty case: the refresh animation is stopped once content is shown.
        refreshManager.hideRefresh()
    }

}
