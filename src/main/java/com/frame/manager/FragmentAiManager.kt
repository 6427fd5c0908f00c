/*
 * Shows a one-day list of AI task items in a pull-to-refresh list, fetched from ManagerApi for the
 * day held in currentDate. The label, the date dialog, tab selection, the event bus and the reload
 * button all set or read currentDate and then call onLazyLoad. The onRefresh block rebuilds the
 * list for that day. Loading, error, empty and content states are switched through LoadSir
 * callbacks, with EmptyCallBack added for the empty case.
 */
package com.frame.manager

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dorvilin.base.frame.event.EventCenter
import com.dorvilin.base.permission.RequestExecutor
import com.dorvilin.base.permission.SoonPermission
import com.dorvilin.base.permission.listener.SimplePermissionListener
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.base.utils.AndroidInfoUtils
import com.dorvilin.ui.adapter.multi.MultiTypeAdapter
import com.dorvilin.ui.dialog.DialogAlert
import com.frame.common.bean.TimeNode
import com.frame.common.bean.toTimeNode
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.tryLaunch
import com.frame.common.ext.viewBindings
import com.frame.common.ui.dialog.SelectAIManagerDateDialog
import com.frame.common.ui.fragment.FragmentRefreshList
import com.frame.common.ui.loadsir.LoadingCallBack
import com.frame.common.ui.view.BottomNavigationView
import com.frame.manager.bean.AiTaskData
import com.frame.manager.databinding.ManagerAiBinding
import com.frame.manager.loadsir.EmptyCallBack
import com.frame.manager.provider.AiTaskProvider
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yanzhenjie.recyclerview.SwipeRecyclerView

@Route(path = "/manager/home")
class FragmentAiManager : FragmentRefreshList(),BottomNavigationView.OnFragmentSelectedListener{

    private val viewBinding by viewBindings<ManagerAiBinding>()

    /**
     * startDate and endDate bound the days the date dialog offers. endDate is fixed when the
     * fragment is created, three years after that moment.
     */
    private val startDate = TimeNode.of(2020, 1, 1)

    private val endDate = TimeNode.now().time.plusYears(3).toTimeNode()

    /**
     * This is the day whose tasks are requested. Tab selection resets it to now, and a dialog pick
     * replaces it.
     */
    private var currentDate=TimeNode.now()

    override fun bindRootView(context: Context) = viewBinding.root

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        ImmersionBar.setTitleBar(this, viewBinding.viewEmpty)
        // The permission check runs once, on first visibility, and the load right after it does
        // not wait for its result.
        checkNotificationPermission(this)
        onLazyLoad()
    }

    private fun checkNotificationPermission(fragment: Fragment) {
        SoonPermission.with(fragment)
            .notification()
            .setPermissionListener(object : SimplePermissionListener() {
                override fun rationale(executor: RequestExecutor?): Boolean {
                    // The request only continues through executor when the user taps confirm.
                    // Cancel just closes the dialog.
                    DialogAlert.create(fragment.activity)
                        .setMessage(
                            String.format(
                                "为了给您带来优质服务，请在设置中允许%s使用通知",
                                AndroidInfoUtils.appName()
                            )
                        )
                        .setCancelText("下次再说")
                        .setCancelListener { dialog, which ->
                            dialog.dismiss()
                        }
                        .setConfirmText("去设置")
                        .setConfirmListener { dialog, which ->
                            dialog.dismiss()
                            executor?.execute()
                        }
                        .setCancel(true)
                        .show()
                    return true
                }

                override fun onGranted() {

                }

            })
            .start()
    }

    override fun onLazyInitRefreshManager() {

        refreshManager.apply {
            onRefresh {
                lifecycleScope.tryLaunch {
                    // The label is refreshed from currentDate before each request, so it always
                    // names the day being loaded.
                    setCurrentDate()
                    showLoadSirLoading()
                    // A null result means the request failed. The error view from the lambda
                    // stays, and the block returns without touching the adapter.
                    val list = ManagerApi.tipList(currentDate).tryAwait {
                        showLoadSirError()
                    } ?: return@tryLaunch
                    if (list.isEmpty()) {
                        showLoadSirEmpty()
                    } else {
                        // The list is copied into an ArrayList<Any> because the adapter holds
                        // mixed item types.
                        adapter.refresh(list.toCollection(ArrayList<Any>()))
                        showLoadSirSuccess()
                        firstLoadSuccess(1)
                    }
                }
            }

            onLoadMore {
                // Loading more always ends with this message, so the list never grows past one
                // day's results.
                loadMoreError("哈哈，已经到底了，还嫌任务不够多吗？先为您展示往后七天内的吧。")
            }
        }
    }

    override fun getSwipeRefreshLayout() = viewBinding.swipeRefresh

    override fun getSwipeRecyclerView() = viewBinding.rvItems

    override fun initAdapter(adapter: MultiTypeAdapter<Any>) {
        // Each AiTaskData item is drawn by AiTaskProvider, which receives this fragment.
        adapter.register(
            AiTaskData::class.java,
            AiTaskProvider(this)
        )
    }

    override fun setOnReloadListener() = object : Callback.OnReloadListener {
        override fun onReload(v: View?) {
            onLazyLoad()
        }
    }

    override fun createLoadSirBuilder(): LoadSir.Builder {
        return super.createLoadSirBuilder().addCallback(EmptyCallBack())
    }

    override fun showLoadSirEmpty() {
        if (mLoadService!=null) {
            // The current day is passed along so the empty view can show which date has no tasks.
            EmptyCallBack.showCallBack(mLoadService, currentDate)
        }
    }

    override fun showLoadSirLoading() {
        // The full-screen loader appears only when nothing is listed yet. The refresh header is
        // hidden first so only one spinner shows. Otherwise the existing items stay visible during
        // the reload.
        if (adapter.isEmpty()) {
            refreshManager.hideRefresh()
            mLoadService?.showCallback(LoadingCallBack::class.java)
        }
    }

    override fun initViewClick() {
        super.initViewClick()
        viewBinding.tvTime.clickWithTrigger {
            // The dialog limits choices to startDate through endDate. A picked day updates the
            // label and reloads.
            SelectAIManagerDateDialog(currentDate,startDate,endDate).show(this){
                currentDate = it
                setCurrentDate()
                onLazyLoad()
            }
        }
    }
    override fun onResume() {
        super.onResume()
    }

    /**
     * Automatic loading is off, so the first request waits for onFirstUserVisible.
     */
    override fun autoLoad() = false

    override fun isOpenEventBus() = true

    override fun onHandleEvent(type: String?, center: EventCenter<*>?) {
        super.onHandleEvent(type, center)
        // An "EVENT_UNREADER" event reloads the list for the day already selected.
        if ("EVENT_UNREADER"==type){
            onLazyLoad()
        }
    }

    /**
     * Both sides are compared as day strings, so the time of day is ignored: 08:00 and 22:00 on
     * the same date give true.
     */
    fun isToday() = currentDate.format("yyyy年MM月dd日") == TimeNode.now().format("yyyy年MM月dd日")

    fun setCurrentDate(){
        viewBinding.tvTime.text = currentDate.format("yyyy年MM月dd日")
    }

    override fun onFragmentSelected() {
        currentDate = TimeNode.now()
        setCurrentDate()
        onLazyLoad()
    }
}
