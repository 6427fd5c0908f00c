/*
 * Holds the update machinery as one process-wide object: an application context, a debug flag, a
 * notification icon, a downloading flag, and six components (HTTP request, checker, listener,
 * config, downloader, installer). Each component slot is filled at most once. A setter fills an
 * empty slot. A getter fills an empty slot with a default implementation and then returns it. So
 * custom components must be set before the first matching getter runs, because after that the slot
 * is filled and later setters are ignored. The setters return the object itself so calls can be
 * chained, and request() hands out a fresh request object built on this state.
 */
package com.dorvilin.base.update

import android.content.Context
import com.dorvilin.base.update.proxy.IHttpRequest
import com.dorvilin.base.update.proxy.IUpdateChecker
import com.dorvilin.base.update.proxy.IUpdateConfig
import com.dorvilin.base.update.proxy.IUpdateDownloader
import com.dorvilin.base.update.proxy.IUpdateInstaller
import com.dorvilin.base.update.proxy.IUpdateListener
import com.dorvilin.base.update.proxy.IUpdateRequest
import com.dorvilin.base.update.proxy.impl.AbsHttpRequest
import com.dorvilin.base.update.proxy.impl.DefaultUpdateChecker
import com.dorvilin.base.update.proxy.impl.DefaultUpdateConfig
import com.dorvilin.base.update.proxy.impl.DefaultUpdateDownloader
import com.dorvilin.base.update.proxy.impl.DefaultUpdateInstaller
import com.dorvilin.base.update.proxy.impl.DefaultUpdateListener
import com.dorvilin.base.update.proxy.impl.XUpdateRequest

object XUpdate {
    private lateinit var _context: Context
    private lateinit var _httpRequest: IHttpRequest
    private lateinit var _updateConfig: IUpdateConfig
    private lateinit var _updateChecker: IUpdateChecker
    private lateinit var _updateListener: IUpdateListener
    private lateinit var _updateInstaller: IUpdateInstaller
    private lateinit var _updateDownloader: IUpdateDownloader
    /**
     * The debug flag is read once, on the first use of log, so setDebug must run before then to
     * affect logging.
     */
    private val _log by lazy { XUpdateLog( "XUpdateLog", _debug) }
    private var _debug = false
    private var smallIcon = 0
    private var _isDownloading = false

    // Only the first non-null context is kept, as its application context
    fun init (context: Context?) {
        // A null argument leaves the context unset, so a later call with a real context can still
        // fill it.
        if (context != null && !::_context.isInitialized) {
            _context = context.applicationContext
        }
    }

    /**
     * Reading this before init has stored a context throws UninitializedPropertyAccessException,
     * because the backing field is lateinit.
     */
    val context: Context get() = _context
    /**
     * Returns 0 until setSmallIcon is called, and unlike the components it can be overwritten any
     * number of times.
     */
    fun getSmallIcon() = smallIcon
    val log: XUpdateLog get() = _log

    /**
     * Because the log is built lazily, calling this after the first read of log changes _debug but
     * not the existing logger.
     */
    fun setDebug (debug: Boolean) : XUpdate {
        _debug = debug
        return this
    }

    fun setSmallIcon (icon: Int): XUpdate {
        smallIcon = icon
        return this
    }

    // Each setter only takes effect while no value has been set yet
    fun setHttpRequest(httpRequest: IHttpRequest): XUpdate {
        if (!isInitHttpRequest()) {
            _httpRequest = httpRequest
        }
        return this
    }

    private fun isInitHttpRequest() : Boolean {
        // The property reference asks Kotlin whether the lateinit field has been assigned, so no
        // null sentinel is needed.
        return XUpdate::_httpRequest.isInitialized
    }

    fun getHttpRequest (): IHttpRequest {
        if (!isInitHttpRequest()) {
            // Example: if setHttpRequest(custom) runs only after the first getHttpRequest(), the
            // slot already holds AbsHttpRequest and custom is dropped; the same holds for every
            // getter below.
            setHttpRequest(AbsHttpRequest())
        }
        return _httpRequest
    }

    fun setUpdateChecker(updateChecker: IUpdateChecker): XUpdate {
        if (!isInitUpdateChecker()) {
            _updateChecker = updateChecker
        }
        return this
    }

    private fun isInitUpdateChecker() : Boolean {
        return XUpdate::_updateChecker.isInitialized
    }

    fun getUpdateChecker(): IUpdateChecker {
        if (!isInitUpdateChecker()) {
            setUpdateChecker(DefaultUpdateChecker())
        }
        return _updateChecker
    }

    fun setUpdateListener(updateListener: IUpdateListener): XUpdate {
        if (!isInitUpdateListener()) {
            _updateListener = updateListener
        }
        return this
    }

    private fun isInitUpdateListener() : Boolean {
        return XUpdate::_updateListener.isInitialized
    }

    fun getUpdateListener(): IUpdateListener {
        if (!isInitUpdateListener()) {
            setUpdateListener(DefaultUpdateListener())
        }
        return _updateListener
    }

    fun setUpdateConfig(updateConfig: IUpdateConfig): XUpdate {
        if (!isInitUpdateConfig()) {
            _updateConfig = updateConfig
        }
        return this
    }

    private fun isInitUpdateConfig() : Boolean {
        return XUpdate::_updateConfig.isInitialized
    }

    fun getUpdateConfig(): IUpdateConfig {
        if (!isInitUpdateConfig()) {
            setUpdateConfig(DefaultUpdateConfig())
        }
        return _updateConfig
    }

    fun setUpdateDownloader(updateLoader: IUpdateDownloader): XUpdate {
        if (!isInitUpdateDownloader()) {
            _updateDownloader = updateLoader
        }
        return this
    }

    private fun isInitUpdateDownloader() : Boolean {
        return XUpdate::_updateDownloader.isInitialized
    }

    fun getUpdateDownloader(): IUpdateDownloader {
        if (!isInitUpdateDownloader()) {
            setUpdateDownloader(DefaultUpdateDownloader())
        }
        return _updateDownloader
    }

    fun setUpdateInstaller(updateInstaller: IUpdateInstaller): XUpdate {
        if (!isInitUpdateInstaller()) {
            _updateInstaller = updateInstaller
        }
        return this
    }

    private fun isInitUpdateInstaller() : Boolean {
        return XUpdate::_updateInstaller.isInitialized
    }

    fun getUpdateInstaller(): IUpdateInstaller {
        if (!isInitUpdateInstaller()) {
            setUpdateInstaller(DefaultUpdateInstaller())
        }
        return _updateInstaller
    }

    /**
     * Unlike the component setters, this flag can be set and cleared freely, and nothing else in
     * this object changes it.
     */
    fun setDownloading(isDownloading: Boolean) {
        _isDownloading = isDownloading
    }

    val isDownloading: Boolean get() = _isDownloading
}

/**
 * Declared as an extension on the object, so it is called as XUpdate.request(), and it builds a
 * new XUpdateRequest on each call without storing it.
 */
fun XUpdate.request() : IUpdateRequest  {
    return XUpdateRequest()
}
