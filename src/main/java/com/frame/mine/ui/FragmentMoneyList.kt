/*
 * Shows a money ranking list fetched from MineApi.moneyRank the first time the fragment becomes
 * visible. LoadSir draws the loading, empty and success states over the list, and its reload
 * callback runs the same fetch again. The tryAwait block and an empty result both end in the same
 * empty hint.
 */
package com.frame.mine.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.ui.adapter.multi.Items
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.fastAdapter
import com.frame.common.ext.tryLaunch
import com.frame.common.ext.viewBindings
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.mine.MineApi
import com.frame.mine.R
import com.frame.mine.bean.MoneyRankData
import com.frame.mine.databinding.MineFragmentMoneyListBinding
import com.frame.mine.ui.provider.MoneyRankProvider
import com.kingja.loadsir.callback.Callback

@Route(path = "/mine/fragment_money_list")
class FragmentMoneyList : FragmentCommon() {

    private val viewBinding: MineFragmentMoneyListBinding by viewBindings()

    override fun bindRootView(context: Context): View = viewBinding.root

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        //顶部标题栏
        activityCommon().simpleTitleBar?.statusBarDarkFont(false)
        activityCommon().simpleTitleBar?.navigationBarColor(R.color.base_white)

        onLazyLoad()
    }

    private fun onLazyLoad() {
        lifecycleScope.tryLaunch {
            showLoadSirLoading()
            // The block given to tryAwait shows the empty hint, and a null result skips
            // loadSuccess.
            MineApi.moneyRank().tryAwait {
                showLoadSirEmpty("赶紧去创建【日程】，完成任务后就有金币了哦")
            }?.let { loadSuccess(it) }
        }
    }

    /**
     * LoadSir's state views cover rvItems, which onLazyLoad and loadSuccess switch between
     * loading, empty and success.
     */
    override fun setLoadSirTarget(): Any = viewBinding.rvItems

    override fun setOnReloadListener(): Callback.OnReloadListener {
        return object : Callback.OnReloadListener {
            override fun onReload(v: View) {
                //重试加载数据
                onLazyLoad()
            }
        }
    }

    private fun loadSuccess(data: List<MoneyRankData>) {
        if (data.isEmpty()) {
            showLoadSirEmpty("赶紧去创建【日程】，完成任务后就有金币了哦")
            return
        }

        val items = Items()
        items.addAll(data)
        // MoneyRankProvider is registered for MoneyRankData so that each ranking entry in items
        // gets a row.
        viewBinding.rvItems.fastAdapter(items) {
            it.register(MoneyRankData::class.java, MoneyRankProvider())
        }
        showLoadSirSuccess()
    }

    override fun initViewClick() {
        super.initViewClick()
        // Back closes the host through finish.
        viewBinding.tvBack.clickWithTrigger {
            finish()
        }
    }
}
