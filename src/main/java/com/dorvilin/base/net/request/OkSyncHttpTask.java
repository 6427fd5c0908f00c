/*
 * Runs one synchronous OkHttp call built by a subclass, and falls back to a cached body when that
 * call does not succeed. Fluent setters fill a lazily created HttpRequestParams, and subclasses
 * read it through getRequestParams when they build the request. start calls doInBackground on the
 * calling thread and saves a successful result through HttpCacheManager. Otherwise it returns the
 * cached JSON wrapped with the failed response. The cache key hashes the caller's cacheKey
 * together with the JSON of the current params, so all params must be set before start runs.
 */
package com.dorvilin.base.net.request;

import com.dorvilin.base.net.HttpConfig;
import com.dorvilin.base.net.HttpRequestParams;
import com.dorvilin.base.net.HttpResponse;
import com.dorvilin.base.net.Utils;
import com.dorvilin.base.net.cache.HttpCacheManager;
import com.dorvilin.base.net.cache.IHttpCacheManager;
import com.dorvilin.base.utils.GsonUtils;
import com.dorvilin.base.utils.MD5;
import com.dorvilin.base.utils.StringUtils;

import java.io.File;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 网络请求任务
 **/
public abstract class OkSyncHttpTask extends AbstractSyncHttpTask {

    /**
     * Timeout in seconds for connect, read and write. The value 10 means the shared client from
     * HttpConfig is used unchanged.
     */
    protected long timeOut = 10;
    /**
     * Set by doInBackground so that doCancelTask can cancel the call in flight. It stays null
     * until a request has been built.
     */
    protected Call mCall;
    /**
     * Created lazily by checkRequestParams, or replaced by setReqeust or setReqeustParams.
     */
    protected HttpRequestParams mRequestParams;

    public OkSyncHttpTask(String url) {
        super(url);
    }

    /**
     * Creates params only when none exist: first from the default request factory in HttpConfig,
     * then an empty HttpRequestParams if that factory is absent or yields null. After this call
     * mRequestParams is never null.
     */
    private OkSyncHttpTask checkRequestParams(){
        if(mRequestParams == null){
            if (HttpConfig.get().getDefultRequestFactroy() != null) {
                mRequestParams = HttpConfig.get().getDefultRequestFactroy().createRequest().getHttpRequestParams();
            }

            if(mRequestParams == null){
                mRequestParams = new HttpRequestParams();
            }
        }
        return this;
    }

    /**
     * The int overload delegates to doSetTimeOut, which subclasses may override.
     */
    public OkSyncHttpTask setTimeOut(int timeOut) {
        doSetTimeOut(timeOut);
        return this;
    }

