/*
 * Abstract base for listener-driven HTTP requests. Parameters, headers and files are gathered
 * through chained put* calls into an HttpRequestParams that is created lazily. start() queues the
 * task with HttpTaskManager, and doInBackground builds the request from the subclass's
 * createRequestBuilder and runs it on the client from HttpConfig. Every registered
 * HttpMonitorListener is notified of each request and response. Cached results are keyed by an MD5
 * of the cache key plus the parameters as JSON.
 */
package com.dorvilin.base.net.request;

import androidx.collection.ArrayMap;
import androidx.lifecycle.Lifecycle;

import com.dorvilin.base.net.HttpConfig;
import com.dorvilin.base.net.HttpRequestParams;
import com.dorvilin.base.net.HttpResponse;
import com.dorvilin.base.net.HttpTaskManager;
import com.dorvilin.base.net.IHttpTask;
import com.dorvilin.base.net.Utils;
import com.dorvilin.base.net.cache.IHttpCacheManager;
import com.dorvilin.base.net.listener.OnLoadListener;
import com.dorvilin.base.net.monitor.HttpMonitor;
import com.dorvilin.base.net.monitor.HttpMonitorListener;
import com.dorvilin.base.utils.GsonUtils;
import com.dorvilin.base.utils.MD5;

import java.io.File;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Description: 基础网络类
 */
public abstract class OkHttpTask extends AbstractHttpTask {

    protected OnLoadListener mOnLoadListener;

    protected HttpRequestParams mRequestParams;

    protected Call mCall;

    protected long timeOut = 10;

    public OkHttpTask(Lifecycle lifecycle, String url) {
        super(lifecycle, url);
    }

    /**
     * Runs only while no parameters exist. It tries the default request factory from HttpConfig
     * first and falls back to an empty HttpRequestParams, so callers that go through it never see
     * null.
     */
    private OkHttpTask checkRequestParams() {
        if (mRequestParams == null) {
            if (HttpConfig.get().getDefultRequestFactroy() != null) {
                mRequestParams = HttpConfig.get().getDefultRequestFactroy().createRequest().getHttpRequestParams();
            }
            if (mRequestParams == null) {
                mRequestParams = new HttpRequestParams();
            }
        }
        return OkHttpTask.this;
    }

    @Override
    protected void doHttpMonitorRequest() {
        super.doHttpMonitorRequest();
        ArrayMap<HttpMonitorListener, HttpMonitorListener> map = HttpMonitor.get().getMonitorMap();
        if (map != null) {
            // Each listener is stored as both key and value, so walking the keys reaches every
            // registered listener once.
            for (HttpMonitorListener key : map.keySet()) {
                key.request(OkHttpTask.this);
            }
        }
    }

    @Override
    protected void doHttpMonitorResponse(HttpResponse response) {
        super.doHttpMonitorResponse(response);
        // The response is stamped with the task id, URL and parameters before any monitor sees it.
        response.setTaskId(taskId);
        response.setUrl(url);
        response.setRequestParams(mRequestParams);
        ArrayMap<HttpMonitorListener, HttpMonitorListener> map = HttpMonitor.get().getMonitorMap();
        if (map != null) {
            for (HttpMonitorListener key : map.keySet()) {
                key.response(response);
            }
        }
    }

    protected OnLoadListener getOnLoadListener() {
        return mOnLoadListener;
    }

    public OkHttpTask setOnLoadListener(OnLoadListener onLoadListener) {
        this.mOnLoadListener = onLoadListener;
        return OkHttpTask.this;
    }

    /**
     * The value is in seconds. Passing 10 has the same effect as never calling this method,
     * because doInBackground treats 10 as "use the shared client".
     */
    public OkHttpTask setTimeOut(int time) {
        doSetTimeOut(time);
        return OkHttpTask.this;
    }

    @Override
    public IHttpTask start() {
        HttpTaskManager.get().addTask(OkHttpTask.this);
        return OkHttpTask.this;
    }

    protected void doSetTimeOut(long time) {
        timeOut = time;
    }

