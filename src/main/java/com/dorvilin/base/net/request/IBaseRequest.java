/*
 * Contract for a request object that exposes its HttpRequestParams and accepts extra parameters
 * through addRequestParams.
 */
package com.dorvilin.base.net.request;

import com.dorvilin.base.net.HttpRequestParams;

public interface IBaseRequest {

    /**
     * 获取请求参数
     *
     * @return
     */
    public HttpRequestParams getHttpRequestParams();

    /**
     * 添加请求参数
     *
     * @param httpRequestParams
     */
    public void addRequestParams(HttpRequestParams httpRequestParams);

}
