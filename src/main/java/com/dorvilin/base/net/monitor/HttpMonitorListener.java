package com.dorvilin.base.net.monitor;

import com.dorvilin.base.net.HttpResponse;
import com.dorvilin.base.net.request.OkHttpTask;

/**
 * 描述：网络请求监听
 */
public interface HttpMonitorListener {

    /**
     * 网络请求
     *
     * @param okHttpTask
     */
    public void request(OkHttpTask okHttpTask);

    /**
     * 网络请求响应
     *
     * @param httpResponse
     */
    public void response(HttpResponse httpResponse);
}