    @Override
    protected HttpResponse doInBackground() {
        try {
            Request.Builder builder = createRequestBuilder();
            // A null builder produces HttpResponse.nullResponse() and no network call is made.
            if (builder == null) {
                return HttpResponse.nullResponse();
            }
            if (timeOut == 10) {
                mCall = HttpConfig.get().client().newCall(builder.build());
            } else {
                // A derived client is built for each non-default timeout; it also turns on
                // retryOnConnectionFailure.
                mCall = HttpConfig.get().client().newBuilder()
                        .readTimeout(timeOut, TimeUnit.SECONDS)
                        .writeTimeout(timeOut, TimeUnit.SECONDS)
                        .connectTimeout(timeOut, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true)
                        .build().newCall(builder.build()); // 设置连接超时时间
            }
            return HttpResponse.response(mCall.execute());
        } catch (Exception exception) {
            Utils.eLog(exception);
            if (exception instanceof SocketTimeoutException
                    || (exception instanceof InterruptedIOException && exception.getMessage() != null && "timeout".equals(exception.getMessage().toLowerCase()))) {
                return HttpResponse.timeOut(exception);
            } else {
                return HttpResponse.unkown(exception);
            }
        }
    }

    @Override
    protected void doCancelTask() {
        super.doCancelTask();
        if (mCall != null && !mCall.isCanceled()) {
            try {
                mCall.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public OkHttpTask setReqeust(IBaseRequest baseRequest) {
        if (baseRequest != null) {
            // Replaces any parameters gathered so far. If the request yields null parameters, the
            // next put* call creates fresh ones.
            this.mRequestParams = baseRequest.getHttpRequestParams();
        }
        return OkHttpTask.this;
    }

    public OkHttpTask putParams(String key, int value) {
        checkRequestParams();
        this.mRequestParams.putParams(key, value);
        return OkHttpTask.this;
    }

    public OkHttpTask putParams(String key, int value, boolean check) {
        // The parameter object is still created even when check is false and nothing is added.
        checkRequestParams();
        if (check) {
            this.mRequestParams.putParams(key, value);
        }
        return OkHttpTask.this;
    }

    public OkHttpTask putParams(String key, double value) {
        checkRequestParams();
        this.mRequestParams.putParams(key, value);
        return OkHttpTask.this;
    }

    public OkHttpTask putParams(String key, boolean value) {
        checkRequestParams();
        this.mRequestParams.putParams(key, value);
        return OkHttpTask.this;
    }

    public OkHttpTask putParams(String key, long value) {
        checkRequestParams();
        this.mRequestParams.putParams(key, value);
        return OkHttpTask.this;
    }

    public OkHttpTask putParams(String key, String value) {
        checkRequestParams();
        // A null String is skipped silently; the other overloads pass their value on without
        // checking it.
        if (value != null) {
            this.mRequestParams.putParams(key, value);
        }
        return OkHttpTask.this;
    }

    public OkHttpTask putFile(String fileKey, File file) {
        checkRequestParams();
        this.mRequestParams.putFile(fileKey, file);
        return OkHttpTask.this;
    }

    public OkHttpTask putFile(String fileKey, File file, String fileName) {
        checkRequestParams();
        this.mRequestParams.putFile(fileKey, file, fileName);
        return OkHttpTask.this;
    }

    public OkHttpTask putFiles(String filesKey, List<File> files) {
        checkRequestParams();
        this.mRequestParams.putFiles(filesKey, files);
        return OkHttpTask.this;
    }

    public OkHttpTask putHeader(String key, int value) {
        checkRequestParams();
        this.mRequestParams.putHeader(key, value);
        return OkHttpTask.this;
    }

    public OkHttpTask putHeader(String key, double value) {
        checkRequestParams();
        this.mRequestParams.putHeader(key, value);
        return OkHttpTask.this;
    }

    public OkHttpTask putHeader(String key, String value) {
        checkRequestParams();
        this.mRequestParams.putHeader(key, value);
        return OkHttpTask.this;
    }

    public OkHttpTask setCacheKey(String key) {
        this.cacheKey = key;
        return this;
    }

    @Override
    public String getCacheKey() {
        // String concatenation turns a null cacheKey into "null". For example, a key of "home"
        // with different parameters hashes to different cache keys. The call to getRequestParams
        // also creates the parameters if none exist yet.
        return MD5.getMD5(cacheKey + GsonUtils.toJson(getRequestParams()));
    }

    @Override
    public IHttpCacheManager getHttpCacheManager() {
        return mHttpCacheManager;
    }

    public OkHttpTask setCacheManager(IHttpCacheManager httpCacheManager) {
        this.mHttpCacheManager = httpCacheManager;
        return OkHttpTask.this;
    }

    public HttpRequestParams getRequestParams() {
        checkRequestParams();
        return mRequestParams;
    }

    @Override
    public String getCacheUrl() {
        return url;
    }

    /**
     * 创建Request.Builder,子类必须实现
     */
    public abstract Request.Builder createRequestBuilder();

}
