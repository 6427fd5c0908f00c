/*
 * Base Application in which subclasses supply the debug flag and their own setup. onCreate times
 * the framework init plus that setup and logs the result.
 */
package com.dorvilin.app;

import android.app.Application;
import android.os.SystemClock;

public abstract class DurianApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        //计算初始化耗时
        long start = SystemClock.uptimeMillis();
        // isDebug must not return null, because its Boolean result is unboxed here.
        Durian.init(this, isDebug().booleanValue());
        initApplication();
        long intervalTime = SystemClock.uptimeMillis() - start;
        Durian.log().v("Application运行时间:" + intervalTime + "毫秒");
    }


    /**
     * 你的Application逻辑实现
     */
    public abstract void initApplication();

    /**
     * app是否是debug模式
     */
    public abstract Boolean isDebug();

}
