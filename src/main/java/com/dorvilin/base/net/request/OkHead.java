/*
 * Sends an HTTP HEAD request and forwards its lifecycle events to the OnLoadListener. Its
 * parameters are appended to the URL in the same way as for GET.
 */
package com.dorvilin.base.net.request;

import androidx.lifecycle.Lifecycle;

import com.dorvilin.base.net.HttpResponse;
import com.dorvilin.base.net.Utils;

import okhttp3.Request;

/**
 * Description: 网络head请求类
 */
public class OkHead extends OkHttpTask {
    private OkHead(Lifecycle lifecycle, String url) {
        super(lifecycle, url);
    }

    public static OkHead create(Lifecycle lifecycle, String url) {
        return new OkHead(lifecycle, url);
    }

    /**
     * HEAD carries no body, so the parameters can only travel in the query string built by
     * Utils.getFullUrl.
     */
    @Override
    public Request.Builder createRequestBuilder() {
        return new Request.Builder().
                tag(getUrl()).
                headers(getRequestParams().getHeaders()).
                head().
                url(Utils.getFullUrl(getUrl(), getRequestParams().getParams(), getRequestParams().isUrlEncoder()));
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
