/*
 * Builds a GET request for OkSyncHttpTask, with the parameters merged into the URL query by
 * Utils.getFullUrl. No Lifecycle is involved.
 */
package com.dorvilin.base.net.request;

import com.dorvilin.base.net.Utils;

import okhttp3.Request;

/**
 * Description: 网络get请求类
 */
public class OkSyncGet extends OkSyncHttpTask {

    public OkSyncGet(String url) {
        super(url);
    }

    public static OkSyncGet create(String url) {
        return new OkSyncGet(url);
    }

    /**
     * The tag is the bare URL, while the request URL carries the encoded query.
     */
    @Override
    public Request.Builder createRequestBuilder() {
        return new Request.Builder().
                tag(getUrl()).
                headers(getRequestParams().getHeaders()).
                get().
                url(Utils.getFullUrl(this.getUrl(), this.getRequestParams().getParams(), this.getRequestParams().isUrlEncoder()));
    }

}
