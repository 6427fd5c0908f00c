/*
 * Base fragment that sets up each screen on first visibility, handles EventBus events, shows
 * LoadSir status pages and manages a loading dialog. On first visibility it wires clicks, then
 * events. When isOpenEventBus allows, the fragment registers with EventBus as its view is created
 * and unregisters after the view is destroyed. Received events go to onHandleEvent on the main
 * thread. The title bar and loading dialog both need the host to be an ActivityCommon.
 */
package com.frame.common.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorvilin.base.frame.dialog.ILoadingDialog
import com.dorvilin.base.frame.event.EventCenter
import com.dorvilin.base.frame.event.EventUtils
import com.dorvilin.base.frame.fragment.FragmentBind
import com.dorvilin.base.utils.NetUtils
import com.dorvilin.base.utils.ToolUtils
import com.dorvilin.base.utils.UIUtils
import com.frame.common.R
import com.frame.common.ui.activity.ActivityCommon
import com.frame.common.ui.dialog.LoadingDialog
import com.frame.common.ui.loadsir.ErrorCallBack
import com.frame.common.ui.loadsir.LoadingCallBack
import com.kingja.loadsir.core.LoadSir

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 基类Fragment,所有业务类型的Fragment均需要继承这个类
 */
abstract class FragmentCommon : FragmentBind() {

    /**
     * Click wiring runs before initEvent, and both run only after the parent's first-visible
     * handling.
     */
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        initViewClick()
        initEvent()
    }

    override fun isNewLazyVersion(): Boolean {
        return true
    }

    /**
     * 是否打开EventBus事件中心,优化性能可以不使用
     */
    open fun isOpenEventBus(): Boolean {
        return true
    }

    /**
     * 是否显示头部
     */
    open fun isShowTitleBar(): Boolean {
        return false
    }

    /**
     * 是否显示头部返回按钮
     */
    open fun isShowTitleBarBack(): Boolean {
        return false
    }

    /**
     * 初始化事件
     */
    open fun initEvent() {}

    /**
     * 点击事件
     */
    open fun initViewClick() {}

    /**
     * Only the loading and error pages are registered; the empty state reuses ErrorCallBack with a
     * different message.
     */
    override fun createLoadSirBuilder(): LoadSir.Builder {
        return LoadSir.Builder()
                .addCallback(LoadingCallBack())
                .addCallback(ErrorCallBack())
    }

    /**
     * 显示加载中
     */
    open fun showLoadSirLoading() {
        mLoadService?.showCallback(LoadingCallBack::class.java)
    }

    /**
     * 显示成功
     */
    open fun showLoadSirSuccess() {
        mLoadService?.showSuccess()
    }

    /**
     * 显示失败
     */
    open fun showLoadSirError(error: String = UIUtils.getString(R.string.xb_empty), btnText: String = "") {
        // With no network connection the given error text is replaced by the network-error string,
        // so the caller's message shows only while online.
        mLoadService?.apply {
            if (NetUtils.isNetConnected())
                ErrorCallBack.showCallBack(this, error)
            else
                ErrorCallBack.showCallBack(this, UIUtils.getString(R.string.xb_network_error))
        }
    }

    /**
     * 显示空置页
     */
    open fun showLoadSirEmpty() {
        showLoadSirEmpty(UIUtils.getString(R.string.xb_empty))
    }

    /**
     * Empty and error states share the ErrorCallBack page and differ only in the message shown.
     */
    open fun showLoadSirEmpty(value: String) {
        mLoadService?.apply {
            ErrorCallBack.showCallBack(this, value)
        }
    }

    /**
     * 框架Activity转换为ActivityCommon类型
     */
    fun activityCommon(): ActivityCommon {
        // The cast throws ClassCastException if the host is not an ActivityCommon, and the title
        // and loading-dialog methods below depend on it.
        return activity() as ActivityCommon
    }

    open fun bindTitleBarText(): String? {
        return ""
    }

    open fun bindTitleBarTextRes(): Int {
        return 0
    }

    /**
     * 根据父类的头部样式来设置标题
     */
    open fun setTitleBarText(titleText: String?) {
        activityCommon().simpleTitleBar?.setCenterTitle(titleText)
    }

    /**
     *  loading框
     */
    override fun setLoadingDialog(): ILoadingDialog? {
        // A dialog is built only when ToolUtils.isNotFinish accepts the activity; otherwise null
        // is returned and no dialog exists.
        return if (ToolUtils.isNotFinish(activityCommon()))
            LoadingDialog(activityCommon()).apply {
                ownerActivity = activityCommon()
            }
        else null
    }

    override fun dismissLoading() {
        if (null == mLoadingDialog) {
            return
        }
        mLoadingDialog?.let {
            if (it is LoadingDialog) {
                // Dismissal is skipped once the owner activity is finishing or unset, so the
                // dialog is never dismissed against a closing window.
                if (it.ownerActivity != null && !it.ownerActivity!!.isFinishing) {
                    it.dismiss()
                }
            }
        }
        // The reference is cleared whether or not dismiss ran.
        mLoadingDialog = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registration here pairs with the unregister in onDestroyView, so isOpenEventBus must
        // give the same answer at both points or the fragment stays registered.
        if (isOpenEventBus())
            EventUtils.registerEventBus(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (isOpenEventBus())
            EventUtils.unRegisterEventBus(this)
    }

    /**
     * Every EventCenter, whatever its payload type, arrives here on the main thread and is
     * forwarded with its type string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(center: EventCenter<*>) {
        onHandleEvent(center.type, center)
    }

    /**
     * 处理事件,type为事件类型,center为事件本身
     */
    open fun onHandleEvent(type: String?, center: EventCenter<*>?) {
    }

}
