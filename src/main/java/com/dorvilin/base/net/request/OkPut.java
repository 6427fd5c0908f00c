/*
 * Sends an HTTP PUT whose body is built from the request parameters and forwards its events to the
 * OnLoadListener. Instances come only from the static factory.
 */
package com.dorvilin.base.net.request;

import androidx.lifecycle.Lifecycle;

import com.dorvilin.base.net.HttpResponse;

import okhttp3.Request;

/**
 * Description: 网络put请求类
 */
public class OkPut extends OkHttpTask {

    private OkPut(Lifecycle lifecycle, String url) {
        super(lifecycle, url);
    }

    public static OkPut create(Lifecycle lifecycle, String url) {
        return new OkPut(lifecycle, url);
    }

    @Override
    public Request.Builder createRequestBuilder() {
        return new Request.Builder().
                url(getUrl()).
                tag(getUrl()).
                headers(getRequestParams().getHeaders()).
                put(getRequestParams().getRequestBody());
    }

    @Override
    public void onStartTask() {
        if (getOnLoadListener() != null) {
            getOnLoadListener().onStart();
        }
    }

    @Override
    protected void doCancelTask() {
        // The superclass cancels the pending call before the listener receives onCancel.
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
