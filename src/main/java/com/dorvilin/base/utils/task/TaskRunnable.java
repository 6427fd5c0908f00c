/*
 * A Callable base whose call() only runs executeTask() and whose Future is tied to an Android
 * lifecycle. init() stores the owner and the future and registers the task as a lifecycle
 * observer. On ON_DESTROY, destroy() unregisters it, cancels the future with interruption, then
 * calls onDestroy(). cancelTask() does the same but ends with onCancel(). The status checks read
 * the future and report false until init has supplied one.
 */
package com.dorvilin.base.utils.task;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * 自定义任务类，实现 Callable ，主要为了方便释放任务资源
 */
public abstract class TaskRunnable implements Callable, LifecycleObserver {
    private LifecycleOwner mLifecycleOwner;
    private Future mFuture;

    /**
     * Takes the Future returned by submitting this task, so it can only be called after
     * submission; the owner is dereferenced and must not be null.
     */
    public void init(LifecycleOwner lifecycleOwner, Future future) {
        this.mLifecycleOwner = lifecycleOwner;
        this.mFuture = future;
        mLifecycleOwner.getLifecycle().addObserver(this);
    }

    @Override
    public Object call() throws Exception {
        executeTask();
        // The Future's result is always null; only completion and cancellation carry meaning.
        return null;
    }

    /**
     * 执行任务，和 {@link Callable#call()}是等效的
     */
    public abstract void executeTask();

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public final void destroy() {
        doCancel();
        onDestroy();
    }

    public void onDestroy() {}
    public void onCancel() {}

    public final boolean isDone() {
        return mFuture == null ? false : mFuture.isDone();
    }

    public final boolean isCancelled() {
        return mFuture == null ? false : mFuture.isCancelled();
    }

    /**
     * Unregistering and nulling the owner makes a second cancel skip this step, and a cancelled
     * future is never cancelled again; cancel(true) may interrupt the worker thread.
     */
    private void doCancel() {
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(this);
            mLifecycleOwner = null;
        }

        if (mFuture != null && !mFuture.isCancelled()) {
            mFuture.cancel(true);
        }
    }

    /**
     * 取消任务
     */
    public final void cancelTask() {
        doCancel();
        onCancel();
    }

    /**
     * 任务是否正在执行，{@link Callable}任务执行完毕后会被标记为 done，取消任务后会被标记为 canceled
     */
    public final boolean isRunning() {
        // Before init both checks are false, so a task without a future counts as running.
        return !(isDone() || isCancelled());
    }
}
