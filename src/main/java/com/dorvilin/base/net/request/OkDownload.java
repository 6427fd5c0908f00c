/*
 * Downloads a URL straight into a file and reports progress, completion, errors and cancellation
 * to an OnDownloadListener. start() makes sure the shared static OkHttpClient exists and queues
 * the task with DownloadTaskManager. doInBackground then runs the call, wraps the result with
 * HttpResponse.download, and on success streams the body to mFile through saveFile. saveFile posts
 * each progress step to the manager's handler. Caching is turned off through a no-op cache manager
 * and null cache URL and key.
 */
package com.dorvilin.base.net.request;

import androidx.lifecycle.Lifecycle;

import com.dorvilin.base.net.DownloadTaskManager;
import com.dorvilin.base.net.HttpResponse;
import com.dorvilin.base.net.IHttpTask;
import com.dorvilin.base.net.Utils;
import com.dorvilin.base.net.cache.IHttpCacheManager;
import com.dorvilin.base.net.cache.NoneHttpCacheManager;
import com.dorvilin.base.net.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description: 网络下载类
 */
public class OkDownload extends AbstractHttpTask {

    /**
     * One client shared by every OkDownload; doInBackground uses it without a null check, which is
     * why start() calls initOkHttpClient() before queuing the task.
     */
    private static OkHttpClient downloadClient;

    protected OnDownloadListener mOnDownloadListener;

    protected File mFile;

    protected long timeOut = 10;

    protected Call mCall;

    /**
     * Passes null to the superclass where the other request tasks pass a Lifecycle.
     */
    protected OkDownload(String url, File file) {
        super(null, url);
        this.mFile = file;
    }

    /**
     * Replaces the shared client outright; passing null leaves the no-arg variant to build a
     * default client on the next start().
     */
    public synchronized static void initOkHttpClient(OkHttpClient okHttpClient) {
        downloadClient = okHttpClient;
    }

    public synchronized static void initOkHttpClient() {
        if (downloadClient == null) {
            downloadClient = new OkHttpClient();
        }
    }

    public static OkDownload create(String url, File file) {
        return new OkDownload(url, file);
    }

