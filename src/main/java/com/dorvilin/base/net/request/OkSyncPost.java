/*
 * Sends the task's params as an HTTP POST: the builder takes the URL, also uses it as the request
 * tag, and copies headers and body from getRequestParams, which creates default params if none
 * were set.
 */
package com.dorvilin.base.net.request;

import okhttp3.Request;

/**
 * 网络请求任务，post方式
 **/
public class OkSyncPost extends OkSyncHttpTask {

    public static OkSyncPost create(String url) {
        return new OkSyncPost(url);
    }

    public OkSyncPost(String url) {
        super(url);
    }

    @Override
    public Request.Builder createRequestBuilder() {
        return new Request.Builder()
                .url(getUrl()).tag(getUrl())
                .headers(getRequestParams().getHeaders())
                .post(getRequestParams().getRequestBody());
    }
}
