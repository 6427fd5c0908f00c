/*
 * Process-wide registry of HttpMonitorListener instances, created lazily by get() under a class
 * lock. Listeners are stored as both key and value of an ArrayMap, so each instance is held once.
 * getMonitorMap hands out the live map itself for callers to iterate.
 */
package com.dorvilin.base.net.monitor;

import androidx.collection.ArrayMap;

/**
 * 描述：OkHttp监听管理
 */
public class HttpMonitor {

    private static HttpMonitor sHttpMonitor;

    /**
     * Key and value are the same object, so the map works as a set.
     */
    private ArrayMap<HttpMonitorListener, HttpMonitorListener> mListenerMap;

    private HttpMonitor() {
        if (mListenerMap == null) {
            mListenerMap = new ArrayMap<>();
        }
    }

    public static HttpMonitor get() {
        synchronized (HttpMonitor.class) {
            if (sHttpMonitor == null) {
                sHttpMonitor = new HttpMonitor();
            }
        }
        return sHttpMonitor;
    }

    /**
     * 添加 HttpMonitorListener
     *
     * @param monitorListener
     */
    public void addListener(HttpMonitorListener monitorListener) {
        // Null listeners and listeners already present are ignored, so repeated adds keep a single
        // entry.
        if (mListenerMap != null && monitorListener != null && !mListenerMap.containsKey(monitorListener)) {
            mListenerMap.put(monitorListener, monitorListener);
        }
    }

    /**
     * 移除 HttpMonitorListener
     *
     * @param monitorListener
     */
    public void removeListener(HttpMonitorListener monitorListener) {
        if (mListenerMap != null && monitorListener != null && mListenerMap.containsKey(monitorListener)) {
            mListenerMap.remove(monitorListener);
        }
    }

    /**
     * 获取所有监听
     *
     * @return
     */
    public ArrayMap<HttpMonitorListener, HttpMonitorListener> getMonitorMap() {
        return mListenerMap;
    }
}
