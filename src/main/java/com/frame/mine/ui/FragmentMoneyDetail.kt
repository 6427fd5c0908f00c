/*
 * Shows a paged list of pocket-money records for the role passed in the arguments bundle, with the
 * records grouped under date headers. getBundleData reads the role. onFirstUserVisible fills in
 * the header views, and initAdapter chooses how MoneyDetail rows are drawn.
 * onLazyInitRefreshManager wires up refresh and load-more. Both fetch a page from
 * MineApi.moneyDetail and insert a MoneyTime header whenever scoreDate changes. The two callbacks
 * share currentDate, so a load-more page continues the grouping where the previous page stopped.
 */
package com.frame.mine.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.ui.adapter.multi.Items
import com.dorvilin.ui.adapter.multi.MultiTypeAdapter
import com.dorvilin.ui.factory.ViewTools
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.loadAvatar
import com.frame.common.ext.tryLaunch
import com.frame.common.ext.viewBindings
import com.frame.common.ui.fragment.FragmentRefreshList
import com.frame.mine.MineApi
import com.frame.mine.R
import com.frame.mine.bean.MoneyDetail
import com.frame.mine.bean.MoneyRankData
import com.frame.mine.databinding.MineFragmentMoneyDetailBinding
import com.frame.mine.ui.provider.MoneyDetailProvider
import com.frame.mine.ui.provider.MoneyDetailTimeProvider
import com.frame.mine.ui.provider.MoneyFamilyDetailProvider
import com.frame.mine.ui.provider.MoneyTime

/**
 * 零花钱明细
 *
 */
@Route(path = "/mine/fragment_money_detail")
class FragmentMoneyDetail : FragmentRefreshList() {

    /**
     * This stays null when the bundle or its "role" entry is missing. Every later use goes through
     * safe calls, so a null role sends a null roleId to the API and hides the role name.
     */
    private var role: MoneyRankData? = null

    private val viewBinding: MineFragmentMoneyDetailBinding by viewBindings()

    override fun getBundleData(bundle: Bundle?) {
        super.getBundleData(bundle)
        role = bundle?.getParcelable("role")
    }

    /**
     * 上一条记录的日期，日期变化时插入日期分组
     */
    private var currentDate: String = ""

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        activityCommon().simpleTitleBar?.statusBarDarkFont(false)
        activityCommon().simpleTitleBar?.navigationBarColor(R.color.base_white)
        viewBinding.civHeader.loadAvatar(role?.roleimg)
        // isNullOrEmpty covers both a null role object and an empty role string, and hides the
        // name label in either case.
        if (role?.role.isNullOrEmpty()) {
            ViewTools.GONE(viewBinding.rbRoleName)
        } else {
            viewBinding.rbRoleName.text = role?.role
            ViewTools.VISIBLE(viewBinding.rbRoleName)
        }
        viewBinding.tvBack.clickWithTrigger { finish() }
    }

    override fun bindRootView(context: Context): View = viewBinding.root

    override fun onLazyInitRefreshManager() {
        refreshManager.onRefresh {
            lifecycleScope.tryLaunch {
                // Resets to the first page before the request, so pageIndex() sent to the API is
                // the first page's index.
                refreshManager.firstPage()
                showLoadSirLoading()
                val await = MineApi.moneyDetail(role?.roleId, refreshManager.pageIndex())
                // On failure, tryAwait runs this block and yields null, so only the error state is
                // shown and the list is left untouched.
                val wrapper = await.tryAwait {
                    // 处理异常情况
                    showLoadSirError()
                }
                if (wrapper != null) {
                    val moneyDetail = wrapper.records
                    if (!moneyDetail.isNullOrEmpty()) {
                        val items = Items()
                        // The grouping is reset so the first record of a fresh list gets its own
                        // header. For example, dates A, A, B produce the items header A, record,
                        // record, header B, record.
                        currentDate = ""
                        for (detail in moneyDetail) {
                            if (currentDate != detail.scoreDate) {
                                items.add(MoneyTime(detail.scoreDate))
                                currentDate = detail.scoreDate.orEmpty()
                            }
                            items.add(detail)
                        }
                        showLoadSirSuccess()
                        // items.size counts headers as well as records, so three records on two
                        // dates report 5.
                        refreshManager.firstLoadSuccess(items.size)
                        adapter.refresh(items)
                    } else {
                        // A null or empty record list shows the empty page, and the adapter keeps
                        // its old contents.
                        showLoadSirEmpty("赶紧去创建【日程】，完成任务后就有金币了哦")
                    }
                }
            }
        }
        refreshManager.onLoadMore {
            lifecycleScope.tryLaunch {
                // Advances the page before requesting it, so the request asks for the next page.
                refreshManager.nextPage()
                MineApi.moneyDetail(role?.roleId, refreshManager.pageIndex()).tryAwait {
                    // 处理异常情况
                    refreshManager.loadMoreError()
                }?.let { wrapper ->
                    val items = Items()
                    // If records is null, items stays empty and loadMoreSuccess receives 0.
                    wrapper.records?.let { moneyDetail ->
                        for (detail in moneyDetail) {
                            // currentDate still holds the last date of the previous page, so a
                            // page that opens on that same date adds no second header for it.
                            if (currentDate != detail.scoreDate) {
                                items.add(MoneyTime(detail.scoreDate))
                                currentDate = detail.scoreDate.orEmpty()
                            }
                            items.add(detail)
                        }
                    }
                    refreshManager.loadMoreSuccess(items.size)
                    adapter.addAll(items)
                }
            }
        }
    }

    override fun getSwipeRefreshLayout() = viewBinding.swipeRefresh

    override fun getSwipeRecyclerView() = viewBinding.rvItems

    override fun initAdapter(adapter: MultiTypeAdapter<Any>) {
        // A roleId of "0" draws records with MoneyFamilyDetailProvider. Any other value, including
        // null, uses MoneyDetailProvider.
        if (role?.roleId == "0") {
            adapter.register(MoneyDetail::class.java, MoneyFamilyDetailProvider())
        } else {
            adapter.register(MoneyDetail::class.java, MoneyDetailProvider())
        }
        adapter.register(MoneyTime::class.java, MoneyDetailTimeProvider())
    }
}
