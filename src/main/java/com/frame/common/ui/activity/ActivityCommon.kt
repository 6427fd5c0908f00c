/*
 * Base activity that builds on ActivityFrame with a SimpleTitleBar, a LoadingDialog, LoadSir state
 * pages and optional EventBus delivery. The config hooks in the lower half (title bar visibility,
 * back button, text, EventBus) return safe defaults that subclasses override. bindSuperTitleBar
 * reads those hooks, so an override must give a valid answer whenever the frame asks for the title
 * bar. EventBus registration follows onStart and onStop, so handleEvent only receives events while
 * the activity is started.
 */
package com.frame.common.ui.activity

import com.dorvilin.base.frame.activity.ActivityFrame
import com.dorvilin.base.frame.dialog.ILoadingDialog
import com.dorvilin.base.frame.event.EventCenter
import com.dorvilin.base.frame.event.EventUtils
import com.dorvilin.base.frame.titlebar.ISuperTitleBar
import com.dorvilin.base.utils.NetUtils
import com.dorvilin.base.utils.ToolUtils
import com.dorvilin.base.utils.UIUtils
import com.dorvilin.router.XRouterHome
import com.frame.common.R
import com.frame.common.service.IUserService
import com.frame.common.ui.dialog.LoadingDialog
import com.frame.common.ui.loadsir.ErrorCallBack
import com.frame.common.ui.loadsir.LoadingCallBack
import com.frame.common.ui.title.SimpleTitleBar
import com.kingja.loadsir.core.LoadSir
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 公共的ACTIVITY基类，封装了常用的工具类方法
 */
abstract class ActivityCommon : ActivityFrame() {
    override fun onInitStart() {
        //点击监听
        initViewClick()
        // The router may return no user service, and in that case cache setup is skipped.
        val userService: IUserService? = XRouterHome.getUserService()
        if (userService != null) {
            userService.initCache(this)
        }
    }

    /**
     * 默认LoadSir
     */
    override fun createLoadSirBuilder(): LoadSir.Builder {
        // Only loading and error callbacks are registered; showLoadSirEmpty reuses ErrorCallBack
        // with the xb_empty text, so no separate empty callback is needed.
        return LoadSir.Builder()
                .addCallback(LoadingCallBack())
                .addCallback(ErrorCallBack())
    }

    open fun showLoadSirLoading() {
        // When mLoadService is null, this method and the other three show methods do nothing.
        if (mLoadService != null) mLoadService!!.showCallback(LoadingCallBack::class.java)
    }

    open fun showLoadSirSuccess() {
        if (mLoadService != null) mLoadService!!.showSuccess()
    }

    open fun showLoadSirError(error: String = UIUtils.getString(R.string.xb_empty)) {
        if (mLoadService != null) {
            // Offline, the caller's message is replaced: showLoadSirError("x") with no connection
            // shows the xb_network_error string instead of "x".
            if (NetUtils.isNetConnected()) {
                ErrorCallBack.showCallBack(mLoadService!!, error)
            } else {
                ErrorCallBack.showCallBack(mLoadService!!, UIUtils.getString(R.string.xb_network_error))
            }
        }
    }

    open fun showLoadSirEmpty() {
        if (mLoadService != null) {
            ErrorCallBack.showCallBack(mLoadService!!, UIUtils.getString(R.string.xb_empty))
        }
    }

    /**
     * 返回 SimpleTitleBar
     *
     */
    val simpleTitleBar: SimpleTitleBar?
        get() = if (mSuperTitleBar is SimpleTitleBar) mSuperTitleBar as SimpleTitleBar else null

    /**
     * 标题栏
     */
    override fun bindSuperTitleBar(): ISuperTitleBar {
        //默认简单标题栏
        return SimpleTitleBar(isShowTitleBar(), isShowTitleBarBack(), bindTitleBarTextRes(), bindTitleBarText())
    }

    /**
     * 加载动画
     * @return ILoadingDialog
     */
    override fun setLoadingDialog(): ILoadingDialog? {
        // A dialog is only built while ToolUtils reports this activity as not finishing; otherwise
        // no dialog is returned.
        return if (ToolUtils.isNotFinish(this)) {
            val dialog = LoadingDialog(this)
            // The owner is recorded so dismissLoading can later check whether that activity is
            // finishing before dismissing.
            dialog.ownerActivity = this
            dialog
        } else {
            null
        }
    }

    /**
     * 关掉加载动画
     */
    override fun dismissLoading() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog is LoadingDialog) {
                val loadingDialog = mLoadingDialog as LoadingDialog
                // Dismiss is skipped when the owner is missing or finishing.
                if (loadingDialog.ownerActivity != null && !loadingDialog.ownerActivity!!.isFinishing) {
                    loadingDialog.dismiss()
                }
            }
        }
        // The reference is dropped in every case, even when nothing was dismissed or the dialog
        // was not a LoadingDialog.
        mLoadingDialog = null
    }

    /**
     * 全局的事件消息处理
     */
    open fun onHandleEvent(type: String?, center: EventCenter<*>?) {}
    /**
     * ============================================================================================
     *
     *
     * 以下是配置项，根据业务需要重写
     *
     * ============================================================================================
     */
    /**
     * 标题栏是否显示
     */
    open fun isShowTitleBar(): Boolean {
        // The title bar defaults to hidden; ActivityCommonBind and ActivityWeb override this.
        return false
    }

    /**
     * 标题栏返回键是否显示
     */
    open fun isShowTitleBarBack(): Boolean {
        return false
    }

    /**
     * 标题栏应该显示的文字
     */
    open fun bindTitleBarText(): String {
        return ""
    }

    /**
     * 标题栏应该显示的文字
     */
    open fun bindTitleBarTextRes(): Int {
        // Zero and the empty text below are what SimpleTitleBar receives when a subclass overrides
        // neither.
        return 0
    }

    /**
     * ARouter
     */
    override fun isOpenARouterInject(): Boolean {
        return false
    }

    /**
     * 监听方法
     */
    open fun initViewClick() {}

    /**
     * EventBus
     */
    open fun isOpenEventBus(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()
        // isOpenEventBus must return the same value here and in onStop, so each registration is
        // matched by exactly one unregistration.
        if (isOpenEventBus()) {
            EventUtils.registerEventBus(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (isOpenEventBus()) {
            EventUtils.unRegisterEventBus(this)
        }
    }

    /**
     * 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(center: EventCenter<*>) {
        // Runs on the main thread because of ThreadMode.MAIN; the type is passed separately so
        // subclasses can switch on it.
        onHandleEvent(center.type, center)
    }
}
