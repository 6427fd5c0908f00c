/*
 * Base for asynchronous HTTP tasks whose run() follows a fixed order: post the start callback,
 * notify monitoring, get a response, deliver success or error, then unregister from
 * HttpTaskManager. A global blocker from HttpConfig, when set, produces the response in place of
 * doInBackground. When a Lifecycle is given, the task observes it and callbacks are dropped below
 * CREATED. ON_DESTROY cancels the task.
 */
package com.dorvilin.base.net.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.dorvilin.base.net.HttpConfig;
import com.dorvilin.base.net.HttpResponse;
import com.dorvilin.base.net.HttpTaskManager;
import com.dorvilin.base.net.IHttpTask;
import com.dorvilin.base.net.cache.HttpCacheManager;
import com.dorvilin.base.net.cache.IHttpCacheManager;
import com.dorvilin.base.utils.StringUtils;

import java.util.UUID;

public abstract class AbstractHttpTask implements IHttpTask {

    protected String taskId;
    protected String url;
    protected String cacheKey = "";

    protected Lifecycle mLifeCycle; //生命周期管理

    protected IHttpCacheManager mHttpCacheManager; //缓存

    public AbstractHttpTask(Lifecycle lifeCycle, String url) {
        this.url = url;
        this.mLifeCycle = lifeCycle;
        this.taskId = UUID.randomUUID().toString();
        if (mLifeCycle != null) {
            // Registering as an observer lets the ON_DESTROY-annotated cancelTask run when the
            // owner is destroyed.
            mLifeCycle.addObserver(this);
        }
    }

    @Override
    public void run() {
        // An exception anywhere in the sequence is printed and swallowed. The remaining steps of
        // that run are then skipped, including removal from HttpTaskManager.
        try {
            // doStartTask only posts to the handler and returns, so the request goes ahead without
            // waiting for onStartTask.
            doStartTask();

            doHttpMonitorRequest();

            HttpResponse bodyResponse;
            if (HttpConfig.get().getGlobalHttpBlocker() != null) {
                bodyResponse = HttpConfig.get().getGlobalHttpBlocker().processor(this);
            } else {
                bodyResponse = doInBackground();
            }
            // A null from the blocker or the subclass becomes nullResponse, so later steps never
            // see null.
            if (bodyResponse == null) {
                bodyResponse = HttpResponse.nullResponse();
            }
            if (bodyResponse.isSuccess()) {
                doSuccessTask(bodyResponse);
                // The save happens after the success callback is posted, and only when the
                // resolved cache manager uses UseCache.
                HttpCacheManager.saveCache(this, bodyResponse.getResult());
            } else {
                // On failure the code falls back to cached text. A non-empty cache hit is wrapped
                // by fromCache and delivered as a success, so the listener sees no error.
                String resultCache = HttpCacheManager.readCache(this);
                if (StringUtils.isNotEmpty(resultCache)) {
                    bodyResponse = HttpResponse.fromCache(bodyResponse, resultCache);
                    doSuccessTask(bodyResponse);
                } else {
                    doErrorTask(bodyResponse.getErrorCode(), bodyResponse.getException());
                }
            }
            // Removal and the response notice follow the posting of delivery, not the running of
            // the callbacks.
            HttpTaskManager.get().removeTask(this);

            doHttpMonitorResponse(bodyResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 后台线程执行 任务
     *
     * @return
     */
    protected HttpResponse doInBackground() {
        // The default returns nullResponse; subclasses override this to perform the real request.
        return HttpResponse.nullResponse();
    }

    protected void doHttpMonitorRequest() {
    }

    /**
     * 请求成功
     *
     * @param httpResponse
     */
    protected void doSuccessTask(final HttpResponse httpResponse) {
        if (mLifeCycle != null) {
            // State is checked when posting and again when the runnable runs; below CREATED the
            // callback is dropped.
            if (mLifeCycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                HttpTaskManager.get().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mLifeCycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                            onSuccessTask(httpResponse);
                        }
                    }
                });
            }
        } else {
            // With no lifecycle there is nothing to check, so the callback is always posted.
            HttpTaskManager.get().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    onSuccessTask(httpResponse);
                }
            });
        }
    }

    /**
     * 请求失败
     *
     * @param errorCode
     * @param e
     */
    protected void doErrorTask(final int errorCode, final Exception e) {
        if (mLifeCycle != null) {
            // Error delivery uses the same two-stage CREATED check as success delivery.
            if (mLifeCycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                HttpTaskManager.get().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mLifeCycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                            onErrorTask(errorCode, e);
                        }
                    }
                });
            }
        } else {
            HttpTaskManager.get().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    onErrorTask(errorCode, e);
                }
            });
        }
    }

    protected void doHttpMonitorResponse(HttpResponse httpResponse) {
    }

    /**
     * 在主线程执行 开始任务
     */
    protected void doStartTask() {
        if (mLifeCycle != null) {
            // Start delivery uses the same two checks, so a task whose owner is already below
            // CREATED posts nothing.
            if (mLifeCycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                HttpTaskManager.get().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (mLifeCycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                            onStartTask();
                        }
                    }
                });
            }
        } else {
            HttpTaskManager.get().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    onStartTask();
                }
            });
        }
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    /**
     * Runs on ON_DESTROY through the observer registration, or when called directly. It
     * unregisters from HttpTaskManager and the lifecycle first, so the subclass cancel hook runs
     * last.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void cancelTask() {
        HttpTaskManager.get().removeTask(this);
        if (mLifeCycle != null) {
            mLifeCycle.removeObserver(this);
        }
        doCancelTask();
    }

    /**
     * 取消任务
     */
    protected void doCancelTask() {}
}
