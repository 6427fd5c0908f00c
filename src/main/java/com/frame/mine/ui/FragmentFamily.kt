/*
 * Shows the members of the current user's family as a pull-to-refresh list. Each refresh reads the
 * family from the user service, fetches its members through PlankApi by family id and number, and
 * replaces the adapter contents. The load status views wrap the layout root, and the join button
 * starts the family invite flow.
 */
package com.frame.mine.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.router.XRouterHome
import com.dorvilin.ui.adapter.multi.MultiTypeAdapter
import com.frame.common.bean.FamilyMember
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.tryLaunch
import com.frame.common.ext.viewBindings
import com.frame.common.http.PlankApi
import com.frame.common.ui.fragment.FragmentRefreshList
import com.frame.mine.databinding.MineFragmentFamilyBinding
import com.frame.mine.ui.provider.FamilyUserProvider
import com.frame.mine.util.MineUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * 已加入成员
 */
@Route(path = "/mine/fragment_family")
class FragmentFamily : FragmentRefreshList() {
    private val viewBinding by viewBindings<MineFragmentFamilyBinding>()
    override fun bindRootView(context: Context): View = viewBinding.root

    override fun onLazyInitRefreshManager() {
        refreshManager.apply {
            onRefresh {
                lifecycleScope.tryLaunch {
                    // Without a family the refresh returns before the loading view appears, so no
                    // request is made.
                    val family = XRouterHome.getUserService().getUserInfo().family ?: return@tryLaunch
                    showLoadSirLoading()
                    // A failure runs the error lambda. Only a non-null member list reaches the let
                    // block.
                    PlankApi.familyUsers(family.familyId, family.familyNo).tryAwait {
                        showLoadSirError()
                    }?.let { users ->
                        firstLoadSuccess(users.size)
                        // The qualified receiver picks the fragment's adapter, not one from the
                        // refresh manager in scope. The list is copied to ArrayList<Any> to match
                        // MultiTypeAdapter<Any>.
                        this@FragmentFamily.adapter.refresh(ArrayList<Any>(users))
                        showLoadSirSuccess()
                    }
                }
            }
        }
    }

    override fun getSwipeRefreshLayout(): SmartRefreshLayout = viewBinding.swipeRefresh

    override fun getSwipeRecyclerView(): SwipeRecyclerView = viewBinding.rvItems

    override fun initAdapter(adapter: MultiTypeAdapter<Any>) {
        // Only FamilyMember has a registered provider, so every refreshed item is a FamilyMember.
        adapter.register(FamilyMember::class.java, FamilyUserProvider())
    }

    override fun initViewClick() {
        super.initViewClick()
        viewBinding.rbJoin.clickWithTrigger {
            MineUtils.inviteFamilyRole(this)
        }
    }

    /**
     * The loading, error and success views cover llRoot.
     */
    override fun setLoadSirTarget(): Any = viewBinding.llRoot

    override fun isShowTitleBar(): Boolean = true

    override fun isShowTitleBarBack(): Boolean = true

    override fun bindTitleBarText(): String = "已加入成员"
}
