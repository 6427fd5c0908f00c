/*
 * A settings screen with a fixed route path. Once it first becomes visible it shows the app
 * version. Clicks open the agreement and privacy pages through the router's web destination, start
 * an update check, or log out after a confirmation dialog. Logout runs in the fragment's lifecycle
 * scope. Its button stays disabled while the request is pending and is re-enabled only from the
 * failure path.
 */
package com.frame.mine.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvilin.base.rxhttp.RxHttp
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.base.update.XUpdate
import com.dorvilin.base.update.request
import com.dorvilin.base.update.ui.LeadUpdateListener
import com.dorvilin.base.utils.AndroidInfoUtils
import com.dorvilin.router.XRouterHome
import com.dorvilin.router.XRouterPlank
import com.frame.common.Frame
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.tryLaunch
import com.frame.common.ext.tryLaunchIO
import com.frame.common.ext.viewBindings
import com.frame.common.ui.dialog.showConfirmDialog
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.mine.MineApi
import com.frame.mine.databinding.MineFragmentSettingBinding

/**
 * 设置
 */
@Route(path = "/mine/fragment_setting")
class FragmentSetting : FragmentCommon() {

    private val viewBinding: MineFragmentSettingBinding by viewBindings()


    override fun bindRootView(context: Context): View = viewBinding.root


    /**
     * The version text is set once, on the first user-visible call, not each time the fragment
     * reappears.
     */
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()

        // When Frame.isOnline() is true the installed versionName is read; otherwise a fixed label
        // is shown.
        if (Frame.isOnline()) {
            viewBinding.tvAppVersion.text = "版本号：${AndroidInfoUtils.versionName()}"
        } else {
            viewBinding.tvAppVersion.text = "版本号：1.2.5.210325.44"
        }
    }

    override fun initViewClick() {
        super.initViewClick()
        viewBinding.llYongHuXieYi.clickWithTrigger {
            XRouterPlank.web("服务协议", "http://www.service-site.example/service-agreement.html").navigation()
        }
        viewBinding.llYinSiXieYi.clickWithTrigger {
            XRouterPlank.web("隐私政策", "http://www.service-site.example/privacy-agreement.html").navigation()
        }
        viewBinding.llCheckUpdate.clickWithTrigger {
            //检查是否可更新版本
            checkUpdate()
        }
        viewBinding.rbLoginOut.clickWithTrigger { _ ->
            showConfirmDialog("确定要退出登录吗？") {
                lifecycleScope.tryLaunch {
                    viewBinding.rbLoginOut.isEnabled = false
                    showLoading(false)
                    //清除缓存的数据
                    lifecycleScope.tryLaunchIO {
                        RxHttp.cleanCache()
                    }
                    // The failure block restores the button, hides loading and passes the error to
                    // the shared RxHttp handler if one is set. Only a non-null result is handed to
                    // the home service's loginOut with the hosting activity.
                    val success = MineApi.loginOut().tryAwait {
                        viewBinding.rbLoginOut.isEnabled = true
                        dismissLoading()
                        RxHttp.errorHandler?.invoke(it)
                    }
                    if (success != null) {
                        XRouterHome.getHomeService()?.loginOut(activityCommon())
                    }
                    // This runs after both outcomes, so on failure dismissLoading is called twice.
                    dismissLoading()
                }

            }
        }
    }


    /**
     * 检查版本更新
     */
    private fun checkUpdate() {
        XUpdate.request()
            .setUpdateListener(LeadUpdateListener.Companion.Config(this) {
                it.showCheckLoading = true
                it.showNewVersionDialog = true
                it.showDownloadLoading = true
                it.showInstallDialog = false
            })
            .update(this)
    }

    override fun bindTitleBarText(): String {
        return "通用设置"
    }

    override fun isShowTitleBar() = true

    override fun isShowTitleBarBack() = true
}
