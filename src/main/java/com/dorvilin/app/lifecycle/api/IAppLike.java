/*
 * Contract for a module hook that AppLifeCycleManager creates by reflection, orders by
 * getPriority, and calls for onCreate, onTerminate and onLowMemory.
 */
package com.dorvilin.app.lifecycle.api;

import android.app.Application;

public interface IAppLike {
    /**
     * 是否开启多进程的初始化,默认是主进程
     */
    boolean isOpenMultiProcessInit();

    /**
     * 优先级,越大越早初始化
     */
    int getPriority();

    /**
     * 初始化回调
     *
     * @param application
     */
    void onCreate(Application application);

    /**
     * 退出回调
     */
    void onTerminate();

    /**
     * 内存回收回调
     */
    void onLowMemory();
}
