/*
 * Bootstraps the framework from an Application. It records the debug flag, hands the Application
 * to AppLifeCycleManager along with whether this is the main process, forwards memory callbacks,
 * and then sets up logging. The isInit flag makes init run at most once per process. log() wraps a
 * shared logcat logger.
 */
package com.dorvilin.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.dorvilin.BaseApp;
import com.dorvilin.app.lifecycle.api.AppLifeCycleManager;
import com.dorvilin.base.utils.StringUtils;
import com.dorvilin.base.xlog.AppendL;
import com.dorvilin.base.xlog.L;

public class Durian {
    private final static String TAG = "durian-log";
    private final static L log = new L.Config().logcat(TAG).build();
    private static boolean isInit = false;

    /**
     * 初始化
     *
     * @param application
     * @param isDebug
     */
    public static void init(final Application application, boolean isDebug) {
        //防止重复初始化
        if (isInit) {
            return;
        }
        // The flag is set before the null check. A call with null therefore throws once, and every
        // later call returns doing nothing, even with a valid Application.
        isInit = true;

        if (application == null) {
            throw new RuntimeException("application is null!!!");
        }

        // 是否为debug
        BaseApp.setDebug(isDebug);
        //处理application
        AppLifeCycleManager.init(application, isCurrentProcess(application, application.getPackageName()));

        //观察application内存
        application.registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                // Every trim level, not only the severe ones, is forwarded as terminate to all
                // listed AppLikes.
                AppLifeCycleManager.terminate();
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {

            }

            @Override
            public void onLowMemory() {
                AppLifeCycleManager.lowMemory();
            }
        });

        // Logging is configured last, after the AppLike onCreate callbacks have already run.
        L.init(isDebug);
    }


    /**
     * 判断当前进程名是否为给定的进程名
     *
     * @param application
     * @param processName
     */
    private static boolean isCurrentProcess(Application application, String processName) {
        String currentProcessName = getCurProcessName(application);
        // By default the main process is named after the package, so this is true there, while
        // secondary processes use names such as package:remote.
        return StringUtils.isEquals(processName, currentProcessName);
    }

    /**
     * 获取当前进程名
     *
     * @param application
     */
    private static String getCurProcessName(Application application) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) application.getSystemService(Application.ACTIVITY_SERVICE);
        // Returns the name of the running process whose pid matches this one, or null when none
        // matches.
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * 用于输入日志
     */
    public final static AppendL log() {
        // Each call wraps the one shared L in a new AppendL.
        return new AppendL(log);
    }

}
