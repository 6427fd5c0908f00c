/*
 * Callback that receives an OkHttpClient.Builder so callers can adjust its settings.
 */
package com.dorvilin.base.net.listener;

import okhttp3.OkHttpClient;

public interface OnCreateOkHttpBuilderListener {

    /**
     * 配置OkHttp网络参数
     *
     * @param builder
     */
    public void createHttpBuilder(OkHttpClient.Builder builder);

}