    public OkDownload setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.mOnDownloadListener = onDownloadListener;
        return this;
    }

    @Override
    protected HttpResponse doInBackground() {
        Request.Builder builder = createRequestBuilder();
        // A subclass that returns a null builder falls back to the superclass result instead of
        // making a call.
        if (builder == null) {
            return super.doInBackground();
        }
        Request request = builder.build();
        try {
            // While timeOut still holds its default of 10, the shared client is used as-is; any
            // other value derives a client that applies that many seconds to the read, write and
            // connect timeouts.
            if (timeOut == 10) {
                mCall = downloadClient.newCall(request);
            } else {
                mCall = downloadClient.newBuilder()
                        .readTimeout(timeOut, TimeUnit.SECONDS)
                        .writeTimeout(timeOut, TimeUnit.SECONDS)
                        .connectTimeout(timeOut, TimeUnit.SECONDS)
                        .build().newCall(request); // 设置连接超时时间
            }
            // execute() blocks the calling thread until the response headers arrive.
            HttpResponse response = HttpResponse.download(mCall.execute());
            if (response.isSuccess()) {
                // A successful response counts only if saveFile returned a path and the file
                // exists afterwards; otherwise it becomes an unknown error. Unsuccessful responses
                // are returned as they are, and nothing is written.
                if (saveFile(response.getResponse()) != null && mFile != null && mFile.exists()) {

                } else {
                    response = HttpResponse.unkown(new RuntimeException("download error!"));
                }
            }
            return response;
        } catch (Exception e) {
            Utils.eLog(e);
            // The match ignores case, so an InterruptedIOException with the message "Timeout" is
            // also reported as a timeout; every other failure is reported as unknown.
            if (e instanceof SocketTimeoutException
                    || (e instanceof InterruptedIOException && e.getMessage() != null && "timeout".equals(e.getMessage().toLowerCase()))) {
                return HttpResponse.timeOut(e);
            } else {
                return HttpResponse.unkown(e);
            }
        }
    }

    /**
     * The request carries only the URL, which also serves as its tag; no headers or parameters are
     * added.
     */
    public Request.Builder createRequestBuilder() {
        return new Request.Builder()
                .url(getUrl())
                .tag(getUrl());
    }

    @Override
    public IHttpTask start() {
        initOkHttpClient();
        // With no target file, start() returns without queuing the task, so no listener callback
        // ever fires.
        if (mFile != null) {
            DownloadTaskManager.get().addTask(OkDownload.this);
        }
        return OkDownload.this;
    }

    @Override
    public void onStartTask() {
        if (mOnDownloadListener != null) {
            mOnDownloadListener.onStart();
        }
    }

    @Override
    public void onSuccessTask(HttpResponse response) {
        if (mOnDownloadListener != null) {
            mOnDownloadListener.onSuccess(response, mFile);
        }
    }

    @Override
    public void onErrorTask(int code, Exception exception) {
        if (mOnDownloadListener != null) {
            mOnDownloadListener.onError(code, exception.getMessage());
        }
    }

    private void progressTask(final long current, final long total) {
        if (mOnDownloadListener != null) {
            // For example, current 512 and total 2048 give 25.0; a total of 0 gives 0 and avoids
            // dividing by zero.
            final float percent = total == 0 ? 0 : current * 100.0F / total;
            // When a lifecycle is present, updates are dropped rather than queued while the owner
            // is not RESUMED. The state is checked again on the handler, because it can change
            // between posting and running.
            if (mLifeCycle != null) {
                if (mLifeCycle.getCurrentState() == Lifecycle.State.RESUMED) {
                    DownloadTaskManager.get().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (mLifeCycle.getCurrentState() == Lifecycle.State.RESUMED) {
                                onProgressTask(current, total, percent);
                            }
                        }
                    });
                }
            } else {
                DownloadTaskManager.get().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        onProgressTask(current, total, percent);
                    }
                });
            }
        }
    }

    protected void onProgressTask(long current, long total, float percent) {
        if (mOnDownloadListener != null) {
            mOnDownloadListener.onProgress(current, total, percent);
        }
    }

    /**
     * 保存响应内容到文件,成功时返回文件路径,否则返回null
     */
    protected String saveFile(Response response) {
        // Creates the parent folders and deletes any existing file before writing, then reports
        // progress after every chunk of up to 2048 bytes.
        byte[] buffer = new byte[2048];
        int len = 0;
        InputStream is = null;
        FileOutputStream out = null;
        long total = 0;
        long current = 0;
        String path = null;
        try {
            is = response.body().byteStream();
            total = response.body().contentLength();
            Utils.mkdirs(mFile.getParentFile());
            Utils.delete(mFile);
            out = new FileOutputStream(mFile);
            while ((len = is.read(buffer)) != -1) {
                current += len;
                out.write(buffer, 0, len);
                progressTask(current, total);
            }
            out.flush();
            // 保存成功
            path = mFile.getAbsolutePath();
            // Sends the final byte count one more time after the flush.
            progressTask(current, total);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed whether or not the copy succeeded, and the method returns
            // from here, so the caller sees only null or the absolute path.
            Utils.closeIO(is, out);
            return path;
        }
    }

    @Override
    protected void doCancelTask() {
        super.doCancelTask();
        // Cancels the in-flight call only if it exists and is not already cancelled. onCancel is
        // then sent to the listener in every case.
        if (mCall != null && !mCall.isCanceled()) {
            try {
                mCall.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mOnDownloadListener != null) {
            mOnDownloadListener.onCancel();
        }
    }

    /**
     * Downloads are never cached. The cache URL and cache key below are null for the same reason.
     */
    @Override
    public IHttpCacheManager getHttpCacheManager() {
        return NoneHttpCacheManager.create();
    }

    @Override
    public String getCacheUrl() {
        return null;
    }

    @Override
    public String getCacheKey() {
        return null;
    }

}
