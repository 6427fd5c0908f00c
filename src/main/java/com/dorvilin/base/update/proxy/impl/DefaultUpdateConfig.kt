/*
 * Turns notifications off and reports 0, Android's no-resource id, as the small icon.
 */
package com.dorvilin.base.update.proxy.impl

import com.dorvilin.base.update.proxy.IUpdateConfig

/**
 * 默认配置：不显示下载通知
 */
class DefaultUpdateConfig : IUpdateConfig {

    override fun showNotification(): Boolean = false

    override fun setNotificationSmallIconRes(): Int = 0
}
