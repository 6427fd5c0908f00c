/*
 * Holds the activity a title bar is bound to and an ImmersionBar created for it, with colour and
 * status-font setters on top. bindActivity must run before the setters. Until then they do
 * nothing, because the lateinit bar is not initialised. unBind clears only the activity reference,
 * so the bar object stays set.
 */
package com.dorvilin.base.frame.titlebar

import com.dorvilin.base.frame.activity.ActivityFrame
import com.gyf.immersionbar.ImmersionBar

//自定义标题栏的封装类
abstract class BaseSuperTitleBar : ISuperTitleBar {
    var activity: ActivityFrame? = null
    lateinit var immersionBar: ImmersionBar
    override fun bindActivity(activity: ActivityFrame) {
        this.activity = activity
        immersionBar = ImmersionBar.with(activity)
    }

    /**
     * 设置状态栏亮色模式
     * @param isDarkFont
     */
    fun statusBarDarkFont(isDarkFont: Boolean) {
        if (this::immersionBar.isInitialized) {
            // Each setter applies its single change at once by calling init().
            immersionBar.statusBarDarkFont(isDarkFont, 0.2f)
                .init()
        }
    }

    /**
     * 设置底部导航栏颜色
     * @param navigationBarColor
     */

    fun navigationBarColor(navigationBarColor: Int) {
        if (this::immersionBar.isInitialized) {
            immersionBar.navigationBarColor(navigationBarColor)
                .init()
        }
    }

    fun statusBarColor(statusBarColor: Int) {
        if (this::immersionBar.isInitialized) {
            immersionBar.statusBarColor(statusBarColor)
                .init()
        }
    }

    override fun unBind() {
        activity = null
    }

}
