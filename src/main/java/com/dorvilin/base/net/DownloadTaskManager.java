/*
 * Lazily created singleton that runs IHttpTask jobs on a fixed pool of three threads. It keeps
 * each Future under its task id so the task can be cancelled later, and it also provides a Handler
 * on the main looper.
 */
package com.dorvilin.base.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class DownloadTaskManager {
	private ExecutorService mExecutorService;
	private static DownloadTaskManager mHandler;
	private ConcurrentHashMap mFutureMap;
	private static Handler sHandler;

	private DownloadTaskManager() {
		sHandler = new Handler(Looper.getMainLooper());
		mExecutorService = Executors.newFixedThreadPool(3);
		mFutureMap = new ConcurrentHashMap();// 存放任务，以键值对的形式，将请求的id和对应的future对象配对放入Map
	}

	public static DownloadTaskManager get() {
		// The whole check runs under the class lock, so only one instance is created even with
		// concurrent callers.
		synchronized (DownloadTaskManager.class) {
			if (mHandler == null) {
				mHandler = new DownloadTaskManager();
			}
		}
		return mHandler;
	}

	public Handler getHandler() {
		return sHandler;
	}

	public void addTask(IHttpTask task) {
		if (task != null&&mExecutorService!=null) {
			Future<?> f = mExecutorService.submit(task);
			// Tasks with an empty id still run but are not recorded, so they cannot be removed
			// later. A repeated id replaces the stored Future.
			if (mFutureMap != null && f != null && !TextUtils.isEmpty(task.getTaskId())) {
				mFutureMap.put(task.getTaskId(), f);
			}
		}
	}

	//根据id删除任务
	public void removeTaskId(String taskId) {
		if (!TextUtils.isEmpty(taskId) && mFutureMap != null && mFutureMap.containsKey(taskId)) {
			try {
				Future<?> future = (Future<?>) mFutureMap.remove(taskId);
				if (future != null) {
					// cancel(true) interrupts the task if it is already running; a task that has
					// not started will not run.
					future.cancel(true);
				}
				Utils.vLog("当前请求Map中数量" + mFutureMap.size());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	//根据task删除任务
	public void removeTask(IHttpTask task) {
		if (task != null) {
			removeTaskId(task.getTaskId());
		}
	}

}
