/*
 * Collects IAppLike classes named in manifest meta-data or added through addAppLike before init,
 * and creates them by reflection. It then drives their onCreate, onTerminate and onLowMemory
 * callbacks. Scanning happens once per process, guarded by REGISTER_BY_PLUGIN. After that, init
 * sorts the instances by descending priority and calls onCreate, filtered by process. terminate
 * and lowMemory reach every listed instance in any process.
 */
package com.dorvilin.app.lifecycle.api;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dorvilin.app.lifecycle.annotation.LifeCycleConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 管理入口
 */
public class AppLifeCycleManager {
    /**
     * Holds the created instances in the order init last sorted them. Only scanClassFile fills it.
     */
    private static List<IAppLike> APP_LIKE_LIST = new ArrayList<>();
    private static boolean REGISTER_BY_PLUGIN = false;
    // 用来存放需要处理Application的类
    private static Set<String> appLikeMap;

    public static void addAppLike(String fullClsName) {
        // The set is created lazily, and a duplicate name is kept once, so one scan creates each
        // class at most once.
        if (appLikeMap == null) {
            appLikeMap = new HashSet<>();
        }
        appLikeMap.add(fullClsName);
    }

    /**
     * 初始化所有注册的AppLike
     */
    public static void init(Application application, boolean isCurrentProcess) {
        // Only the first init scans. Later calls re-sort the list and call onCreate again on the
        // same instances.
        if (!REGISTER_BY_PLUGIN) {
            scanClassFile(application);
            REGISTER_BY_PLUGIN = true;
        }

        // 按优先级排序
        Collections.sort(APP_LIKE_LIST, new AppLikeComparator());

        for (IAppLike appLike : APP_LIKE_LIST) {
            // A main-process-only AppLike is skipped here in other processes, yet it still
            // receives terminate and lowMemory there.
            if (appLike.isOpenMultiProcessInit() || isCurrentProcess) {
                appLike.onCreate(application);
            }
        }
    }

    /**
     * application退出回调
     */
    public static void terminate() {
        for (IAppLike appLike : APP_LIKE_LIST) {
            appLike.onTerminate();
        }
    }

    /**
     * application内存回收回调
     */
    public static void lowMemory() {
        for (IAppLike appLike : APP_LIKE_LIST) {
            appLike.onLowMemory();
        }
    }

    private static void scanClassFromAndroidManifest(Application application) {
        try {
            // 通过metaData把AppLike设置到AndroidManifest.xml中,然后直接读取此配置进行注入.
            ApplicationInfo info = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest application declares no meta-data. The resulting
            // exception is caught by scanClassFile, which abandons the scan.
            Set<String> keySet = info.metaData.keySet();
            for (String key : keySet) {
                // Only keys starting with AppLike count, for example AppLike1. The value is passed
                // to LifeCycleConfig.getFullProxyClassName to get the class to load.
                if (key.startsWith("AppLike")) {
                    String fullClsName = LifeCycleConfig.getFullProxyClassName(info.metaData.getString(key));
                    AppLifeCycleManager.addAppLike(fullClsName);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static IAppLike getClassForName(String clazzName) {
        IAppLike iAppLike = null;
        try {
            // Needs an accessible no-argument constructor. A class that cannot be loaded or built,
            // or that does not implement IAppLike, yields null and is dropped.
            Object clazz = Class.forName(clazzName).newInstance();
            if (clazz instanceof IAppLike) {
                iAppLike = (IAppLike) clazz;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iAppLike;
    }

    private static void scanClassFile(Application application) {
        try {
            scanClassFromAndroidManifest(application);
            Set<String> classNameSets = new HashSet<>();
            if (appLikeMap != null) {
                classNameSets.addAll(appLikeMap);
            }

            if (!classNameSets.isEmpty()) {
                for (String fullClsName : classNameSets) {
                    IAppLike appLike = getClassForName(fullClsName);
                    if (appLike != null) {
                        APP_LIKE_LIST.add(appLike);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用于排序
     */
    static class AppLikeComparator implements Comparator<IAppLike> {

        @Override
        public int compare(IAppLike first, IAppLike second) {
            int appLikePo1 = first.getPriority();
            int appLikePo2 = second.getPriority();
            // Subtracting gives descending order. For priorities 100 and 0, compare(0-app,
            // 100-app) returns 100, which puts the 100 first.
            return appLikePo2 - appLikePo1;
        }

    }

}
