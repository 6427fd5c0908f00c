/*
 * Base for tasks that run an OkHttp request on the calling thread. The subclass supplies a
 * Request.Builder, and doInBackground executes it and maps the outcome to an HttpResponse. A
 * timeout other than the default 10 seconds builds a derived client that uses that value for read,
 * write and connect.
 */
package com.dorvilin.base.net.request;

import com.dorvilin.base.net.HttpConfig;
import com.dorvilin.base.net.HttpResponse;
import com.dorvilin.base.net.ISyncHttpTask;
import com.dorvilin.base.net.Utils;
import com.dorvilin.base.net.cache.IHttpCacheManager;

import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Request;

public abstract class AbstractSyncHttpTask implements ISyncHttpTask {

    protected String url;
    protected String cacheKey = "";
    /**
     * In seconds. The value 10 means the shared client is used unchanged.
     */
    protected long timeOut = 10;

    protected IHttpCacheManager mHttpCacheManager;

    /**
     * Stored on each execution, replacing any earlier call.
     */
    protected Call mCall;

    public AbstractSyncHttpTask(String url) {
        this.url = url;
    }

    /**
     * 后台线程执行 任务
     *
     * @return
     */
    protected HttpResponse doInBackground() {
        Request.Builder httpRequBuild = createRequestBuilder();
        // A null builder skips the request and yields nullResponse.
        if (httpRequBuild != null) {
            Request httpRequest = httpRequBuild.build();
            try {
                //重新定义OkClient
                if (timeOut != 10) {
                    // For example, timeOut 30 gives a copy of the shared client with 30-second
                    // read, write and connect limits. The shared client's own settings stay as
                    // they were.
                    mCall = HttpConfig.get().client().newBuilder()
                                      .readTimeout(timeOut, TimeUnit.SECONDS)
                                      .writeTimeout(timeOut, TimeUnit.SECONDS)
                                      .connectTimeout(timeOut, TimeUnit.SECONDS)
                                      .build().newCall(httpRequest);
                } else {
                    mCall = HttpConfig.get().client().newCall(httpRequest);
                }
                return HttpResponse.response(mCall.execute());
            } catch (Exception e) {
                Utils.eLog(e);
                // && binds tighter than ||: any SocketTimeoutException, or an InterruptedIOException
                // whose message is "timeout" in any case, counts as timeout.
                if (e instanceof SocketTimeoutException ||
                        e instanceof InterruptedIOException && e.getMessage() != null && "timeout".equals(e.getMessage().toLowerCase())) {
                    return HttpResponse.timeOut(e);
                } else {
                    // Every other failure, including other IO errors, maps to unkown.
                    return HttpResponse.unkown(e);
                }
            }
        }
        return HttpResponse.nullResponse();
    }

    /**
     * 创建okhttp请求
     *
     * @return
     */
    public abstract Request.Builder createRequestBuilder();

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void cancelTask() {
        doCancelTask();
    }

    protected void doCancelTask() {}

}
