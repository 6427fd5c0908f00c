/*
 * Reports whether a download notification is shown and which small icon resource it uses.
 */
package com.dorvilin.base.update.proxy

/**
 *配置
 */
interface IUpdateConfig {

    fun showNotification(): Boolean

    fun setNotificationSmallIconRes(): Int
}
