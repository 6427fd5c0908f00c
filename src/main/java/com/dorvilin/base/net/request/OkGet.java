/*
 * Sends an HTTP GET and forwards start, success, error and cancel events to the OnLoadListener
 * held by OkHttpTask. The request parameters go into the URL query, not into a body.
 */
package com.dorvilin.base.net.request;

import androidx.lifecycle.Lifecycle;

import com.dorvilin.base.net.HttpResponse;
import com.dorvilin.base.net.Utils;

import okhttp3.Request;

/**
 * Description: 网络get请求类
 */
public class OkGet extends OkHttpTask {

    private OkGet(Lifecycle lifecycle, String url) {
        super(lifecycle, url);
    }

    /**
     * The constructor is private, so instances come only from this factory.
     */
    public static OkGet create(Lifecycle lifecycle, String url) {
        return new OkGet(lifecycle, url);
    }

    /**
     * Utils.getFullUrl combines the base URL with the parameter map, and the URL-encoding flag
     * from the same request parameters decides how values are written.
     */
    @Override
    public Request.Builder createRequestBuilder() {
        return new Request.Builder().
                tag(getUrl()).
                headers(getRequestParams().getHeaders()).
                get().
                url(Utils.getFullUrl(this.getUrl(), this.getRequestParams().getParams(), this.getRequestParams().isUrlEncoder()));
    }

    @Override
    public void onStartTask() {
        if (getOnLoadListener() != null) {
            getOnLoadListener().onStart();
        }
    }

    @Override
    protected void doCancelTask() {
        // The superclass cancels the underlying call first, and only then is the listener told.
        super.doCancelTask();
        if (getOnLoadListener() != null) {
            getOnLoadListener().onCancel();
        }
    }

    @Override
    public void onSuccessTask(HttpResponse response) {
        if (getOnLoadListener() != null) {
            getOnLoadListener().onSuccess(response, response.getResult());
        }
    }

    @Override
    public void onErrorTask(int code, Exception exception) {
        if (getOnLoadListener() != null) {
            getOnLoadListener().onError(code, exception.getMessage());
        }
    }

}
