/*
 * Sends an HTTP POST whose body comes from the request parameters and reports its events to the
 * OnLoadListener. Unlike GET, the parameters stay out of the URL.
 */
package com.dorvilin.base.net.request;

import androidx.lifecycle.Lifecycle;

import com.dorvilin.base.net.HttpResponse;

import okhttp3.Request;

/**
 * Description: 网络Post请求
 */
public class OkPost extends OkHttpTask {

    /**
     * Builds a task with no Lifecycle attached.
     */
    public OkPost(String url) {
        this(null, url);
    }

    public OkPost(Lifecycle lifecycle, String url) {
        super(lifecycle, url);
    }

    @Override
    public Request.Builder createRequestBuilder() {
        return new Request.Builder().
                url(getUrl()).
                tag(getUrl()).
                headers(getRequestParams().getHeaders()).
                post(getRequestParams().getRequestBody());
    }

    @Override
    public void onStartTask() {
        if (getOnLoadListener() != null) {
            getOnLoadListener().onStart();
        }
    }

    @Override
    protected void doCancelTask() {
        // The superclass cancels the call first, and then the listener receives onCancel.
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
