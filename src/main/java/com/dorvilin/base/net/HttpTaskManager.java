/*
 * Runs IHttpTask objects on a shared pool of three worker threads and tracks their Futures by task
 * id so they can be cancelled. The lazily created singleton also holds a Handler on the main
 * looper, which getHandler hands out for posting results back to the UI thread. addTask submits a
 * task and records its Future; removeTaskId removes that Future and cancels it with interruption.
 */
package com.dorvilin.base.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class HttpTaskManager {
    /**
     * Singleton instance, created under the class lock in get().
     */
    private static HttpTaskManager mHandler;

    private static Handler sHandler;

    private ExecutorService mExecutorService;

    /**
     * A task with an empty id still runs but is not recorded, so it cannot be cancelled here. A
     * later task with the same id replaces the earlier entry.
     */
    private ConcurrentHashMap<String, Future<?>> mFutureMap;

    private HttpTaskManager() {
        sHandler = new Handler(Looper.getMainLooper());
        mExecutorService = Executors.newFixedThreadPool(3);
        mFutureMap = new ConcurrentHashMap<>();
    }

    /**
     * The lock is taken on every call, not only the first.
     */
    public static HttpTaskManager get() {
        synchronized (HttpTaskManager.class) {
            if (mHandler == null) {
                mHandler = new HttpTaskManager();
            }
        }
        return mHandler;
    }

    public Handler getHandler() {
        return sHandler;
    }

    public void addTask(IHttpTask httpTask) {
        if (httpTask != null && mExecutorService != null) {
            Future<?> submit = mExecutorService.submit(httpTask);

            if (mFutureMap != null && submit != null && !TextUtils.isEmpty(httpTask.getTaskId())) {
                mFutureMap.put(httpTask.getTaskId(), submit);
            }
        }
    }

    /**
     * Unknown or empty ids do nothing. cancel(true) interrupts a running task and has no effect on
     * one that has already finished.
     */
    public void removeTaskId(String taskid) {
        if (!TextUtils.isEmpty(taskid)) {
            if (mFutureMap != null && mFutureMap.containsKey(taskid)) {
                try {
                    Future<?> future = mFutureMap.remove(taskid);
                    if (future != null) {
                        future.cancel(true);
                    }
                    Utils.vLog("当前请求Map中数量" + mFutureMap.size());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void removeTask(IHttpTask httpTask) {
        if (httpTask != null) {
            removeTaskId(httpTask.getTaskId());
        }
    }

}
