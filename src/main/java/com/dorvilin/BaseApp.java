/*
 * Module hook that records the Application, sets up ARouter and HttpConfig, and tracks activities
 * in ActivityStack through lifecycle callbacks. Durian.init calls setDebug before handing the
 * Application to AppLifeCycleManager. That order matters because initARouter reads the debug flag
 * when onCreate runs. The static helpers move work to the main thread through a Handler bound to
 * the main Looper. An activity enters the stack only if it implements IActivityStack, asks to be
 * added, and is not translucent.
 */
package com.dorvilin;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvilin.app.lifecycle.api.BaseAppLike;
import com.dorvilin.base.frame.ActivityStack;
import com.dorvilin.base.frame.IActivityStack;
import com.dorvilin.base.net.HttpConfig;
import com.dorvilin.base.utils.ToolUtils;

import java.lang.reflect.Method;

public class BaseApp extends BaseAppLike {
    private static Application mApplication;
    private static boolean isAppDebug = false;
    /**
     * This Handler is bound to the main Looper when the class loads, so posted runnables run on
     * the main thread whichever thread first touches this class.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());

    public static Handler handler() {
        return sHandler;
    }

    /**
     * 当前在主线程,则直接运行，否则switch到主线程运行
     *
     * @param runnable
     */
    public static void runInMainThread(Runnable runnable) {
        // Off the main thread the runnable is queued and this returns at once. On the main thread
        // it runs synchronously before this method returns.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            if (sHandler != null) {
                sHandler.post(runnable);
            }
        } else {
            runnable.run();
        }
    }

    /**
     * 延迟一定时间后在主线程执行
     *
     * @param runnable
     * @param delayedMillis
     */
    public static void runInMainThreadDelayed(long delayedMillis, Runnable runnable) {
        // Both branches post with the delay, so unlike runInMainThread there is no synchronous
        // path, even on the main thread.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            if (sHandler != null) {
                sHandler.postDelayed(runnable, delayedMillis);
            }
        } else {
            sHandler.postDelayed(runnable, delayedMillis);
        }
    }

    public static boolean isAppDebug() {
        return isAppDebug;
    }

    public static void setDebug(boolean isDebug) {
        isAppDebug = isDebug;
    }

    public static Application getApp() {
        return mApplication;
    }

    @Override
    public void onCreate(Application application) {
        // Stored before ARouter init so getApp is non-null from here on. It returns null until
        // onCreate has run.
        mApplication = application;
        initARouter(application);

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (isSkip(activity)) {
                    return;
                }
                ActivityStack stack = ActivityStack.create();
                stack.addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (isSkip(activity)) {
                    return;
                }
                // Started sets the current activity and stopped clears it to null, whichever
                // activity was current. A later start sets it again.
                ActivityStack.create().setCurrentActivity(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (isSkip(activity)) {
                    return;
                }
                ActivityStack.create().setCurrentActivity(null);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (isSkip(activity)) {
                    return;
                }
                ActivityStack stack = ActivityStack.create();
                stack.finishActivity(activity);
            }

            // 透明Activity或未声明加入栈的Activity不进入ActivityStack
            private boolean isSkip(Activity activity) {
                // Null and translucent activities are skipped first. An activity that does not
                // implement IActivityStack is also skipped, and one that does joins only when
                // addActivityStack returns true.
                if (activity == null || ToolUtils.isTranslucentActivity(activity)) {
                    return true;
                }
                if (activity instanceof IActivityStack) {
                    IActivityStack stack = (IActivityStack) activity;
                    return !stack.addActivityStack();
                }
                return true;
            }
        });
    }

    private void initARouter(Application application) {
        //log
        if (isAppDebug()) {
            // Debug and log output are enabled only when setDebug(true) was called before
            // onCreate.
            ARouter.openDebug();
            ARouter.openLog();
        }
        HttpConfig.get().setDebug(isAppDebug());
        // Routes are registered before ARouter.init so they already exist when it initializes.
        registerGeneratedRoutes();
        ARouter.init(application);
    }

    /**
     * Registers the route classes that ARouter's processor generated (module name "app") and
     * ARouter's own, as ARouter's Gradle register plugin would. ARouter.init's dex scan finds none
     * when the app does not run from a dex file. Absent classes are skipped.
     */
    private static void registerGeneratedRoutes() {
        try {
            // register is a non-public method of LogisticsCenter, so it is reached by reflection
            // and made accessible. invoke passes null as the receiver because the method is
            // static.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            // Each name becomes a fully qualified class, for example
            // com.alibaba.android.arouter.routes.ARouter$$Root$$app.
            for (String name : new String[]{"Root$$arouterapi", "Providers$$arouterapi",
                    "Root$$app", "Providers$$app", "Interceptors$$app"}) {
                String className = "com.alibaba.android.arouter.routes.ARouter$$" + name;
                try {
                    // Class.forName only checks that the class exists. A missing class moves on to
                    // the next name instead of reaching register.
                    Class.forName(className);
                } catch (ClassNotFoundException absent) {
                    continue;
                }
                register.invoke(null, className);
            }
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, including an exception thrown inside register, is printed
            // and stops the remaining registrations, but onCreate carries on.
            e.printStackTrace();
        }
    }

    @Override
    public void onTerminate() {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public int getPriority() {
        // Priority 100 runs ahead of the BaseAppLike default of 0, because AppLifeCycleManager
        // calls larger priorities first.
        return 100;
    }
}