    protected void doSetTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }

    @Override
    protected HttpResponse doInBackground() {
        try {
            Request.Builder requestBuilder = createRequestBuilder();
            // A subclass returning null gets a null response without any network call.
            if (requestBuilder == null) {
                return HttpResponse.nullResponse();
            }

            // Any other value builds a derived client for this call only, with that timeout on
            // connect, read and write and with connection retry on. For example, setTimeOut(30)
            // gives 30-second limits to this task alone.
            if (timeOut == 10) {
                mCall = HttpConfig.get().client().newCall(requestBuilder.build());
            } else {
                mCall = HttpConfig.get().client().newBuilder().readTimeout(timeOut, TimeUnit.SECONDS).writeTimeout(timeOut, TimeUnit.SECONDS).connectTimeout(timeOut, TimeUnit.SECONDS).retryOnConnectionFailure(true).build ().newCall(requestBuilder.build());
            }

            // execute blocks the current thread until the response arrives or an exception is
            // thrown.
            return HttpResponse.response(mCall.execute ());
        } catch (Exception e) {
            Utils.eLog(e);
            // A SocketTimeoutException, or an InterruptedIOException whose message is "timeout" in
            // any case (such as "Timeout"), is reported as a timeout. Every other exception
            // becomes an unknown-error response.
            if(e instanceof SocketTimeoutException
                    || (e instanceof InterruptedIOException
                    && e.getMessage() != null
                    && "timeout".equals(e.getMessage().toLowerCase()))){
                return HttpResponse.timeOut(e);
            }else {
                return HttpResponse.unkown(e);
            }
        }
    }

    @Override
    protected void doCancelTask() {
        super.doCancelTask();
        // Only a call that was created and not yet canceled gets canceled. Before doInBackground
        // builds a call, only the parent's cancel logic runs.
        if (mCall != null && !mCall.isCanceled()) {
            try {
                mCall.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the current params with whatever the request returns, even null. In that case the
     * next param access recreates the defaults.
     */
    public OkSyncHttpTask setReqeust(IBaseRequest request){
        if(request != null){
            mRequestParams = request.getHttpRequestParams();
        }

        return this;
    }

    /**
     * A null argument is ignored and the current params are kept.
     */
    public OkSyncHttpTask setReqeustParams(HttpRequestParams reqeustParams){
        if(reqeustParams != null){
            mRequestParams = reqeustParams;
        }
        return this;
    }

    public OkSyncHttpTask putParams(String key, int value) {
        checkRequestParams();
        mRequestParams.putParams(key, value);
        return this;
    }

    /**
     * isPut lets a caller add a value conditionally without breaking the fluent chain.
     */
    public OkSyncHttpTask putParams(String key, int value, boolean isPut) {
        checkRequestParams();
        if (isPut) {
            mRequestParams.putParams(key, value);
        }
        return this;
    }

    public OkSyncHttpTask putParams(String key, double value) {
        checkRequestParams();
        mRequestParams.putParams(key, value);
        return this;
    }

    public OkSyncHttpTask putParams(String key, boolean value) {
        checkRequestParams();
        mRequestParams.putParams(key, value);
        return this;
    }

    public OkSyncHttpTask putParams(String key, long value) {
        checkRequestParams();
        mRequestParams.putParams(key, value);
        return this;
    }

    /**
     * Null strings are skipped, so no key is stored for them.
     */
    public OkSyncHttpTask putParams(String key, String value) {
        checkRequestParams();
        if (value != null) {
            mRequestParams.putParams(key, value);
        }
        return this;
    }

    public OkSyncHttpTask putFile(String key, File file) {
        checkRequestParams();
        mRequestParams.putFile(key, file);
        return this;
    }

    public OkSyncHttpTask putFile(String key, File file, String fileName) {
        checkRequestParams();
        mRequestParams.putFile(key, file, fileName);
        return this;
    }

    public OkSyncHttpTask putFiles(String key, List<File> mList) {
        checkRequestParams();
        mRequestParams.putFiles(key, mList);
        return this;
    }

    public OkSyncHttpTask putHeader(String key, int value) {
        checkRequestParams();
        mRequestParams.putHeader(key, value);
        return this;
    }

    public OkSyncHttpTask putHeader(String key, double value) {
        checkRequestParams();
        mRequestParams.putHeader(key, value);
        return this;
    }

    public OkSyncHttpTask putHeader(String key, String value) {
        checkRequestParams();
        mRequestParams.putHeader(key, value);
        return this;
    }

    public OkSyncHttpTask setCacheKey(String cacheKey){
        this.cacheKey = cacheKey;
        return this;
    }

    @Override
    public String getCacheKey() {
        // Hashes cacheKey followed by the params JSON, so different params under the same cacheKey
        // get separate entries. A null cacheKey is concatenated as the text "null".
        return MD5.getMD5(cacheKey + GsonUtils.toJson(getRequestParams()));
    }

    public OkSyncHttpTask setCacheManager(IHttpCacheManager cacheManager){
        this.mHttpCacheManager = cacheManager;
        return this;
    }

    @Override
    public String getCacheUrl() {
        return url;
    }

    @Override
    public IHttpCacheManager getHttpCacheManager() {
        return mHttpCacheManager;
    }

    /**
     * Never returns null, because checkRequestParams runs first.
     */
    public HttpRequestParams getRequestParams() {
        checkRequestParams();
        return mRequestParams;
    }

    @Override
    public HttpResponse start() {
        // Network first: a successful result is written to the cache under getCacheKey before it
        // is returned.
        HttpResponse rep = doInBackground();
        if(rep != null && rep.isSuccess()){
            HttpCacheManager.saveCache(this, rep.getResult());
            return rep;
        }else {
            // On a null or failed response, this task's cache entry is read. A non-empty entry is
            // returned wrapped with the failed response; otherwise the failed response itself is
            // returned.
            String cacheJson = HttpCacheManager.readCache(this);
            if(StringUtils.isNotEmpty(cacheJson)){
                return HttpResponse.fromCache(rep, cacheJson);
            }
        }

        return rep;
    }

    /**
     * Subclasses supply the method, URL, headers and body. Returning null skips the network call.
     */
    @Override
    public abstract Request.Builder createRequestBuilder();
}
