/*
 * Saves and reads the device id under one key in a named SPUtils store.
 */
package com.frame.common.http

import com.dorvilin.base.utils.SPUtils

/**
 * APP 级别的缓存
 */
object CachePlank {

    /**
     * Opened on first access, not when the object loads.
     */
    private val sp by lazy {
        SPUtils.get("CachePlank")
    }

    /**
     * 设备 id
     */
    private const val KEY_USER_DEVICE_ID = "KEY_USER_DEVICE_ID"

    /**
     * 存-设备 id
     */
    fun setDeviceId(id: String) {
        sp.write(KEY_USER_DEVICE_ID, id)
    }

    /**
     * 取-设备 id
     */
    fun getDeviceId(): String = sp.readString(KEY_USER_DEVICE_ID)
}
