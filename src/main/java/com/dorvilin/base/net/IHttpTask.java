/*
 * Asynchronous request contract: HttpTaskManager runs it as a Runnable, keyed by getTaskId for
 * cancellation, with lifecycle and cache hooks.
 */
package com.dorvilin.base.net;

import androidx.lifecycle.LifecycleObserver;

import com.dorvilin.base.net.cache.IHttpCache;

public interface IHttpTask extends Runnable, LifecycleObserver, IHttpCache {
    String getTaskId();

    String getUrl();

    IHttpTask start();

    void onStartTask();

    void onSuccessTask(HttpResponse response);

    void onErrorTask(int errorCode, Exception e);

    void cancelTask();
}
