/*
 * Update settings that always show the notification, using the icon resource passed in as its
 * small icon.
 */
package com.frame.common.xupdate

import com.dorvilin.base.update.proxy.IUpdateConfig

class NiceUpdateConfig(val icon: Int) : IUpdateConfig {

    override fun setNotificationSmallIconRes(): Int {
        return icon
    }

    override fun showNotification(): Boolean {
        return true
    }
}
