/*
 * DELETE variant of OkHttpTask, built only through create(). Its request carries the URL as tag
 * along with the task's headers. Parameters are appended to the URL by Utils.getFullUrl rather
 * than sent as a body. Each callback forwards to the OnLoadListener when one is set.
 */
package com.dorvilin.base.net.request;

import androidx.lifecycle.Lifecycle;

import com.dorvilin.base.net.HttpResponse;
import com.dorvilin.base.net.Utils;

import okhttp3.Request;

public class OkDelete extends OkHttpTask {

    private OkDelete(Lifecycle lifeCycle, String url) {
        super(lifeCycle, url);
    }

    /**
     * 提供生命周期管理
     *
     * @param lifeCycle 生命周期，可空
     * @param url
     * @return
     */
    public static OkDelete create(Lifecycle lifeCycle, String url) {
        return new OkDelete(lifeCycle, url);
    }

    @Override
    public Request.Builder createRequestBuilder() {
        // Tagging with the URL gives every call to the same URL the same tag.
        return new Request.Builder()
                .tag(getUrl())
                .headers(getRequestParams().getHeaders())
                .delete()
                .url(Utils.getFullUrl(getUrl(), getRequestParams().getParams(), getRequestParams().isUrlEncoder()));
    }

    @Override
    public void onStartTask() {
        if (getOnLoadListener() != null) {
            getOnLoadListener().onStart();
        }
    }

    @Override
    protected void doCancelTask() {
        super.doCancelTask();
        if (getOnLoadListener() != null) {
            getOnLoadListener().onCancel();
        }
    }

    @Override
    public void onSuccessTask(HttpResponse bodyResponse) {
        if (getOnLoadListener() != null) {
            getOnLoadListener().onSuccess(bodyResponse, bodyResponse.getResult());
        }
    }

    @Override
    public void onErrorTask(int errorCode, Exception e) {
        if (getOnLoadListener() != null) {
            // Only the exception's message reaches the listener, not the exception itself.
            getOnLoadListener().onError(errorCode, e.getMessage());
        }
    }

}
